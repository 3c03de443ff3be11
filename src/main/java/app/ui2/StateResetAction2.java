/*
 * Wraps an action so that running it is tied to a Boolean MutableState. Modes 0 to 5 set the state
 * to false and only then run the action, so the action already reads false. Any other mode leaves
 * the state as it is and runs the action only while the state is false.
 */
package app.ui2;

import app.core.base.Unit;
import app.runtime.MutableState;
import app.runtime.ProvidedLocal;
import app.function.Function0;

public final class StateResetAction2 implements Function0 {
    /**
     * Set by the constructor; any value outside 0 to 5 takes the default branch.
     */
    public final int mode;
    public final Function0 action;
    public final MutableState stateHolder;

    public StateResetAction2(Function0 function0, MutableState mutableState, int i) {
        this.mode = i;
        this.action = function0;
        this.stateHolder = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Function0 function0 = this.action;
        MutableState mutableState = this.stateHolder;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 3:
                ProvidedLocal providedLocal = PresetComposables.presetLocal;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 4:
                ProvidedLocal providedLocal2 = PresetComposables.presetLocal;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 5:
                ProvidedLocal providedLocal3 = PresetComposables.presetLocal;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            default:
                // When the state holds true nothing runs, and a null value would throw on
                // unboxing.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
