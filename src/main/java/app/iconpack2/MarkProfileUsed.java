/*
 * Runs a two-argument update through statsDao.secondaryStatement in one transaction. The current
 * wall-clock time in milliseconds is bound first and the captured $timestamp second. The statement
 * is acquired from its SharedSQLiteStatement and released in a finally. invoke discards the
 * result, so the update is the only effect.
 */
package app.iconpack2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkProfileUsed extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository this$0;
    /**
     * The captured value is bound as the second statement argument. It is not the time that gets
     * written, because that time is read afresh in invokeSuspend.
     */
    public final long $timestamp;

    public MarkProfileUsed(long timestamp, PackRepository owner, Continuation completion) {
        super(2, completion);
        this.this$0 = owner;
        $timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PackRepository owner = this.this$0;
        return new MarkProfileUsed($timestamp, owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MarkProfileUsed markProfileUsed = (MarkProfileUsed) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        markProfileUsed.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        PackRepository owner = this.this$0;
        // The time is read when the coroutine runs, not when the lambda is built. For example, if
        // the lambda is built at 500 ms and runs at 1000 ms, 1000 is bound to argument 1.
        long timestamp = System.currentTimeMillis();
        final PackDaoHolder statsDao = owner.statsDao;
        final RoomDatabase database = statsDao.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearAdapter = statsDao.secondaryStatement;
        final SupportSQLiteStatement _stmt = clearAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, $timestamp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearAdapter.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
