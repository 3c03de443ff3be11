/*
 * Continuation frame that saves the resumed value and re-enters WorkTag.scrollBy.
 */
package app.ui.content;

import coroutine.Continuation;

public final class ScrollContinuation extends Continuation {
    public Object result;
    public int label;
    public final WorkTag owner;

    public ScrollContinuation(WorkTag workTag, Continuation continuation) {
        super(continuation);
        this.owner = workTag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On re-entry scrollBy always gets 0L, whatever amount the first call used.
        return this.owner.scrollBy(0L, this);
    }
}
