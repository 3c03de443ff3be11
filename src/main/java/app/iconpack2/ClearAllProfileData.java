/*
 * Replaces stored profile data wholesale as a one-argument suspend lambda. invokeSuspend first
 * runs a prepared statement from appDao and then one from iconPackDao, each in its own
 * transaction. It then inserts each captured profile through iconPackDao and the captured items
 * through appDao.insertAll. Because the statements run first, the inserted rows are written after
 * whatever those statements change.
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

public final class ClearAllProfileData extends SuspendLambda implements Function1<Object, Object> {
    public final PackRepository this$0;
    public final ArrayList $entries;
    public final ArrayList $items;

    public ClearAllProfileData(PackRepository owner, ArrayList entries, ArrayList items, Continuation completion) {
        super(1, completion);
        this.this$0 = owner;
        $entries = entries;
        $items = items;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearAllProfileData(this.this$0, $entries, $items, continuation);
    }

    @Override
    public final Object invoke(Object p1) {
        ClearAllProfileData clearAllProfileData = (ClearAllProfileData) create((Continuation) p1);
        clearAllProfileData.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);

        final PackRepository2 appDao = this.this$0.appDao;
        final RoomDatabase appDatabase = appDao.source;
        appDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement pendingResult = appDao.resultHolder;
        // The statement is borrowed from a SharedSQLiteStatement and must be handed back. The
        // outer finally releases it even if the transaction throws.
        final SupportSQLiteStatement appStmt = pendingResult.acquire();
        try {
            appDatabase.beginTransaction();
            try {
                appStmt.executeUpdateDelete();
                // The transaction is marked successful only after executeUpdateDelete returns. If
                // that call throws, endTransaction runs without the mark and the change is rolled
                // back.
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            pendingResult.release(appStmt);
        }

        // The second statement follows the same acquire, transaction and release steps, on the
        // database held by iconPackDao.
        final ProfileDao iconPackDao = this.this$0.iconPackDao;
        final RoomDatabase profileDatabase = iconPackDao.idList;
        profileDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement flagList = iconPackDao.flagList;
        final SupportSQLiteStatement profileStmt = flagList.acquire();
        try {
            profileDatabase.beginTransaction();
            try {
                profileStmt.executeUpdateDelete();
                profileDatabase.setTransactionSuccessful();
            } finally {
                profileDatabase.endTransaction();
            }
        } finally {
            flagList.release(profileStmt);
        }

        // Inserts one profile per call, and an empty list inserts nothing. An element that is not
        // a Profile throws ClassCastException at this loop.
        for (Profile profile : (ArrayList<Profile>) $entries) {
            iconPackDao.insertProfile(profile);
        }

        this.this$0.appDao.insertAll($items);
        return Unit.INSTANCE;
    }
}
