/*
 * Continuation for ContentStateHolder.refreshTertiary. On resumption it stores the result, marks
 * the top bit of flags and calls refreshTertiary again with itself as the continuation.
 */
package app.ui2;

import app.coroutines.ContinuationImpl;

public final class StyleContinuation extends ContinuationImpl {
    public int savedValue;
    public final ContentStateHolder owner;
    public int flags;
    public Object result;

    public StyleContinuation(ContentStateHolder owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower flag bits
        // intact.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.refreshTertiary(null, null, this);
    }
}
