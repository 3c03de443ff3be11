/*
 * A zero-argument action that changes one state holder according to index. Most cases store a
 * fixed TRUE or FALSE without reading the state first. Case 20 adds one to an integer and case 25
 * flips a boolean, so those two cases read the current value first. Any index outside 0 to 28
 * stores FALSE.
 */
package app.ui2;

import app.core.base.s_2;
import h0.C_2;
import h0.a0;
import r5.a_2;

public final class ValueUpdater implements a_2 {
    public final a0 state;
    public final int index;

    /**
     * index is fixed for each instance; for example, an updater built with 25 flips the flag on
     * every call.
     */
    public ValueUpdater(a0 state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        s_2 unit = s_2.a;
        a0 mutableState = this.state;
        switch (this.index) {
            case 0:
                C_2 providedLocal = PresetComposables.presetLocal;
                // Cases 0 and 1 read PresetComposables.presetLocal, but the value they store does
                // not depend on it.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                C_2 providedLocal2 = PresetComposables.presetLocal;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Case 20 needs the state to hold a non-null Number; for example, 4 becomes 5. A
                // null value throws, and int overflow wraps, so Integer.MAX_VALUE becomes
                // Integer.MIN_VALUE.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                // Case 25 needs a non-null Boolean: TRUE becomes FALSE, and the next call turns it
                // back to TRUE.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                // Index 29 and any other unmatched value store FALSE.
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
