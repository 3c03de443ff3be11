/*
 * Resumes InstallHost.awaitInstall and holds an InstalledPackageState, a String and two ints. On
 * resume it stores the result, sets the sign bit of label and calls awaitInstall again with this
 * object, passing null for both other arguments.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public InstalledPackageState L$0;
    public String L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final InstallHost this$0;

    public LoadStateContinuation(InstallHost installHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = installHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitInstall(null, null, this);
    }
}
