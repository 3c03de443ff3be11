/*
 * Loads every row of the DbApplication table into a list of DbApplication objects, as a coroutine
 * body run against the repository's app DAO. invoke casts its two arguments to a CoroutineScope
 * and a Continuation, asks create for a fresh instance bound to the same repository, and runs
 * invokeSuspend on it with Unit. invokeSuspend does all its work in one blocking pass and returns
 * the list directly, so it never hands back the suspended marker. The cursor and the pooled query
 * are both freed before it returns or throws.
 */
package app.iconpack2;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class AllAppsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Repository whose appDao supplies the database; create passes it unchanged to each new
     * instance.
     */
    public final PackRepository this$0;

    public AllAppsQuery(PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = packRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AllAppsQuery(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // fails here with ClassCastException.
        return ((AllAppsQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        int i2;
        int i3;
        boolean z;
        boolean z2;
        boolean z3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; on a normal start the value is Unit and
        // this does nothing.
        ResultKt.throwOnFailure(obj);
        PackRepository2 appDao = this.this$0.appDao;
        // Dereferences appDao so a null DAO fails here with NullPointerException before any query
        // is taken.
        appDao.getClass();
        // Takes a query with zero bind arguments from Room's shared pool; it must be given back
        // through release, which the finally block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DbApplication", 0);
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) appDao.source;
        // Room's guard against running this blocking read inside a suspending transaction.
        roomDb.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDb, acquire, false);
        try {
            // Each lookup throws if the column is absent, so a table lacking any of these eighteen
            // names fails before a single row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "packageName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "activityName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isAdaptiveIcon");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isXml");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "drawable");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "calendarEnabled");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "calendarPrefix");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "calendarPackName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "sourcePackName");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sourceDrawableName");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isCustomIcon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isLegacyIcon");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "baseDrawable");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "baseIsAdaptiveIcon");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "baseIsXml");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "sourceUrl");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isFallbackIcon");
            // Presized to the row count; an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                boolean z4 = false;
                // Boolean columns are stored as integers and any non-zero value reads as true, so
                // 1 or 2 give true and 0 gives false. The i, i2 and i3 copies carry column indexes
                // through the loop without changing their values.
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    i2 = columnIndexOrThrow2;
                    z = true;
                } else {
                    i2 = columnIndexOrThrow2;
                    z = false;
                }
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    i = columnIndexOrThrow;
                    z2 = true;
                } else {
                    i = columnIndexOrThrow;
                    z2 = false;
                }
                String string3 = query.getString(columnIndexOrThrow5);
                boolean z5 = query.getInt(columnIndexOrThrow6) != 0;
                String string4 = query.getString(columnIndexOrThrow7);
                String string5 = query.getString(columnIndexOrThrow8);
                String string6 = query.getString(columnIndexOrThrow9);
                long j = query.getLong(columnIndexOrThrow10);
                String string7 = query.getString(columnIndexOrThrow11);
                boolean z6 = query.getInt(columnIndexOrThrow12) != 0;
                boolean z7 = query.getInt(columnIndexOrThrow13) != 0;
                String string8 = query.getString(columnIndexOrThrow14);
                if (query.getInt(columnIndexOrThrow15) != 0) {
                    z3 = true;
                    i3 = columnIndexOrThrow12;
                } else {
                    i3 = columnIndexOrThrow12;
                    z3 = false;
                }
                if (query.getInt(columnIndexOrThrow16) != 0) {
                    z4 = true;
                }
                int i4 = columnIndexOrThrow11;
                String string9 = query.getString(columnIndexOrThrow17);
                int i5 = columnIndexOrThrow18;
                // Arguments are passed in the order the columns were looked up; swapping two
                // arguments of the same type would still compile but would store values under the
                // wrong fields.
                arrayList.add(new DbApplication(string, string2, z, z2, string3, z5, string4, string5, string6, j, string7, z6, z7, string8, z3, z4, string9, query.getInt(i5) != 0));
                // Writes the saved indexes back; they hold the same values as before, so every row
                // reads the same columns.
                columnIndexOrThrow18 = i5;
                columnIndexOrThrow11 = i4;
                columnIndexOrThrow2 = i2;
                columnIndexOrThrow = i;
                columnIndexOrThrow12 = i3;
            }
            return arrayList;
        } finally {
            // Runs on success and on any exception, closing the cursor before the query goes back
            // to the pool, so neither leaks when a column lookup throws.
            query.close();
            acquire.release();
        }
    }
}
