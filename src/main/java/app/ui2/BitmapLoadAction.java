/*
 * Runs a one-step coroutine body that wraps the stored bitmap and flag in a BitmapIcon2 and hands
 * it, with the stored name, to the onResult callback. create copies the captured bitmap, flag,
 * name and callback into a new instance bound to the given continuation. invoke builds that
 * instance and runs its body at once.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.core.base.Unit;
import app.drawable.BitmapIcon2;
import app.exception.CoroutineScope;
import continuations.SuspendLambda2;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import util.ResultKt;

public final class BitmapLoadAction extends SuspendLambda2 implements Function2 {

    public final Function2 onResult;

    public final boolean iconFlag;

    public final String name;

    public final Bitmap bitmap;

    public BitmapLoadAction(Function2 function2, Bitmap bitmap, boolean iconFlag, String name, Continuation continuation) {
        super(2, continuation);
        this.onResult = function2;
        this.bitmap = bitmap;
        this.iconFlag = iconFlag;
        this.name = name;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Bitmap bitmap = this.bitmap;
        boolean iconFlag = this.iconFlag;
        String name = this.name;
        // The scope argument is ignored; only the continuation differs from this instance.
        return new BitmapLoadAction(this.onResult, bitmap, iconFlag, name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fresh copy is run rather than this one, so each call gets its own continuation.
        BitmapLoadAction bitmapLoadAction = (BitmapLoadAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        bitmapLoadAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed result, this rethrows it before the callback runs.
        ResultKt.throwOnFailure(obj);
        boolean iconFlag = this.iconFlag;
        Bitmap bitmap = this.bitmap;
        // The callback receives the new icon first and the name second.
        this.onResult.invoke(new BitmapIcon2(bitmap, iconFlag, 0.0F, 12), this.name);
        return Unit.INSTANCE;
    }
}
