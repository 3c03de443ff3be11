/*
 * Captures every argument for EditorComposables.imageList at construction and replays them with
 * the supplied composer on each invocation, returning the Unit singleton. The list, an index,
 * callbacks, two colorizer styles, a modifier, a flag, a bitmap and two composable slots are
 * forwarded in order. The three trailing ints become the final arguments.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.effect2.ColorizerStyle;
import app.work.EditorComposables;

import java.util.List;

public final class ImageListInvoker implements r5.Function2 {
    public final List f$0;
    public final int f$1;
    public final r5.c_2 f$2;
    public final ColorizerStyle f$3;
    public final ColorizerStyle f$4;
    public final r5.c_2 f$5;
    public final r5.c_2 f$6;
    public final t0.r_2 f$7;
    public final boolean f$8;
    public final Bitmap f$9;
    public final r5.Function2 f$10;
    public final r5.Function2 f$11;
    public final int f$12;
    public final int f$13;
    public final int f$14;

    /**
     * Fields f$0 to f$11 follow imageList's parameter order, so each field number matches its
     * argument position.
     */
    public ImageListInvoker(List list, int i, r5.c_2 function1, ColorizerStyle colorizerStyle, ColorizerStyle colorizerStyle2, r5.c_2 function12, r5.c_2 function13, t0.r_2 modifier, boolean z, Bitmap bitmap, r5.Function2 function2, r5.Function2 function22, int i2, int i3, int i4) {
        this.f$0 = list;
        this.f$1 = i;
        this.f$2 = function1;
        this.f$3 = colorizerStyle;
        this.f$4 = colorizerStyle2;
        this.f$5 = function12;
        this.f$6 = function13;
        this.f$7 = modifier;
        this.f$8 = z;
        this.f$9 = bitmap;
        this.f$10 = function2;
        this.f$11 = function22;
        this.f$12 = i2;
        this.f$13 = i3;
        this.f$14 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        h0.Composer composer = (h0.Composer) obj;
        ((Integer) changed).intValue();
        // The first trailing int is OR-ed with 1 before h0.b_2.J, so 4 becomes 5 and 5 stays 5.
        // The second goes through h0.b_2.J unchanged, and the third is passed as is.
        EditorComposables.imageList(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, composer, h0.b_2.J(this.f$12 | 1), h0.b_2.J(this.f$13), this.f$14);
        return app.core.base.Unit.INSTANCE;
    }
}
