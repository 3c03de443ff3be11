/*
 * Deferred draw step that paints a bitmap at the canvas origin, optionally as a mask, and at half
 * size around a pivot when the owning renderer's config asks for it.
 */
package app.effect2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScaledDrawTask implements Function0<Unit> {
    public final EffectRenderer owner;
    public final Canvas canvas;
    public final float pivotX;
    public final float pivotY;
    public final Bitmap bitmap;
    public final boolean masked;
    public ScaledDrawTask(EffectRenderer owner, Canvas canvas, float pivotX, float pivotY, Bitmap bitmap, boolean masked) {
        this.owner = owner;
        this.canvas = canvas;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.bitmap = bitmap;
        this.masked = masked;
    }

    @Override
    public final Unit invoke() {
        // Flag 3 turns on anti-aliasing and bitmap filtering; DST_IN keeps the existing canvas
        // pixels only where the bitmap has alpha.
        Paint paint = new Paint(3);
        if (this.masked) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        if (this.owner.config.halfScale) {
            // save and restore confine the scale to this one draw; with pivot (100,100), bitmap
            // pixel (0,0) lands at (50,50).
            this.canvas.save();
            this.canvas.scale(0.5f, 0.5f, this.pivotX, this.pivotY);
            this.canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, paint);
            this.canvas.restore();
        } else {
            this.canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, paint);
        }
        return Unit.INSTANCE;
    }
}
