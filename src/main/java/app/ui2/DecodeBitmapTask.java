/*
 * A coroutine body that decodes the captured image file into an Android Bitmap at reduced
 * resolution. invoke makes a fresh copy through create for the given continuation and runs
 * invokeSuspend. invokeSuspend never suspends and returns the decoded bitmap directly.
 */
package app.ui2;

import android.graphics.BitmapFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.File;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DecodeBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public DecodeBitmapTask(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeBitmapTask(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is rethrown before any decoding starts.
        kotlin.ResultKt.throwOnFailure(obj);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 2 halves each dimension. For example, a 1000x800 image decodes as
        // 500x400, a quarter of the pixels.
        options.inSampleSize = 2;
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null
        // becomes the coroutine's result.
        return BitmapFactory.decodeFile(this.file.getAbsolutePath(), options);
    }
}
