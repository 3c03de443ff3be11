/*
 * Wraps one file path in a restartable coroutine body whose only work is decoding that file into a
 * bitmap. create copies the path into a fresh instance for each new continuation. invoke builds
 * such an instance and runs its body at once with Unit, returning whatever the body returns.
 */
package app.ui2;

import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapFileDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $path;

    public BitmapFileDecoder(String str, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapFileDecoder(this.$path, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BitmapFileDecoder) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any file access happens.
        ResultKt.throwOnFailure(obj);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers receive null rather than an exception. The body has no suspension point, so this
        // value is returned directly.
        return BitmapFactory.decodeFile(this.$path);
    }
}
