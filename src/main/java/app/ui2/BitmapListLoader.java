/*
 * Coroutine body that applies a list of overlays to a bitmap through ImageEditorUi.applyLayers and
 * returns that result, with no suspension point of its own.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.gradient.ImageEditorUi;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapListLoader extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final List overlays;

    /**
     * create passes this same bitmap reference and list reference to each new instance, so every
     * copy works on the same objects.
     */
    public BitmapListLoader(Bitmap bitmap, Continuation continuation, List list) {
        this.bitmap = bitmap;
        this.overlays = list;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapListLoader(this.bitmap, continuation, this.overlays);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit as
        // the resume value. The scope argument is cast but not kept.
        return ((BitmapListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any layer is applied.
        ResultKt.throwOnFailure(obj);
        return ImageEditorUi.applyLayers(this.bitmap, this.overlays);
    }
}
