/*
 * Wraps a one-shot load of the uploaded image list for a Context as a restartable suspend block.
 * invoke builds a fresh copy bound to the given continuation through create, then runs
 * invokeSuspend. invokeSuspend calls Z.f_2.T on its input and returns
 * ImageEditorUi.listUploadedImages(context) directly.
 */
package app.ui2;

import android.content.Context;

import app.gradient.ImageEditorUi;

public final class ContextLoader extends k5.i_2 implements r5.e_2 {
    public final Context context;

    public ContextLoader(Context context, i5.c_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final i5.c_2 create(Object obj, i5.c_2 continuation) {
        return new ContextLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextLoader) create((B5.C_2) obj, (i5.c_2) obj2)).invokeSuspend(e5.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j5.a_2 coroutineSingletons = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        return ImageEditorUi.listUploadedImages(this.context);
    }
}
