/*
 * Continuation for RoundingUtils.load. Each invokeSuspend call stores the value it is resumed with
 * in result, then calls load again with null arguments and this object.
 */
package app.ui2;

import android.content.Context;
import app.util.RoundingUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;

    public LoadContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return RoundingUtils.load(null, null, this);
    }
}
