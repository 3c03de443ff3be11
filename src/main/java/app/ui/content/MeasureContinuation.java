/*
 * Continuation frame that stores the resumed value, sets label's sign bit and re-enters
 * owner.measureChildren.
 */
package app.ui.content;

import coroutine.Continuation;

public final class MeasureContinuation extends Continuation {
    public Object result;
    public int label;
    public final WorkTag owner;

    public MeasureContinuation(WorkTag workTag, Continuation continuation) {
        super(continuation);
        this.owner = workTag;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.measureChildren(this);
    }
}
