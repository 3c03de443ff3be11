/*
 * Removes an entry in two steps unless its id is 1: appDao.delete runs first, then the shared
 * statement held by the repository's iconPackDao executes with the same id bound, inside a Room
 * transaction. Only the second step is wrapped in the transaction opened here, and Unit is
 * returned in every case.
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

public final class DeleteEntrySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $rowId;
    public final PackRepository this$0;

    public DeleteEntrySuspend(long j, PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.$rowId = j;
        this.this$0 = packRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteEntrySuspend(this.$rowId, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteEntrySuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long j = this.$rowId;
        // Row 1 is the default entry and is never deleted.
        if (j != 1) {
            // Example: with $rowId 5 both steps run; with $rowId 1 neither runs and Unit is still
            // returned.
            this.this$0.appDao.delete(j);
            ProfileDao profileDao = this.this$0.iconPackDao;
            // Read again from the field; it equals j, already known not to be 1.
            long j2 = this.$rowId;
            RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) profileDao.idList;
            roomDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement deleteStatement = profileDao.prefsList;
            SupportSQLiteStatement acquire = deleteStatement.acquire();
            acquire.bindLong(1, j2);
            try {
                roomDb.beginTransaction();
                try {
                    acquire.execute();
                    // If execute throws, endTransaction runs without this mark and the statement's
                    // change is rolled back, while appDao.delete above has already run.
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
            } finally {
                // Gives the statement back to its shared holder whether or not the transaction
                // succeeded.
                deleteStatement.release(acquire);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
