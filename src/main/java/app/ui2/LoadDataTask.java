/*
 * A coroutine body that calls load on the captured Icon and returns the result. invoke makes a
 * fresh instance through create for each continuation and runs invokeSuspend, which does not
 * suspend on its own.
 */
package app.ui2;

import B5.CoroutineScope;
import app.drawable.Icon;
import app.core.base.Unit;
import i5.Continuation;
import j5.CoroutineSingletons;
import k5.SuspendLambda;
import r5.Function2;
import Z.ResultKt;

public final class LoadDataTask extends SuspendLambda implements Function2 {
    public final Icon session;

    public LoadDataTask(Icon icon, Continuation continuation) {
        super(2, continuation);
        this.session = icon;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDataTask(this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDataTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result holds a failure, it is rethrown before load is called.
        ResultKt.throwOnFailure(obj);
        Icon icon = this.session;
        int classFlags = Icon.CLASS_FLAGS;
        return icon.load();
    }
}
