/*
 * Carries one bitmap and one ColorizerStyle into a deferred step: create copies both into a new
 * instance tied to the given continuation, invoke goes through create and then invokeSuspend, and
 * invokeSuspend returns the result of ImageEditorUi.applyStyleToBitmap on the stored pair with
 * null as its third argument.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.effect2.ColorizerStyle;
import app.gradient.ImageEditorUi;

public final class BitmapLoader extends k5.i_2 implements r5.e_2 {

    public final Bitmap bitmap;

    public final ColorizerStyle style;

    public BitmapLoader(Bitmap bitmap, ColorizerStyle style, i5.c_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.style = style;
    }

    @Override
    public final i5.c_2 create(Object obj, i5.c_2 continuation) {
        return new BitmapLoader(this.bitmap, this.style, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoader) create((B5.C_2) obj, (i5.c_2) obj2)).invokeSuspend(e5.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        return ImageEditorUi.applyStyleToBitmap(this.bitmap, this.style, null);
    }
}
