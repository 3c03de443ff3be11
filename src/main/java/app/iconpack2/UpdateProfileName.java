/*
 * Renames one profile as a two-argument suspend lambda. invokeSuspend binds the captured name as
 * argument 1 and the captured id as argument 2 of statsDao.updateAdapter, runs it in one
 * transaction, and then releases it. invoke builds a fresh copy through create and discards the
 * result.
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

public final class UpdateProfileName extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository this$0;
    public final long $profileId;
    public final String $name;

    public UpdateProfileName(PackRepository owner, long profileId, String name, Continuation completion) {
        super(2, completion);
        this.this$0 = owner;
        $profileId = profileId;
        $name = name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        long profileId = $profileId;
        String name = $name;
        return new UpdateProfileName(this.this$0, profileId, name, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateProfileName updateProfileName = (UpdateProfileName) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        updateProfileName.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        final PackDaoHolder statsDao = this.this$0.statsDao;
        final RoomDatabase database = statsDao.database;
        // Throws if this thread is already inside a suspending Room transaction, instead of
        // running this blocking write within it.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement updateAdapter = statsDao.updateAdapter;
        final SupportSQLiteStatement _stmt = updateAdapter.acquire();
        int _argIndex = 1;
        // The binding order, name to 1 and id to 2, must stay in step with the placeholders in the
        // SQL held by updateAdapter.
        _stmt.bindString(_argIndex, $name);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, $profileId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // The commit is marked only after the update returns. An exception skips the mark,
                // and endTransaction rolls the update back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateAdapter.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
