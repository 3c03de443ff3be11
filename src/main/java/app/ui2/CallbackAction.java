/*
 * Packs one of three zero-argument actions into a single Function0, chosen by kind at
 * construction. Kind 0 turns the stored long into a color through ColorPickerBridge, passes it to
 * the callback and then runs onDone. Kind 1 first moves the picker controller to that color and
 * then reports it to the callback. Any other kind clears a MutableState and launches a job for the
 * stored long in the view model's scope. The fields hold different types for each kind, so each
 * branch casts them back.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import app.compose.ColorPickerBridge;
import app.main.SubmitSingleIdJobKt;
import app.main.SuggestionViewModel;
import com.github.skydoves.colorpicker.compose.ColorPickerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final Object callback;
    public final long time;
    public final Object onDone;
    public final int kind;

    /**
     * The caller must pass objects whose types fit the casts in the branch that i selects, or
     * invoke throws ClassCastException.
     */
    public CallbackAction(int i, long j, Object obj, Object obj2) {
        this.kind = i;
        this.time = j;
        this.callback = obj;
        this.onDone = obj2;
    }

    /**
     * Fixes kind to 1 and stores the controller in onDone, which is where that branch casts it
     * back from.
     */
    public CallbackAction(ColorPickerController kVar, long j, Function1 function1) {
        this.kind = 1;
        this.onDone = kVar;
        this.time = j;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object colorDefaults = ColorPickerBridge.color(this.time);
                Function1 function1 = (Function1) this.callback;
                // The callback receives the color before onDone runs.
                function1.invoke(colorDefaults);
                ((Function0) this.onDone).invoke();
                return Unit.INSTANCE;
            case 1:
                ColorPickerController kVar = (ColorPickerController) this.onDone;
                long j = this.time;
                // The controller is updated before the callback learns of the color.
                ColorPickerBridge.selectByColor(kVar, j);
                Object colorDefaults2 = ColorPickerBridge.color(j);
                Function1 function12 = (Function1) this.callback;
                function12.invoke(colorDefaults2);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.onDone).setValue(null);
                // The state is cleared before the job is launched. launch returns at once, so
                // invoke does not wait for submitSingleIdJob to finish.
                SuggestionViewModel suggestionViewModel = (SuggestionViewModel) this.callback;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(suggestionViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitSingleIdJobKt.submitSingleIdJob(suggestionViewModel, this.time, (kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
        }
    }
}
