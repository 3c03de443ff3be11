/*
 * Holds a bitmap, two drawing arguments, two offsets and an integer, and replays them into
 * PickerComposables.AnimatedBitmapContent each time invoke runs with a composer.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.dialog.PickerComposables;
import h0.Composer;
import r5.Function2;
import u.P_2;
import v.O_2;

public final class BitmapPainter2 implements Function2 {
    public final Bitmap bitmap;
    public final O_2 paint;
    public final P_2 colorFilter;
    public final float offsetX;
    public final float offsetY;
    public final int filterQuality;

    public BitmapPainter2(Bitmap bitmap, O_2 paint, P_2 colorFilter, float offsetX, float offsetY, int filterQuality) {
        this.bitmap = bitmap;
        this.paint = paint;
        this.colorFilter = colorFilter;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.filterQuality = filterQuality;
    }

    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored integer is ORed with 1 before h0.b_2.J, so a stored 4 becomes J(5). The
        // second invoke argument is unboxed but not otherwise used, and the call always returns
        // the shared e5.s_2.a object.
        PickerComposables.AnimatedBitmapContent(this.bitmap, this.paint, this.colorFilter, this.offsetX, this.offsetY, composer, h0.b_2.J(this.filterQuality | 1));
        return e5.s_2.a;
    }
}
