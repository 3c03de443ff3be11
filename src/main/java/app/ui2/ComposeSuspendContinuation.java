/*
 * Keeps the resume value, a label and a Context for RoundingUtils.runWithContext; on resumption it
 * stores the value, sets the sign bit of label, and calls runWithContext again with this object
 * and two nulls.
 */
package app.ui2;

import android.content.Context;
import app.util.RoundingUtils;

// Continuation state for RoundingUtils.runWithContext.
public final class ComposeSuspendContinuation extends k5.ContinuationImpl {
    public Object result;
    public int label;
    public Context context;

    public ComposeSuspendContinuation(i5.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RoundingUtils.runWithContext(null, null, this);
    }
}
