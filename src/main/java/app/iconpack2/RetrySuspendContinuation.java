/*
 * Holds the state of a suspended RetrySuspendHelper.run call and, on resume, stores the value and
 * calls run again with itself.
 */
package app.iconpack2;

import coroutines.Continuation;
import retry.RetrySuspendHelper;
import suspend.ContinuationImpl;

public final class RetrySuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetrySuspendHelper this$0;

    public RetrySuspendContinuation(RetrySuspendHelper retrySuspendHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = retrySuspendHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label so run can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
