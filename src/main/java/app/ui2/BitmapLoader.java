package app.ui2;

import android.graphics.Bitmap;

import app.effect2.ColorizerStyle;
import app.ui2.ImageEditorUi;

/**
 * Coroutine body that styles one bitmap; create copies the captured bitmap and style into a fresh
 * instance per continuation.
 */
public final class BitmapLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Bitmap bitmap;

    public final ColorizerStyle style;

    public BitmapLoader(Bitmap bitmap, ColorizerStyle style, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.style = style;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BitmapLoader(this.bitmap, this.style, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // T checks the resumed value first; there is no suspension point, so the result is
        // returned directly.
        kotlin.ResultKt.throwOnFailure(obj);
        // Passes null as the third argument to applyStyleToBitmap.
        return ImageEditorUi.applyStyleToBitmap(this.bitmap, this.style, null);
    }
}
