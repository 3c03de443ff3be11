/*
 * A no-argument function over a Compose MutableTransitionState, with id choosing the behavior: id
 * 0 sets the target state to false, and any other id reports whether the transition has settled on
 * true.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateFunction implements Function0 {

    public final int id;
    public final androidx.compose.animation.core.MutableTransitionState state;

    public BooleanStateFunction(androidx.compose.animation.core.MutableTransitionState booleanState, int i) {
        this.id = i;
        this.state = booleanState;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        androidx.compose.animation.core.MutableTransitionState booleanState = this.state;
        switch (i) {
            case 0:
                booleanState.setTargetState(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Returns TRUE only when the state is idle and its current value is true, so a
                // transition still moving toward true yields FALSE.
                if (booleanState.isIdle() && ((Boolean) booleanState.getCurrentState()).booleanValue()) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
