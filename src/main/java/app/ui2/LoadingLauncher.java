/*
 * No-argument callback that marks a request as loading and starts a RequestRunner for it in the
 * captured coroutine scope. Every call builds a new runner from the stored view model, icon, retry
 * count, sender, key and result callback, and hands the runner the same loading state.
 */
package app.ui2;

import app.iconify.OnlineIcon;
import app.main.SvgImportViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingLauncher implements Function0 {
    public final CoroutineScope scope;
    public final h0.a0 $loading;
    public final SvgImportViewModel $repository;
    public final OnlineIcon $request;
    public final int retryCount;
    public final MessageSender callback;
    public final String $key;
    public final Function2 $onResult;

    public LoadingLauncher(CoroutineScope coroutineScope, h0.a0 mutableState, SvgImportViewModel svgImportViewModel, OnlineIcon onlineIcon, int i, MessageSender messageSender, String str, Function2 function2) {
        this.scope = coroutineScope;
        this.$loading = mutableState;
        this.$repository = svgImportViewModel;
        this.$request = onlineIcon;
        this.retryCount = i;
        this.callback = messageSender;
        this.$key = str;
        this.$onResult = function2;
    }

    @Override
    public final Object invoke() {
        // The flag becomes true before the runner is built and passed to B5.F_2.v, so the state
        // already reads true when that call is made.
        this.$loading.setValue(Boolean.TRUE);
        B5.F_2.v(this.scope, null, new RequestRunner(this.$repository, this.$request, this.retryCount, this.callback, this.$key, this.$onResult, this.$loading, null), 3);
        return Unit.INSTANCE;
    }
}
