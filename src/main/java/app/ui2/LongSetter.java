package app.ui2;

import app.iconpack2.ModifierPreset;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Writes the preset's id into the state; both indices do the same, so the state may get a null
 * Long.
 */
public final class LongSetter implements Function0 {
    public final ModifierPreset source;
    public final MutableState state;
    public final int index;

    public LongSetter(ModifierPreset modifierPreset, MutableState mutableState, int i) {
        this.index = i;
        this.source = modifierPreset;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        ModifierPreset modifierPreset = this.source;
        switch (this.index) {
            case 0:
                Long l = modifierPreset.getId();
                // Unused read of presetLocal; only the id write has effect.
                ProvidableCompositionLocal providedLocal = PresetComposables.presetLocal;
                mutableState.setValue(l);
                return unit;
            default:
                Long l2 = modifierPreset.getId();
                ProvidableCompositionLocal providedLocal2 = PresetComposables.presetLocal;
                mutableState.setValue(l2);
                return unit;
        }
    }
}
