/*
 * Resumes AppListRepository.applyConfig and holds one Icon. On resume it records the result, sets
 * the sign bit of label and calls applyConfig again with this object, passing null, null and false
 * for the other arguments.
 */
package app.iconpack;

import app.drawable.Icon;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCacheContinuation extends ContinuationImpl {
    public Icon L$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public FetchCacheContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyConfig(null, null, false, this);
    }
}
