/*
 * A coroutine body that saves a bitmap through ImageEditorUi.saveBitmapToFile, using the view
 * model's application context. create copies the view model and bitmap into a fresh instance and
 * keeps the scope argument on it, and invoke creates and runs that instance at once. A throwable
 * from the save is wrapped by Z.f_2.q, and a wrapped failure (e5.i_2) comes back as null rather
 * than propagating.
 */
package app.main;

import android.graphics.Bitmap;
import app.gradient.ImageEditorUi;

public final class BitmapSaveSuspend extends k5.i_2 implements r5.e_2 {
    public Object scope;
    public final SvgImportViewModel viewModel;
    public final Bitmap bitmap;

    public BitmapSaveSuspend(SvgImportViewModel svgImportViewModel, Bitmap bitmap, i5.c_2 continuation) {
        this.viewModel = svgImportViewModel;
        this.bitmap = bitmap;
        super(2, continuation);
    }

    @Override
    public final i5.c_2 create(Object obj, i5.c_2 continuation) {
        BitmapSaveSuspend bitmapSaveSuspend = new BitmapSaveSuspend(this.viewModel, this.bitmap, continuation);
        bitmapSaveSuspend.scope = obj;
        return bitmapSaveSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapSaveSuspend) create((B5.C_2) obj, (i5.c_2) obj2)).invokeSuspend(e5.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        B5.C_2 coroutineScope = (B5.C_2) this.scope;
        SvgImportViewModel svgImportViewModel = this.viewModel;
        Bitmap bitmap = this.bitmap;
        try {
            // The save runs directly in this frame with no suspension point, so this body never
            // returns the suspended marker.
            outcome = ImageEditorUi.saveBitmapToFile(svgImportViewModel.appContext, bitmap);
        } catch (Throwable th) {
            outcome = Z.f_2.q(th);
        }
        // a failed save yields null
        if (outcome instanceof e5.i_2) {
            return null;
        }
        return outcome;
    }
}
