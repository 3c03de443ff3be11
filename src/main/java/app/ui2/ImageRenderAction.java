/*
 * Stores the arguments for one of two drawing calls and makes that call on invoke. Kind 0, from
 * the second constructor, calls ImageEditorUi.ShowColorMenu with two callbacks, an id and a
 * Bitmap. Kind 1 calls app.ui3.A1_2.b with a G0.f_2, a label, a t0.r_2 and an id. Fields are
 * shared across kinds, so bitmap holds the t0.r_2 in kind 1, and payload holds either a Function1
 * or the label.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.gradient.ImageEditorUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageRenderAction implements Function2 {
    public final Object bitmap;
    public final Object target;
    public final Object payload;
    public final int kind;
    public final long id;
    public final int width;
    public final int height;

    public ImageRenderAction(G0.f_2 imageVector, String label, t0.r_2 modifier, long id, int width, int height) {
        this.kind = 1;
        this.target = imageVector;
        this.payload = label;
        this.bitmap = modifier;
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public ImageRenderAction(Function0 function0, long id, Function1 function1, Bitmap bitmap, int width, int height) {
        this.kind = 0;
        this.target = function0;
        this.id = id;
        this.payload = function1;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // In both kinds width, with its lowest bit set, goes through J, and height is
                // passed as the last int argument.
                ImageEditorUi.ShowColorMenu((Function0) this.target, this.id, (Function1) this.payload, (Bitmap) this.bitmap, composer, h0.b_2.J(this.width | 1), this.height);
                return Unit.INSTANCE;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                app.ui3.A1_2.b((G0.f_2) this.target, (String) this.payload, (t0.r_2) this.bitmap, this.id, composer2, h0.b_2.J(this.width | 1), this.height);
                return Unit.INSTANCE;
        }
    }
}
