/*
 * A zero-argument action that writes the preset's id into a state holder. Both index branches make
 * the same write and return s_2.a.
 */
package app.ui2;

import app.iconpack2.ModifierPreset;
import app.core.base.s_2;
import h0.C_2;
import h0.a0;
import r5.a_2;

public final class LongSetter implements a_2 {
    public final ModifierPreset source;
    public final a0 state;
    public final int index;

    /**
     * index only selects the branch; any value other than 0 takes the default branch.
     */
    public LongSetter(ModifierPreset modifierPreset, a0 mutableState, int i) {
        this.index = i;
        this.source = modifierPreset;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        s_2 unit = s_2.a;
        a0 mutableState = this.state;
        ModifierPreset modifierPreset = this.source;
        switch (this.index) {
            case 0:
                // The id is read from the preset each time invoke runs, not once at construction.
                Long l = modifierPreset.id;
                C_2 providedLocal = PresetComposables.presetLocal;
                mutableState.setValue(l);
                return unit;
            default:
                Long l2 = modifierPreset.id;
                C_2 providedLocal2 = PresetComposables.presetLocal;
                mutableState.setValue(l2);
                return unit;
        }
    }
}
