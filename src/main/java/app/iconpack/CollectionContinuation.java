/*
 * Resumes AppListRepository.commitApps and holds a long, a List, a Collection and a boolean
 * alongside the result and label. On resume it stores the result, sets the sign bit of label and
 * re-enters commitApps with this object, passing 0L, null, null and false.
 */
package app.iconpack;

import java.util.Collection;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public long J$0;
    public List L$0;
    public Collection L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AppListRepository this$0;

    public CollectionContinuation(AppListRepository appListRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appListRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.commitApps(0L, null, null, false, this);
    }
}
