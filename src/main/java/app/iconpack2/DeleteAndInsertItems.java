/*
 * Deletes by one profile id and then inserts the captured items through colorDao, a TypedHolder
 * whose untyped fields are cast where they are used. owner is cast to the RoomDatabase, target to
 * the SharedSQLiteStatement and helper to the TagDao that does the insert. The statement, bound to
 * the id, runs in one transaction and is then released. The items are inserted afterwards in a
 * second, separate transaction.
 */
package app.iconpack2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class DeleteAndInsertItems extends SuspendLambda implements Function1<Object, Object> {
    public final PackRepository this$0;
    public final long $profileId;
    public final ArrayList $items;

    public DeleteAndInsertItems(PackRepository owner, long profileId, ArrayList items, Continuation completion) {
        super(1, completion);
        this.this$0 = owner;
        $profileId = profileId;
        $items = items;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DeleteAndInsertItems(this.this$0, $profileId, $items, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        DeleteAndInsertItems deleteAndInsertItems = (DeleteAndInsertItems) create((Continuation) p1);
        deleteAndInsertItems.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);

        final TypedHolder colorDao = this.this$0.colorDao;
        // If owner or target holds another type, ClassCastException is thrown at its cast, before
        // the statement runs.
        final RoomDatabase database = (RoomDatabase) colorDao.owner;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement holderState = (SharedSQLiteStatement) colorDao.target;
        final SupportSQLiteStatement _stmt = holderState.acquire();
        int _argIndex = 1;
        // Binds the profile id to the first placeholder, index 1 as SQLite counts them, before the
        // transaction starts.
        _stmt.bindLong(_argIndex, $profileId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            holderState.release(_stmt);
        }

        RoomDatabase insertDatabase = (RoomDatabase) colorDao.owner;
        insertDatabase.assertNotSuspendingTransaction();
        // The insert gets its own transaction, so the captured items are written together or, on
        // failure, not at all.
        insertDatabase.beginTransaction();
        try {
            ((TagDao) colorDao.helper).insert($items);
            insertDatabase.setTransactionSuccessful();
        } finally {
            insertDatabase.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
