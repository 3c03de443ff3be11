/*
 * Continuation frame for ContentStateHolder.trackLoading. It stores the resumption result and
 * re-enters that method, passing itself.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ContentStateHolder this$0;

    public ResumeContinuation(ContentStateHolder contentStateHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contentStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the top bit of label before re-entry. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackLoading(null, this);
    }
}
