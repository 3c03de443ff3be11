/*
 * Stores the value that a suspended RoundingUtils.awaitResult call resumes with, sets the sign bit
 * of label, and calls awaitResult again with this object and two null arguments.
 */
package app.ui2;

import app.util.RoundingUtils;

// Continuation state for RoundingUtils.awaitResult.
public final class ComposeResultContinuation extends k5.ContinuationImpl {
    public Object result;
    public int label;

    public ComposeResultContinuation(i5.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RoundingUtils.awaitResult(null, null, this);
    }
}
