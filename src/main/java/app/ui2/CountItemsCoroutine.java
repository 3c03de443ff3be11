/*
 * Coroutine body that counts the entries returned by app.work.FileUtils.listUploadedImages for the
 * captured Context and returns the count as an Integer.
 */
package app.ui2;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CountItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public CountItemsCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountItemsCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns the body's result itself, so the caller receives the Integer count rather
        // than Unit.
        return ((CountItemsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The whole list is built only to read its size, and an empty list gives 0. The body does
        // not suspend, so this runs on the thread that invokes it.
        int size = app.work.FileUtils.listUploadedImages(context).size();
        return Integer.valueOf(size);
    }
}
