/*
 * Replays one of two toggle composables with a captured enabled flag; the constructor used sets
 * kind, and kind decides which composable runs.
 */
package app.ui2;

import app.gradient.ImageEditorUi;
import app.ui3.z3_2;
import h0.Composer;
import h0.b_2;
import r5.Function2;
import app.core.base.Unit;

/**
 * EnabledComposable - Enabled/disabled wrapper
 * Simple wrapper for enabled/disabled state handling
 */
public final class EnabledComposable implements Function2 {
    public final boolean enabled;
    public final int kind;

    // Constructor for ImageEditorUi variant
    public EnabledComposable(boolean enabled, int ignored) {
        this.kind = 0;
        this.enabled = enabled;
    }

    // Constructor for z3_2 variant  
    public EnabledComposable(boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = ((Integer) changed).intValue();
        
        // Kind 0 passes b_2.J(1) and ignores the caller's changed value; only kind 1 reads
        // changed, whose low bits decide through S whether z3_2.a.b runs or V runs instead.
        switch (kind) {
            case 0:
                // ImageEditorUi variant
                ImageEditorUi.ShowSelectAllToggle(b_2.J(1), composer2, enabled);
                break;
            default:
                // z3_2 variant
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    // For example a changed of 2 gives S the arguments 0 and false, while 3 gives
                    // 1 and true.
                    z3_2.a.b(enabled, null, composer2, 3072);
                } else {
                    composer2.V();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
