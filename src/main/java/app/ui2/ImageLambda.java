/*
 * Captures the arguments of one ImageEditorUi.ImagePreview call and replays them each time the
 * function is invoked.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.editor.ImageEditorUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the image preview composable with the captured arguments.
 */
public final class ImageLambda implements Function2 {
    public final Bitmap image;
    public final Bitmap placeholder;
    public final boolean hasBorder;
    public final float cornerRadius;
    public final String label;
    public final Function1 onSelect;
    public final Function1 onLongSelect;
    public final Function2 itemContent;

    public ImageLambda(Bitmap image, Bitmap placeholder, boolean hasBorder, float cornerRadius, String label,
            Function1 onSelect, Function1 onLongSelect, Function2 itemContent, int flags) {
        this.image = image;
        this.placeholder = placeholder;
        this.hasBorder = hasBorder;
        this.cornerRadius = cornerRadius;
        this.label = label;
        this.onSelect = onSelect;
        this.onLongSelect = onLongSelect;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Cast to h0.s_2 and passed as ImagePreview's ninth argument, just before the flag value.
        h0.s_2 composer = (h0.s_2) param1;

        ((Integer) param2).getClass();
        // The last argument is h0.b_2.J applied to the constant 1.
        int i = h0.b_2.J(1);

        Function1 select = onSelect;
        Function2 content = itemContent;
        ImageEditorUi.ImagePreview(image, placeholder, hasBorder, cornerRadius,
                        label, select, onLongSelect, content,
                        composer, i);
        return Unit.INSTANCE;
    }
}
