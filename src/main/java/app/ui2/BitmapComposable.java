/*
 * Holds the arguments of one of four composable calls and replays that call when invoked with a
 * composer, so it can serve as a two-argument function that is run again later. Each constructor
 * fixes kind and fills the shared Object fields, and invoke casts those fields back to the types
 * the selected call expects. The stored changed value has its lowest bit set and goes through
 * b_2.J before being passed on, while changedFlags is forwarded as stored.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.effect2.ColorizerStyle;
import app.work.WorkControls;
import app.ui3.I5_2;
import app.ui3.O5_2;
import app.ui3.l0_2;
import app.ui3.w1_2;
import A0.a0;
import h0.Composer;
import h0.b_2;
import p0.d_2;
import r5.Function0;
import r5.Function2;
import t0.r_2;
import u1.A_2;
import app.core.base.Unit;

/**
 * BitmapComposable - Restart lambda for several composables
 * The kind selects which composable is re-invoked with the captured arguments
 */
public final class BitmapComposable implements Function2 {
    // Common fields
    public final Object value;
    public final r_2 modifier;
    public final boolean enabled;
    public final int changed;
    public final int changedFlags;

    // Field variants based on constructor
    public final Object bitmap;
    public final Object style;
    public final Function2 content;
    /**
     * Chooses the call in invoke: 0 for ImagePreviews.ImagePreview, 1 for
     * WorkControls.LabeledButton, 2 for l0_2.j, and any other value for I5_2.b.
     */
    public final int kind;

    public BitmapComposable(String value, Bitmap bitmap, ColorizerStyle style, Function2 content, boolean enabled, r_2 modifier, int changed, int changedFlags) {
        this.kind = 0;
        this.value = value;
        this.bitmap = bitmap;
        this.style = style;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * kind comes straight from variant here; with 1, bitmap must be a Function0 and content a d_2,
     * and with 2, value must be a Function0 and bitmap a w1_2, or the casts in invoke throw
     * ClassCastException.
     */
    public BitmapComposable(Object value, r_2 modifier, boolean enabled, Object bitmap, a0 style, Function2 content, int changed, int changedFlags, int variant) {
        this.kind = variant;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.bitmap = bitmap;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public BitmapComposable(A_2 value, d_2 bitmap, O5_2 style, r_2 modifier, boolean enabled, d_2 content, int changed, int changedFlags) {
        this.kind = 3; // I5_2 variant
        this.value = value;
        this.bitmap = bitmap;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        
        switch (kind) {
            case 0:
                // this.changed is needed because the parameter named changed shadows the field,
                // and only the field is read; a stored changed of 6 becomes 7 before it reaches
                // b_2.J.
                ImagePreviews.ImagePreview((String) value, (Bitmap) bitmap, (ColorizerStyle) style, (Function2) content, enabled, modifier, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
            case 1:
                WorkControls.LabeledButton((String) value, modifier, enabled, (Function0) bitmap, (a0) style, (d_2) content, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
            case 2:
                l0_2.j((Function0) value, modifier, enabled, (w1_2) bitmap, (a0) style, (Function2) content, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
            default: // I5_2 variant
                I5_2.b((A_2) value, (d_2) bitmap, (O5_2) style, modifier, enabled, (d_2) content, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
        }
        
        return Unit.INSTANCE;
    }
}
