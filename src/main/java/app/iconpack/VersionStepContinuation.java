/*
 * Resumes AppListRepository.refreshCache and keeps only the result and label. On resume it stores
 * the result, sets the sign bit of label and calls refreshCache on the owning repository again,
 * with this object as its only argument.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VersionStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public VersionStepContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshCache(this);
    }
}
