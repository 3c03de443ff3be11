/*
 * Deferred draw step that fills a bitmap-sized rectangle with a gradient built from a colorizer
 * style, blended onto what is already drawn unless tile mode is on.
 */
package app.effect2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import app.gradient.ImageEditorUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShaderPaintTask implements Function0<Unit> {
    public final Canvas canvas;
    public final Bitmap bitmap;
    public final boolean tileMode;
    public final ColorizerStyle params;
    public final int width;
    public final int height;
    public final Rect clipRect;
    public ShaderPaintTask(Canvas canvas, Bitmap bitmap, boolean tileMode, ColorizerStyle params, int width, int height, Rect clipRect) {
        this.canvas = canvas;
        this.bitmap = bitmap;
        this.tileMode = tileMode;
        this.params = params;
        this.width = width;
        this.height = height;
        this.clipRect = clipRect;
    }

    @Override
    public final Unit invoke() {
        Shader shader;
        float width = this.bitmap.getWidth();
        float bitmapHeight = this.bitmap.getHeight();
        Paint paint = new Paint(1);
        // The gradient is laid out over the width and height fields, while the rectangle drawn
        // below uses the bitmap's size.
        shader = ImageEditorUi.createGradientShader(this.params.buildColors(), this.params.getGradientType(), this.params.getGradientAngle(), this.width, this.height, this.params.getGradientPositions());
        if (this.clipRect != null) {
            Matrix matrix = new Matrix();
            // Shifts the gradient so the clip rectangle's top-left sits at the canvas origin; with
            // left 10 and top 20, gradient point (10,20) is drawn at (0,0).
            matrix.setTranslate(-this.clipRect.left, -this.clipRect.top);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        if (!this.tileMode) {
            // Outside tile mode the fill brightens with SCREEN when lighten is set and darkens
            // with MULTIPLY otherwise; in tile mode the Paint's default source-over draws the
            // gradient on top.
            paint.setXfermode(new PorterDuffXfermode(this.params.getLighten() ? PorterDuff.Mode.SCREEN : PorterDuff.Mode.MULTIPLY));
        }
        this.canvas.drawRect(0.0f, 0.0f, width, bitmapHeight, paint);
        return Unit.INSTANCE;
    }
}
