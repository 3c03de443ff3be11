/*
 * Coroutine body that, given a scope, returns the result of ImageEditorUi.listUploadedImages for
 * the captured Context. create copies the Context into a fresh instance bound to the new
 * continuation. invoke runs that fresh instance with Unit, so each call starts from a clean state.
 */
package app.ui2;

import android.content.Context;
import app.gradient.ImageEditorUi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextLambda extends SuspendLambda implements Function2 {
    public final Context $context;

    public ContextLambda(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextLambda(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here; otherwise the lookup runs directly and its
        // value is returned with no suspension point.
        ResultKt.throwOnFailure(obj);
        return ImageEditorUi.listUploadedImages(this.$context);
    }
}
