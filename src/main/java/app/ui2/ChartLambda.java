/*
 * Captures the arguments of one ImageEditorUi.ImageGallery call and replays them on invoke. In
 * either mode branch, the first argument is cast to h0.s_2 and passed on, h0.b_2.J of the constant
 * 1 fills the first flag slot, and h0.b_2.J of extraFlags fills the last one. The second argument
 * must be an Integer, or the cast throws before any call is made.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import app.editor.ImageEditorUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the image gallery composable with the captured arguments.
 */
public final class ChartLambda implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0 takes the default branch.
     */
    public final int mode;
    public final List points;
    public final Bitmap bitmapA;
    public final Bitmap bitmapB;
    public final boolean animated;
    public final float strokeWidth;
    public final String chartTitle;
    public final ShapePaths theme;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Function1 onTap;
    public final Function1 onHover;
    public final Function2 chartContent;
    /**
     * Passed through h0.b_2.J and given to ImageGallery as its last argument.
     */
    public final int extraFlags;

    public ChartLambda(List points, Bitmap bitmapA, Bitmap bitmapB, boolean animated, float strokeWidth,
            String chartTitle, ShapePaths theme, Function1 onStart, Function1 onEnd, Function1 onTap,
            Function1 onHover, Function2 chartContent, int flags, int extraFlags, int mode) {
        this.mode = mode;
        this.points = points;
        this.bitmapA = bitmapA;
        this.bitmapB = bitmapB;
        this.animated = animated;
        this.strokeWidth = strokeWidth;
        this.chartTitle = chartTitle;
        this.theme = theme;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onTap = onTap;
        this.onHover = onHover;
        this.chartContent = chartContent;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h0.s_2 composer = (h0.s_2) p1;

        switch (mode) {
            case 0:
                ((Integer) p2).getClass();
                // Unlike the wrappers that set bit 0 of stored flags, this one uses the constant 1
                // for the first flag word and passes extraFlags to h0.b_2.J without changing them.
                int changed = h0.b_2.J(1);
                int extra = h0.b_2.J(extraFlags);
                // onHover and chartContent are copied to locals and passed as the eleventh and
                // twelfth arguments, just after onTap.
                Function1 last = onHover;
                Function2 builder = chartContent;
                ImageEditorUi.ImageGallery(
                        points, bitmapA, bitmapB,
                        animated, strokeWidth, chartTitle,
                        theme, onStart, onEnd,
                        onTap, last, builder, composer, changed, extra);
                return Unit.INSTANCE;

            default:
                ((Integer) p2).getClass();
                // Same flag handling as mode 0, so the two branches produce identical ImageGallery
                // calls for the same captured values.
                int changedFlags = h0.b_2.J(1);
                int axisFlags = h0.b_2.J(extraFlags);
                Function1 hover = onHover;
                Function2 t = chartContent;
                ImageEditorUi.ImageGallery(
                        points, bitmapA, bitmapB,
                        animated, strokeWidth, chartTitle,
                        theme, onStart, onEnd,
                        onTap, hover, t, composer, changedFlags, axisFlags);
                return Unit.INSTANCE;
        }
    }
}
