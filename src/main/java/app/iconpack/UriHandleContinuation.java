/*
 * Resumes InstallHost.openSession and holds a Uri, a String, an InstalledPackageState and a
 * SessionResult. On resume it stores the result, sets the sign bit of label and calls openSession
 * again with this object, passing null for its three other arguments.
 */
package app.iconpack;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriHandleContinuation extends ContinuationImpl {
    public Uri L$0;
    public String L$1;
    public InstalledPackageState L$2;
    public SessionResult L$3;
    public Object result;
    public int label;
    public final InstallHost this$0;

    public UriHandleContinuation(InstallHost installHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = installHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openSession(null, null, null, this);
    }
}
