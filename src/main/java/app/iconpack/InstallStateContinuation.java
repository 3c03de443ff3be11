/*
 * Resumes InstallHost.runPending and holds one PendingInstall. On resume it stores the result,
 * sets the sign bit of label and calls runPending on the owning host again with this object and
 * two null arguments.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallStateContinuation extends ContinuationImpl {
    public PendingInstall L$0;
    public Object result;
    public int label;
    public final InstallHost this$0;

    public InstallStateContinuation(InstallHost installHost, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = installHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runPending(null, null, this);
    }
}
