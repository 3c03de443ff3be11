/*
 * Resumes AppListRepository.measure and holds a String and a long alongside the result and label.
 * On resume it stores the result, sets the sign bit of label and re-enters measure with this
 * object and two null arguments.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckpointContinuation extends ContinuationImpl {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public CheckpointContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.measure(null, null, this);
    }
}
