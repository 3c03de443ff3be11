package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.drawable.Icon;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads an icon on the coroutine that runs it and returns the result of load().
 */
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
        kotlin.ResultKt.throwOnFailure(obj);
        Icon icon = this.session;
        // Reading CLASS_FLAGS only makes sure Icon's class is initialized before load() is called.
        int classFlags = Icon.CLASS_FLAGS;
        return icon.load();
    }
}
