/*
 * Calls RulerSlider.scrollBy with the stored index, the scope and three states, plus a step
 * direction chosen by mode. Modes 0 and 1 pass -1, while mode 2 and any other value pass 1, so two
 * mode values lead to each direction.
 */
package app.ui2;

public final class DelayedActionLambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final int id;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final androidx.compose.runtime.MutableState state;

    public final androidx.compose.runtime.MutableFloatState job;

    public final androidx.compose.runtime.MutableState flag;

    public DelayedActionLambda(
            int index, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state,
            androidx.compose.runtime.MutableFloatState job, androidx.compose.runtime.MutableState flag, int mode) {
        this.mode = mode;
        this.id = index;
        this.scope = scope;
        this.state = state;
        this.job = job;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // All five stored values are passed through unchanged in every branch; only the last
        // argument differs. To get the opposite direction, a caller must pick a mode from the
        // other pair.
        switch (mode) {
            case 0:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, -1);
                return kotlin.Unit.INSTANCE;
            case 1:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, -1);
                return kotlin.Unit.INSTANCE;
            case 2:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, 1);
                return kotlin.Unit.INSTANCE;
            default:
                RulerSlider.scrollBy(
                        id, scope, state, job, flag, 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
