/*
 * Resumes the static WorkTag.checkName and holds one String. On resume it records the result, sets
 * the sign bit of label and calls checkName with null, null and this object.
 */
package app.iconpack;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameCheckContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WorkTag.checkName(null, null, this);
    }

    public NameCheckContinuation(Continuation continuation) {
        super(continuation);
    }
}
