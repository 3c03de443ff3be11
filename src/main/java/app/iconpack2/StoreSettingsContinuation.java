/*
 * Keeps the suspended state of AppSettings.storeSettings. On resume it saves the result, sets the
 * sign bit of label, and calls storeSettings again with null arguments and this object.
 */
package app.iconpack2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSettingsContinuation extends ContinuationImpl {
    public Object L$0;
    public c2.b_2 L$1;
    public K5.c_2 L$2;
    public Object result;
    public int label;

    public StoreSettingsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppSettings.storeSettings(null, null, this);
    }
}
