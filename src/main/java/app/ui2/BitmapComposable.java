package app.ui2;

import android.graphics.Bitmap;
import app.effect2.ColorizerStyle;
import app.work.WorkControls;
import app.ui3.I5_2;
import app.ui3.O5_2;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import h0.b_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import u1.A_2;
import kotlin.Unit;

/**
 * BitmapComposable - Restart lambda for several composables
 * The kind selects which composable is re-invoked with the captured arguments
 */
public final class BitmapComposable implements Function2 {
    // Common fields
    public final Object value;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changedFlags;

    // Field variants based on constructor
    public final Object bitmap;
    public final Object style;
    public final Function2 content;
    public final int kind;

    /**
     * Always kind 0 for ImagePreview; the fields are Object so every variant fits the same slots.
     */
    public BitmapComposable(String value, Bitmap bitmap, ColorizerStyle style, Function2 content, boolean enabled, Modifier modifier, int changed, int changedFlags) {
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
     * variant should be 1 or 2; any other value except 0 ends in the I5_2 branch and fails the
     * casts there.
     */
    public BitmapComposable(Object value, Modifier modifier, boolean enabled, Object bitmap, Shape style, Function2 content, int changed, int changedFlags, int variant) {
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

    /**
     * Always kind 3, which reaches the default branch.
     */
    public BitmapComposable(A_2 value, ComposableLambdaImpl bitmap, O5_2 style, Modifier modifier, boolean enabled, ComposableLambdaImpl content, int changed, int changedFlags) {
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
        
        // Each case casts the shared slots back to the types its constructor stored, so a kind
        // must never be paired with another constructor's arguments.
        switch (kind) {
            case 0:
                // The low bit forces the restarted call to recompose; changedFlags passes through
                // as given.
                ImagePreviews.ImagePreview((String) value, (Bitmap) bitmap, (ColorizerStyle) style, (Function2) content, enabled, modifier, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
            case 1:
                WorkControls.LabeledButton((String) value, modifier, enabled, (Function0) bitmap, (Shape) style, (ComposableLambdaImpl) content, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
            case 2:
                app.compose.IconButtonWrapper.IconButton((Function0) value, modifier, enabled, (w1_2) bitmap, (Shape) style, (Function2) content, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
            default: // I5_2 variant
                I5_2.b((A_2) value, (ComposableLambdaImpl) bitmap, (O5_2) style, modifier, enabled, (ComposableLambdaImpl) content, composer2, b_2.J(this.changed | 1), changedFlags);
                break;
        }
        
        return Unit.INSTANCE;
    }
}
