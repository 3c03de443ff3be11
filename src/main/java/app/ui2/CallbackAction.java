package app.ui2;

import androidx.compose.ui.graphics.Color;
import B5.F_2;
import androidx.lifecycle.O_2;
import app.main.SubmitSingleIdJob;
import app.main.SuggestionViewModel;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import k3.k;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callback with three behaviours by kind; the generic constructor's object types must match the
 * chosen kind's casts.
 */
public final class CallbackAction implements Function0 {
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

    public CallbackAction(k kVar, long j, Function1 function1) {
        this.kind = 1;
        this.onDone = kVar;
        this.time = j;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Color colorDefaults = new Color(this.time);
                Function1 function1 = (Function1) this.callback;
                // Kind 0 sends the colour to the callback before calling onDone.
                function1.invoke(colorDefaults);
                ((Function0) this.onDone).invoke();
                return Unit.INSTANCE;
            case 1:
                k kVar = (k) this.onDone;
                long j = this.time;
                // Kind 1 passes the value to k first, then to the callback.
                kVar.b(j);
                Color colorDefaults2 = new Color(j);
                Function1 function12 = (Function1) this.callback;
                function12.invoke(colorDefaults2);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.onDone).setValue(null);
                SuggestionViewModel suggestionViewModel = (SuggestionViewModel) this.callback;
                F_2.v(O_2.i(suggestionViewModel), null, new SubmitSingleIdJob(suggestionViewModel, this.time, null), 3);
                return Unit.INSTANCE;
        }
    }
}
