package app.ui2;

import A0.x_2;
import B5.F_2;
import androidx.lifecycle.O_2;
import app.main.SubmitSingleIdJob;
import app.main.SuggestionViewModel;
import app.core.base.s_2;
import h0.a0;
import k3.k;
import r5.a_2;
import r5.c_2;

/**
 * Callback with three behaviours by kind; the generic constructor's object types must match the
 * chosen kind's casts.
 */
public final class CallbackAction implements a_2 {
    public final Object callback;
    public final long time;
    public final Object onDone;
    public final int kind;

    public CallbackAction(int i, long j, Object obj, Object obj2) {
        this.kind = i;
        this.time = j;
        this.callback = obj;
        this.onDone = obj2;
    }

    public CallbackAction(k kVar, long j, c_2 function1) {
        this.kind = 1;
        this.onDone = kVar;
        this.time = j;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                x_2 colorDefaults = new x_2(this.time);
                c_2 function1 = (c_2) this.callback;
                // Kind 0 sends the colour to the callback before calling onDone.
                function1.invoke(colorDefaults);
                ((a_2) this.onDone).invoke();
                return s_2.a;
            case 1:
                k kVar = (k) this.onDone;
                long j = this.time;
                // Kind 1 passes the value to k first, then to the callback.
                kVar.b(j);
                x_2 colorDefaults2 = new x_2(j);
                c_2 function12 = (c_2) this.callback;
                function12.invoke(colorDefaults2);
                return s_2.a;
            default:
                ((a0) this.onDone).setValue(null);
                SuggestionViewModel suggestionViewModel = (SuggestionViewModel) this.callback;
                F_2.v(O_2.i(suggestionViewModel), null, new SubmitSingleIdJob(suggestionViewModel, this.time, null), 3);
                return s_2.a;
        }
    }
}
