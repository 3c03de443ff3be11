/*
 * Single Function0 that runs one of three actions chosen by state: a gradient fill over a bitmap,
 * a choice between setting a state holder and calling a two-argument callback, or clearing one
 * holder and passing a Profile on. The first constructor always selects the fill, and the second
 * takes state from its caller, where any value other than 0 or 1 runs the Profile branch.
 */
package app.effect2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import app.iconpack2.Profile;
import app.main.GlobalOptionsViewModel;

import h0.Y0_2;
import h0.a0;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateDrawTask implements Function0 {

    /**
     * The meaning of the Object fields depends on state, so each branch casts them to the types
     * its constructor stored.
     */
    public final int state;
    public final Object canvas;
    public final Object value;
    public final Object target;
    public final Object shader;
    public final boolean flag;

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                float bitmapWidth = ((Bitmap) this.value).getWidth();
                float bitmapHeight = ((Bitmap) this.value).getHeight();
                Paint paint = new Paint(1);
                paint.setShader((Shader) this.shader);
                if (!this.flag) {
                    // Mirrors ShaderPaintTask, except that the blend mode comes from the
                    // renderer's config.lighten and flag turns blending off.
                    paint.setXfermode(new PorterDuffXfermode((((EffectRenderer) this.target).config.lighten ? 1 : 0) != 0 ? PorterDuff.Mode.SCREEN : PorterDuff.Mode.MULTIPLY));
                }
                ((Canvas) this.canvas).drawRect(0.0f, 0.0f, bitmapWidth, bitmapHeight, paint);
                return Unit.INSTANCE;
            case 1:
                if (!this.flag) {
                    // With flag set nothing happens; otherwise a true value in the shader slot
                    // sets target to true, and false passes the options' updatedIds and isApplying
                    // to the callback.
                    if (((Boolean) ((Y0_2) this.shader).getValue()).booleanValue()) {
                        ((a0) this.target).setValue(true);
                    } else {
                        GlobalOptionsViewModel options = (GlobalOptionsViewModel) this.value;
                        ((Function2) this.canvas).invoke(options.updatedIds, options.isApplying);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((a0) this.shader).setValue(null);
                if (this.flag) {
                    ((Function1) this.canvas).invoke((Profile) this.value);
                } else {
                    ((a0) this.target).setValue((Profile) this.value);
                }
                return Unit.INSTANCE;
        }
    }
    public StateDrawTask(Canvas canvas, Bitmap bitmap, Shader shader, boolean flag, EffectRenderer renderer) {
        this.state = 0;
        this.canvas = canvas;
        this.value = bitmap;
        this.shader = shader;
        this.flag = flag;
        this.target = renderer;
    }

    public StateDrawTask(boolean flag, Function function, Object value, Y0_2 valueState, a0 targetState, int state) {
        this.state = state;
        this.value = value;
        this.shader = valueState;
        this.flag = flag;
        this.canvas = function;
        this.target = targetState;
    }
}
