package app.main;

import android.content.Intent;

import dev.sytaTia.zalmeren.GlobalOptionsActivity;

import java.util.ArrayList;

import k5.i_2;
import r5.e_2;

/**
 * Coroutine that returns the edited keys and the applied flag to the caller once the options state
 * is done.
 */
public final class GlobalOptionsFinishCoroutine extends i_2 implements e_2 {
    public final E_2 state;
    public final GlobalOptionsActivity activity;

    public GlobalOptionsFinishCoroutine(E_2 state, GlobalOptionsActivity activity, i5.c_2 completion) {
        super(2, completion);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final i5.c_2 create(Object value, i5.c_2 completion) {
        GlobalOptionsFinishCoroutine coroutine = new GlobalOptionsFinishCoroutine(this.state, this.activity, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object create = this.create((B5.C_2) p1, (i5.c_2) p2);
        GlobalOptionsFinishCoroutine coroutine = (GlobalOptionsFinishCoroutine) create;
        e5.s_2 unit = e5.s_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j5.a_2 coroutineSuspended = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(result);
        E_2 state = this.state;
        // When the state is not done, nothing happens, and the activity stays open.
        if (state.isDone()) {
            Intent intent = new Intent();
            // The ids are copied into an ArrayList, because the intent extra needs an ArrayList.
            ArrayList keys = new ArrayList(state.updatedIds);
            Intent putExtra = intent.putStringArrayListExtra("editedKeys", keys);
            boolean applying = state.isApplying;
            Intent result2 = putExtra.putExtra("globalApplied", applying);
            GlobalOptionsActivity activity = this.activity;
            // -1 is RESULT_OK.
            int ok = -1;
            activity.setResult(ok, result2);
            activity.finish();
        }
        return e5.s_2.a;
    }
}
