/*
 * Stores two bitmaps, a layer list and two callbacks, and on each invoke hands all five to
 * t5.a_2.p, together with the first argument cast to the composer type and the value h0.b_2.J(1),
 * then returns e5.s_2.a; the second argument is never read.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

public final class BitmapPainter implements r5.e_2 {
    public final int variant;
    public final Bitmap first;
    public final Bitmap second;
    public final List layers;
    public final r5.c_2 onStep;
    public final r5.f_2 callback;

    public BitmapPainter(Bitmap first, Bitmap second, List layers, r5.c_2 onStep, r5.f_2 callback, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.layers = layers;
        this.onStep = onStep;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The cast fails with ClassCastException if anything but an h0.s_2 is passed as
                // the first argument.
                h0.s_2 composer = (h0.s_2) obj;
                t5.a_2.p(this.first, this.second, this.layers, this.onStep, this.callback, composer, h0.b_2.J(1));
                return e5.s_2.a;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                t5.a_2.p(this.first, this.second, this.layers, this.onStep, this.callback, composer2, h0.b_2.J(1));
                return e5.s_2.a;
        }
    }
}
