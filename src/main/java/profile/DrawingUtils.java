/*
 * Runs each entry of a layout's item list against a canvas in order, and clamps a float alpha onto
 * a TextPaint.
 */
package profile;

import A0.Z_2;
import A0.t_2;
import A0.v_2;

import android.text.TextPaint;

import f1.o_2;
import f1.q_2;

import java.util.ArrayList;

import q1.l_2;

public abstract class DrawingUtils {
    public static final BooleanValue falseState = new BooleanValue(false);

    public static final void drawLayers(o_2 layout, v_2 canvas, t_2 brush, float alpha, Z_2 shadow, l_2 decoration, C0.e_2 style) {
        ArrayList items = layout.h;
        int i = 0;

        for(int size = items.size(); i < size; ++i) {
            q_2 item = (q_2)items.get(i);
            // After each item draws, its c() value goes to canvas.j as the second argument, so
            // every later item runs after that call.
            item.a.h(canvas, brush, alpha, shadow, decoration, style);
            canvas.j(0.0F, item.a.c());
        }

    }

    public static final void setPaintAlpha(TextPaint paint, float alpha) {
        // NaN leaves the paint unchanged. Otherwise alpha is clamped to 0..1 and scaled, so 0.5
        // gives round(127.5) = 128 and 1.7 gives 255.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }

            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255));
        }

    }
}
