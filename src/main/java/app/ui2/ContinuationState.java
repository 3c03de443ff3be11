/*
 * Continuation frame for ContentStateHolder.refreshPrimary. On resume it stores the result, sets
 * the top bit of suspendFlags and calls refreshPrimary again with four nulls and itself as the
 * continuation.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int resumeLabel;
    public Object result;
    public int suspendFlags;
    public final /* synthetic */ ContentStateHolder this$0;

    public ContinuationState(ContentStateHolder contentStateHolder, ContinuationImpl continuation) {
        this.this$0 = contentStateHolder;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits as they
        // were. resumeLabel is not touched here.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.this$0.refreshPrimary(null, null, null, null, this);
    }
}
