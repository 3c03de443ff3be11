package app.main;

import android.graphics.Bitmap;
import app.gradient.ImageEditorUi;

/**
 * Saves `bitmap` through the view model's app context and returns the result, or null when saving
 * fails.
 */
public final class BitmapSaveSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object scope;
    public final SvgImportViewModel viewModel;
    public final Bitmap bitmap;

    public BitmapSaveSuspend(SvgImportViewModel svgImportViewModel, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        this.viewModel = svgImportViewModel;
        this.bitmap = bitmap;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BitmapSaveSuspend bitmapSaveSuspend = new BitmapSaveSuspend(this.viewModel, this.bitmap, continuation);
        // The scope is stored on the new instance, because `invokeSuspend` reads it from this
        // field, not from its argument.
        bitmapSaveSuspend.scope = obj;
        return bitmapSaveSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapSaveSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        SvgImportViewModel svgImportViewModel = this.viewModel;
        Bitmap bitmap = this.bitmap;
        // Any throwable from saving, not only exceptions, is wrapped by `q` into a failure value
        // instead of being thrown to the caller.
        try {
            outcome = ImageEditorUi.saveBitmapToFile(svgImportViewModel.appContext, bitmap);
        } catch (Throwable th) {
            outcome = Z.f_2.q(th);
        }
        // a failed save yields null
        if (outcome instanceof kotlin.Result.Failure) {
            return null;
        }
        return outcome;
    }
}
