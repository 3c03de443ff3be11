/*
 * Repeats ColorPickerComposables.AngleDial with the float, string, callback, enabled flag and
 * modifier chain captured at construction.
 */
package app.ui2;

import app.core.base.Unit;
import runtime.Composer;
import runtime.ComposeHelpers;
import functions.Function1;
import functions.Function2;
import modifier.ModifierChain;

public final class ParamsLambda implements Function2 {
    public final float ringWidth;
    public final String clampMode;
    public final Function1 modifier;
    public final boolean enabled;
    public final ModifierChain imageBitmap;
    /**
     * Invoke ORs this value with 1 and passes the result through updateChangedFlags as the flags.
     */
    public final int scaleType;
    /**
     * Passed unchanged as AngleDial's last argument, after the computed flags.
     */
    public final int changed;

    public ParamsLambda(
            float ringWidth,
            String clampMode,
            Function1 modifier,
            boolean enabled,
            ModifierChain imageBitmap,
            int scaleType,
            int changed) {
        this.ringWidth = ringWidth;
        this.clampMode = clampMode;
        this.modifier = modifier;
        this.enabled = enabled;
        this.imageBitmap = imageBitmap;
        this.scaleType = scaleType;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // For a stored value of 6 the flags input becomes 7. The changed argument of invoke is not
        // read.
        int $changed = ComposeHelpers.updateChangedFlags(this.scaleType | 1);
        ModifierChain bitmapOffset = this.imageBitmap;
        int canvasHeight = this.changed;
        ColorPickerComposables.AngleDial(this.ringWidth, this.clampMode, this.modifier, this.enabled, bitmapOffset, composer, $changed, canvasHeight);
        return Unit.INSTANCE;
    }
}
