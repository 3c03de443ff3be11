/*
 * Suspend lambda that runs only while the holder's visible state is true. It then hands the
 * current callback either the stored item or null, depending on whether the holder has items. It
 * runs straight through in one step, and invoke builds a fresh copy through create on every call.
 */
package app.ui2;

import java.util.List;

import app.drawable.VectorIconBuilder;

public final class ExpandableCoroutine extends k5.i_2 implements r5.e_2 {
    public final UiState holder;
    public final VectorIconBuilder item;

    public final h0.a0 callback;

    public ExpandableCoroutine(UiState holder, VectorIconBuilder item, h0.a0 s3, i5.c_2 c_) {
        super(2, c_);
        this.holder = holder;
        this.item = item;
        this.callback = s3;
    }

    @Override
    public final i5.c_2 create(Object a, i5.c_2 b) {
        return new ExpandableCoroutine(holder, item, callback, b);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ExpandableCoroutine create = (ExpandableCoroutine) create((B5.C_2) a, (i5.c_2) b);
        e5.s_2 t = e5.s_2.a;
        create.invokeSuspend(t);
        return t;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        // Nothing is called while visible is false. The callback is read from the h0.a0 value on
        // each run, so if it is replaced between runs, the newest one is used.
        if (((Boolean) holder.visible.getValue()).booleanValue()) {
            r5.c_2 function1 = (r5.c_2) callback.getValue();
            // An empty item list clears the selection
            List selection = holder.getItems();
            Object selection1;
            if (selection.isEmpty()) {
                selection1 = null;
            } else {
                selection1 = item;
            }
            function1.invoke(selection1);
        }
        return e5.s_2.a;
    }
}
