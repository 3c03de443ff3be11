/*
 * Replaces the items stored for one profile id as a one-argument suspend lambda. invokeSuspend
 * calls appDao.delete with the captured id and then appDao.insertAll with the captured items, in
 * that order. create copies the captured values into a new instance bound to the given
 * continuation.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ClearAndInsertItems extends SuspendLambda implements Function1<Object, Object> {
    public final PackRepository this$0;
    public final long $profileId;
    public final ArrayList $items;

    public ClearAndInsertItems(PackRepository owner, long profileId, ArrayList items, Continuation completion) {
        super(1, completion);
        this.this$0 = owner;
        $profileId = profileId;
        $items = items;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearAndInsertItems(this.this$0, $profileId, $items, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        ClearAndInsertItems clearAndInsertItems = (ClearAndInsertItems) create((Continuation) p1);
        clearAndInsertItems.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        // The delete must come first so that the captured items are inserted after appDao.delete
        // has run for this id.
        this.this$0.appDao.delete($profileId);
        this.this$0.appDao.insertAll($items);
        return Unit.INSTANCE;
    }
}
