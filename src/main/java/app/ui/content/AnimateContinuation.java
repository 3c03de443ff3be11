/*
 * Continuation frame that saves the resumed value and re-enters WorkTag.animateBy.
 */
package app.ui.content;

import coroutine.Continuation;

public final class AnimateContinuation extends Continuation {
    public float progress;
    public Object result;
    public int label;
    public final WorkTag owner;

    public AnimateContinuation(WorkTag workTag, Continuation continuation) {
        super(continuation);
        this.owner = workTag;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label leaves its lower bits intact, and animateBy is called
        // again with 0.0F and this frame.
        label |= Integer.MIN_VALUE;
        return owner.animateBy(0.0F, this);
    }
}
