package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Both variant branches make the identical call, so variant currently has no effect on what is
 * drawn.
 */
public final class BitmapPainter implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Bitmap first;
    public final Bitmap second;
    public final List layers;
    public final kotlin.jvm.functions.Function1 onStep;
    public final kotlin.jvm.functions.Function3 callback;

    /**
     * changedFlags is accepted but not stored; the call always passes J(1) instead.
     */
    public BitmapPainter(Bitmap first, Bitmap second, List layers, kotlin.jvm.functions.Function1 onStep, kotlin.jvm.functions.Function3 callback, int changedFlags, int variant) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                t5.a_2.p(this.first, this.second, this.layers, this.onStep, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                t5.a_2.p(this.first, this.second, this.layers, this.onStep, this.callback, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
