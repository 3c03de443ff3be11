/*
 * Resets the stored presets. invokeSuspend runs the prepared statement held by presetDao in one
 * transaction and releases it. It then inserts each captured ColorPreset through
 * presetDao.insertEntry. The statement and the inserts do not share a transaction.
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

public final class DeleteEntries extends SuspendLambda implements Function1<Object, Object> {
    public final PackRepository this$0;
    public final ArrayList $entries;

    /**
     * The parameters come in the order owner, continuation, entries, and create passes them in
     * that same order.
     */
    public DeleteEntries(PackRepository owner, Continuation completion, ArrayList entries) {
        super(1, completion);
        this.this$0 = owner;
        $entries = entries;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        ArrayList entries = $entries;
        return new DeleteEntries(this.this$0, continuation, entries);
    }

    @Override
    public final Object invoke(Object p1) {
        DeleteEntries deleteEntries = (DeleteEntries) create((Continuation) p1);
        deleteEntries.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);

        final PackSyncer presetDao = this.this$0.presetDao;
        final RoomDatabase database = presetDao.owner;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement holder = presetDao.holder;
        // The acquired statement is released in the outer finally even when the transaction fails,
        // so the holder gets it back.
        final SupportSQLiteStatement _stmt = holder.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            holder.release(_stmt);
        }

        // Makes one insertEntry call per preset, in list order. An empty list leaves only the
        // effect of the statement.
        for (ColorPreset entry : (ArrayList<ColorPreset>) $entries) {
            this.this$0.presetDao.insertEntry(entry);
        }

        return Unit.INSTANCE;
    }
}
