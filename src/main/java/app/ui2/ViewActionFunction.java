/*
 * A no-argument click action with two modes, set by the constructor used. Mode 0 gives haptic
 * feedback on the view. If the state holds an Icon, it then launches releaseNotesCoroutine in the
 * scope with the view model, app info, icon, message sink, label and callback; with no icon it
 * calls the callback at once. Mode 1 sets the state to true and launches an ActionRunner over the
 * view model, online icon, handler, sink, both strings and that same state.
 */
package app.ui2;

import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import app.drawable.Icon;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.iconify.OnlineIcon;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import app.main.SvgImportViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewActionFunction implements Function0 {

    public final int id;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Object owner;
    public final Object target;
    public final Object handler;
    public final MessageSink messageSender;
    public final String label;
    public final Comparable extra;

    /**
     * Sets id 1. owner is the SVG import view model, target the online icon, handler a Function2,
     * and extra the second string.
     */
    public ViewActionFunction(CoroutineScope coroutineScope, MutableState maskState, SvgImportViewModel svgImportViewModel, OnlineIcon onlineIcon, Function2 function2, MessageSink messageSender, String str, String str2) {
        this.id = 1;
        this.scope = coroutineScope;
        this.state = maskState;
        this.owner = svgImportViewModel;
        this.target = onlineIcon;
        this.handler = function2;
        this.messageSender = messageSender;
        this.label = str;
        this.extra = str2;
    }

    /**
     * Sets id 0. owner is the view, target the fallback callback, handler the options view model,
     * and extra the app info.
     */
    public ViewActionFunction(View view, CoroutineScope coroutineScope, Function0 function0, MutableState mutableState, GlobalOptionsViewModel globalOptionsViewModel, AppInfo appInfo, MessageSink messageSender, String str) {
        this.id = 0;
        this.owner = view;
        this.scope = coroutineScope;
        this.target = function0;
        this.state = mutableState;
        this.handler = globalOptionsViewModel;
        this.extra = appInfo;
        this.messageSender = messageSender;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                AppComponents.performHapticFeedback((View) this.owner);
                // The state must hold an Icon or null, or the cast throws ClassCastException.
                Icon icon = (Icon) this.state.getValue();
                Function0 function0 = (Function0) this.target;
                if (icon != null) {
                    // The coroutine runs in the captured scope with an empty context and default
                    // start, so it is cancelled along with that scope. Here the callback is passed
                    // to the coroutine rather than called directly.
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ReleaseNotesCoroutineKt.releaseNotesCoroutine((GlobalOptionsViewModel) this.handler, (AppInfo) this.extra, icon, this.messageSender, this.label, function0, (kotlin.coroutines.Continuation) continuation));
                } else {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.state;
                // The state is set to true before the launch, so it is already true when the
                // runner starts, and the runner receives that same state.
                mutableState.setValue(Boolean.TRUE);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ActionRunner((SvgImportViewModel) this.owner, (OnlineIcon) this.target, (Function2) this.handler, this.messageSender, this.label, (String) this.extra, mutableState).run((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
        }
    }
}
