/*
 * Resumes the static IconPackManager.loadIconPacks and holds an IconPackManager. On resume it
 * stores the result, sets the sign bit of label and calls loadIconPacks with the owning manager,
 * null and this object.
 */
package app.iconpack;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public IconPackManager L$0;
    public Object result;
    public int label;
    public final IconPackManager this$0;

    public StateContinuation(IconPackManager iconPackManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = iconPackManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return IconPackManager.loadIconPacks(this.this$0, null, this);
    }
}
