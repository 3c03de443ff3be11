/*
 * Coroutine body that hands a list of packs to the owning PackRepository's trashDao.deletePacks,
 * and skips that call when the list is empty. The constructor stores the list and the repository.
 * create builds a fresh instance with the same two references for a new continuation. invoke runs
 * create and then invokeSuspend, and returns Unit. The body never returns the suspended marker, so
 * it finishes within one invokeSuspend call.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DeleteUnusedPacks extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList packs;
    public final PackRepository owner;

    public DeleteUnusedPacks(PackRepository packRepository, Continuation continuation, ArrayList arrayList) {
        super(2, continuation);
        this.packs = arrayList;
        this.owner = packRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.packs;
        return new DeleteUnusedPacks(this.owner, continuation, arrayList);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteUnusedPacks deleteUnusedPacks = (DeleteUnusedPacks) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteUnusedPacks.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into this coroutine carries a failure, so no deletion is
        // attempted in that case.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = this.packs;
        boolean isEmpty = arrayList.isEmpty();
        // An empty list makes no DAO call at all, so deletePacks only ever sees at least one pack.
        if (!isEmpty) {
            this.owner.trashDao.deletePacks(arrayList);
        }
        return Unit.INSTANCE;
    }
}
