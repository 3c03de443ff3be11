/*
 * Resumes the static WorkRunner.wrappedCall and holds a block field, with no reference to an
 * owning instance. On resume it stores the result, sets the sign bit of label and calls
 * wrappedCall with null, null and this object.
 */
package app.iconpack;

import app.work.WorkRunner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExternalCallContinuation extends ContinuationImpl {
    public r5.c_2 block;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WorkRunner.wrappedCall(null, null, this);
    }

    public ExternalCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
