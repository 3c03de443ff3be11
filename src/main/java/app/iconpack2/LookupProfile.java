/*
 * Reads one profile by id as a two-argument suspend lambda. invoke only casts the scope it is
 * given, and invokeSuspend returns whatever iconPackDao.getProfile yields for the captured id.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LookupProfile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository this$0;
    public final long $profileId;

    /**
     * The constructor takes the id before the repository, and create keeps that order.
     */
    public LookupProfile(long profileId, PackRepository owner, Continuation completion) {
        super(2, completion);
        this.this$0 = owner;
        $profileId = profileId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PackRepository owner = this.this$0;
        return new LookupProfile($profileId, owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unlike the write lambdas, this invoke returns the result of invokeSuspend, so the caller
        // receives the looked-up profile value.
        return ((LookupProfile) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        return this.this$0.iconPackDao.getProfile($profileId);
    }
}
