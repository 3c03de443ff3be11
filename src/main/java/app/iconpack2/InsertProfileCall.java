/*
 * Inserts one Profile through the repository's iconPackDao as a coroutine body and returns the
 * long that insertProfile gives back. create copies the repository and profile into a fresh
 * instance for each continuation, and invoke runs it at once with Unit.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class InsertProfileCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository daos;
    public final Profile profile;

    public InsertProfileCall(PackRepository daos, Profile profile, Continuation continuation) {
        super(2, continuation);
        this.daos = daos;
        this.profile = profile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertProfileCall(this.daos, profile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertProfileCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long id = this.daos.iconPackDao.insertProfile(profile);
        // The id is boxed as a Long because invokeSuspend must return an Object.
        return new Long(id);
    }
}
