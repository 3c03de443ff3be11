/*
 * Deletes rows by one id inside a Room transaction, using the shared statement kept in the preset
 * DAO's buffer field instead of compiling new SQL. invoke creates a fresh copy bound to the
 * continuation, runs it and returns Unit. The id passed to the constructor is copied into each
 * copy.
 */
package app.iconpack2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DeleteByIdCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository daos;
    public final long id;

    public DeleteByIdCall(long id, PackRepository daos, Continuation continuation) {
        super(2, continuation);
        this.daos = daos;
        this.id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteByIdCall(id, this.daos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteByIdCall call = (DeleteByIdCall) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit is returned directly, since the delete yields no
        // value here.
        call.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final PackSyncer packSyncer = this.daos.presetDao;
        RoomDatabase database = (ZalmerenPackDatabase_Impl) packSyncer.owner;
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleteStatement = (DeleteStatement) packSyncer.buffer;
        // acquire hands back Room's shared compiled statement, so the outer finally must release
        // it whatever happens, even if beginTransaction throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, this.id);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction makes it commit; if executeUpdateDelete
                // throws, this step is skipped and endTransaction rolls the change back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
