/*
 * Resumes the static AppListRepository.Companion.syncIfNeeded and holds one long. On resume it
 * stores the result, sets the sign bit of label and calls syncIfNeeded with the owning repository,
 * 0L for the long argument and this object.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public long J$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public ClearContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AppListRepository.Companion.syncIfNeeded(this.this$0, 0L, this);
    }
}
