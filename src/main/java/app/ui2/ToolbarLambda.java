/*
 * Passes two stored callbacks and the first call argument to one of three drawing functions,
 * chosen by mode.
 */
package app.ui2;

import app.rounding.RoundingUtils;

public final class ToolbarLambda implements r5.e_2 {
    public final int mode;
    public final r5.c_2 onBack;

    public final r5.a_2 onAction;

    public ToolbarLambda(r5.c_2 back, r5.a_2 action, int bits, int mode) {
        this.mode = mode;
        this.onBack = back;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Mode 0 calls PresetDialogs.showPresetPicker and mode 1 calls PresetPickerKt.PresetPanel,
        // both with 55 through h0.b_2.J. Any other mode calls RoundingUtils.roundedIcon with 49.
        // In every call onBack is the r5.c_2 and onAction is the r5.a_2.
        switch (mode) {
            case 0: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                int changedBits = 55;
                PresetDialogs.showPresetPicker(onBack, onAction, comp, h0.b_2.J(changedBits));
                return e5.s_2.a;
            }
            case 1: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                PresetPickerKt.PresetPanel(onBack, onAction, comp, h0.b_2.J(55));
                return e5.s_2.a;
            }
            default: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                RoundingUtils.roundedIcon(onBack, onAction, comp, h0.b_2.J(49));
                return e5.s_2.a;
            }
        }
    }
}
