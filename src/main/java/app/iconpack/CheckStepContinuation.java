/*
 * Resumes AppListRepository.installPack: invokeSuspend stores the incoming result, sets the sign
 * bit of label and calls installPack on the owning repository again, with this object as its
 * continuation and null for both other arguments.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckStepContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public CheckStepContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.installPack(null, null, this);
    }
}
