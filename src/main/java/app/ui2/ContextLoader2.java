package app.ui2;

import B5.C_2;
import Z.f_2;
import android.content.Context;
import app.core.base.s_2;
import i5.c_2;
import j5.a_2;
import k5.i_2;
import r5.e_2;

/**
 * Coroutine that returns the result of Z.i_2.I for the captured context.
 */
public final class ContextLoader2 extends i_2 implements e_2 {
    public final Context context;

    public ContextLoader2(Context context, c_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ContextLoader2(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextLoader2 contextLoader2 = (ContextLoader2) create((C_2) obj, (c_2) obj2);
        // Unlike ResetCoroutine, this returns the body's result to the caller.
        return contextLoader2.invokeSuspend(s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        f_2.T(obj);
        return Z.i_2.I(this.context);
    }
}
