package app.iconpack2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.exception.CoroutineScope;
import coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import sqlite.SupportStatement;
import suspend.SuspendLambda;
import util.ResultKt;

/**
 * Coroutine body that runs one bound write statement against the stats table for a single row id,
 * inside its own transaction.
 */
public final class DeleteByIdSuspend extends SuspendLambda implements Function2 {
    public final PackRepository repository;
    public final long rowId;

    public DeleteByIdSuspend(long j, PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = packRepository;
        this.rowId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteByIdSuspend(this.rowId, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteByIdSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(app.core.base.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApplicationStatDao applicationStatDao = this.repository.statsDao;
        long j = this.rowId;
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) applicationStatDao.database;
        // Throws if called from inside a suspending transaction, so this blocking write must not
        // be nested in one.
        roomDb.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (WriteStatement) applicationStatDao.upsertAdapter;
        // The acquired statement is shared and must go back through release in every path,
        // including when execute throws.
        SupportStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, j);
        try {
            // The transaction starts inside the outer try so the statement is still released if
            // beginTransaction fails.
            roomDb.beginTransaction();
            try {
                acquire.execute();
                // Without this mark, endTransaction rolls the write back.
                roomDb.setTransactionSuccessful();
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
        return app.core.base.Unit.INSTANCE;
    }
}
