/*
 * Captures every argument of SliderMath.EditorContent, seventeen values plus two change masks, and
 * calls that composable again with them when invoked with a composer. Instances hold no state
 * beyond these final fields, so repeated invocations pass identical arguments apart from the
 * composer.
 */
package app.ui2;

import android.graphics.Bitmap;
import r5.Function0;
import r5.Function1;
import r5.Function2;
import app.core.base.Unit;
import h0.Composer;
import h0.b_2;

/**
 * ImageComposable - Image composition
 * Re-invokes SliderMath.EditorContent with the captured arguments
 */
public final class ImageComposable implements Function2 {
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean isHovered;
    public final boolean isPressed;
    public final long duration;
    public final Bitmap image;
    public final Bitmap placeholder;
    public final EditorStateHolder shape;
    public final ModifierPreviews colors;
    public final boolean visible;
    public final Bitmap overlay;
    public final boolean checked;
    public final Function1 content;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    /**
     * Both masks are forwarded through b_2.J: changed with its lowest bit set first, changedFlags
     * as stored.
     */
    public final int changed;
    public final int changedFlags;

    /**
     * Arguments are stored in the order EditorContent receives them, so any change to that
     * composable's parameter list needs the same change here and in invoke.
     */
    public ImageComposable(boolean isFirst, boolean isLast, boolean isHovered, boolean isPressed,
                  long duration, Bitmap image, Bitmap placeholder, EditorStateHolder shape,
                  ModifierPreviews colors, boolean visible, Bitmap overlay, boolean checked,
                  Function1 content, Function0 onFirst, Function0 onSecond, Function0 onThird,
                  Function0 onFourth, int changed, int changedFlags) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isHovered = isHovered;
        this.isPressed = isPressed;
        this.duration = duration;
        this.image = image;
        this.placeholder = placeholder;
        this.shape = shape;
        this.colors = colors;
        this.visible = visible;
        this.overlay = overlay;
        this.checked = checked;
        this.content = content;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        
        // The parameter named changed shadows the field, so this.changed reads the stored mask; a
        // stored changed of 4 reaches b_2.J as 5, while a changedFlags of 4 stays 4.
        SliderMath.EditorContent(
            isFirst, isLast, isHovered, isPressed, duration,
            image, placeholder, shape, colors, visible, overlay, checked,
            content, onFirst, onSecond, onThird, onFourth,
            composer2, b_2.J(this.changed | 1), b_2.J(changedFlags)
        );
        
        return Unit.INSTANCE;
    }
}
