package app.iconpack2;

import android.database.Cursor;

import app.core.base.Unit;
import app.exception.CoroutineScope;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda2;
import functions.Function2;
import util.CursorUtils;
import util.MathUtils;
import util.ResultKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Coroutine body that returns the BuiltIcon rows for one profileId. The id is copied into each new
 * instance by create, so every run queries the same profile.
 */
public final class BuiltIconsLoader extends SuspendLambda2 implements Function2 {
    public final PackRepository daos;
    public final long profileId;

    public BuiltIconsLoader(long profileId, PackRepository daos, Continuation continuation) {
        super(2, continuation);
        this.daos = daos;
        this.profileId = profileId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BuiltIconsLoader(profileId, this.daos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BuiltIconsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final TypedHolder typedHolder = this.daos.colorDao;
        // The 1 is the number of bind arguments and matches the single placeholder; bind positions
        // start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM BuiltIcon WHERE profileId = ?");
        query.bindLong(1, this.profileId);
        RoomDatabase database = (ZalmerenPackDatabase_Impl) typedHolder.owner;
        // Room throws if this blocking read is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = MathUtils.query(database, query, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "profileId");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "packageName");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "activityName");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "iconHash");
            // A profileId with no rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BuiltIcon(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
