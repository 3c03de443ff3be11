/*
 * Runs the shared SQL statement held by the repository's statsDao once, with the captured row id
 * bound to its first parameter, inside a Room transaction, and returns Unit. The statement comes
 * from a SharedSQLiteStatement, so it is acquired before use and handed back in a finally block
 * even when the transaction fails.
 */
package app.iconpack2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class DeleteByIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository repository;
    public final long rowId;

    public DeleteByIdSuspend(long j, PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = packRepository;
        this.rowId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The row id and repository are copied into the new instance, so each run binds the same
        // id.
        return new DeleteByIdSuspend(this.rowId, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteByIdSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PackDaoHolder applicationStatDao = this.repository.statsDao;
        long j = this.rowId;
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) applicationStatDao.database;
        roomDb.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = applicationStatDao.auxiliaryStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The statement's first placeholder receives rowId before the transaction opens.
        acquire.bindLong(1, j);
        try {
            roomDb.beginTransaction();
            try {
                acquire.execute();
                // Marked successful only after execute returns; if execute throws, endTransaction
                // runs without this mark and the change is rolled back.
                roomDb.setTransactionSuccessful();
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            // The outer finally gives the statement back even when beginTransaction itself throws.
            sharedSQLiteStatement.release(acquire);
        }
        return kotlin.Unit.INSTANCE;
    }
}
