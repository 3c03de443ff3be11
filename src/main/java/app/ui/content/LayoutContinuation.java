/*
 * Continuation frame that stores the resumed value and re-enters WorkTag.layoutChildren with the
 * owner.
 */
package app.ui.content;

import coroutine.Continuation;

public final class LayoutContinuation extends Continuation {
    public Object result;
    public int label;
    public final WorkTag owner;

    public LayoutContinuation(WorkTag workTag, Continuation continuation) {
        super(continuation);
        this.owner = workTag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps label's lower bits as they were before re-entry.
        this.label |= Integer.MIN_VALUE;
        return WorkTag.layoutChildren(this.owner, this);
    }
}
