/*
 * Resumes AppListRepository.reinstallPack and holds one Object. On resume it stores the result,
 * sets the sign bit of label and re-enters reinstallPack on the owning repository with this
 * object, passing null for both other arguments.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public RetryContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reinstallPack(null, null, this);
    }
}
