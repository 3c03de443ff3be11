/*
 * Resumes AppListRepository.createIcon and keeps nothing beyond the result and label. On resume it
 * records the result, sets the sign bit of label and calls createIcon again, passing null for its
 * three other arguments.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public CleanupContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createIcon(null, null, null, this);
    }
}
