/*
 * Resumes InstallHost.installFromUri and holds a Uri, a String and an InstalledPackageState. On
 * resume it stores the result, sets the sign bit of label and re-enters installFromUri with this
 * object, passing null for its four other arguments.
 */
package app.iconpack;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriResolveContinuation extends ContinuationImpl {
    public Uri L$0;
    public String L$1;
    public InstalledPackageState L$2;
    public Object result;
    public int label;
    public final InstallHost this$0;

    public UriResolveContinuation(InstallHost installHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = installHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.installFromUri(null, null, null, null, this);
    }
}
