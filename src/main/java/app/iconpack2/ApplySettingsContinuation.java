/*
 * Holds the saved state of a suspended AppSettings.applySettings call and re-enters that call when
 * resumed.
 */
package app.iconpack2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ApplySettingsContinuation extends ContinuationImpl {
    public Object L$0;
    public ColorStyleKeys L$1;
    public List L$2;
    public List L$3;
    public K5.c_2 L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public long J$0;
    public Object result;
    public int label;

    public ApplySettingsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument passed here is null or zero, so any data the resumed call uses must come
        // from the fields of this object.
        return AppSettings.applySettings(null, null, 0, 0, 0, 0L, null, null, this);
    }
}
