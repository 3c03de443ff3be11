/*
 * Loads every BuiltIcon row for one profile as a coroutine body. invoke builds a fresh copy bound
 * to the caller's continuation through create, and invokeSuspend then runs one blocking Room query
 * and maps each cursor row to a BuiltIcon. The profile id and the repository are set at
 * construction and copied into each new instance, so the query always uses the id given to the
 * constructor. The result is an ArrayList, which is empty when no row matches.
 */
package app.iconpack2;

import android.database.Cursor;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class BuiltIconsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The scope argument is only cast and never read; Unit is passed because the body takes no
        // resumed value.
        return ((BuiltIconsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, before any database work starts.
        ResultKt.throwOnFailure(obj);
        final TypedHolder typedHolder = this.daos.colorDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BuiltIcon WHERE profileId = ?", 1);
        // Bind indices are 1-based, so index 1 fills the single placeholder in the WHERE clause.
        query.bindLong(1, this.profileId);
        RoomDatabase database = (ZalmerenPackDatabase_Impl) typedHolder.owner;
        // Room rejects this blocking read when it is made from inside a suspending transaction on
        // the calling thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Each lookup throws if the column is absent and runs once, so the loop reads by
            // position; the column order matches the BuiltIcon constructor arguments.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "activityName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "iconHash");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BuiltIcon(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even when mapping a row throws, so
            // the query object goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
