/*
 * Loads the DbApplication rows whose profileId equals a given value and maps each to a
 * DbApplication, returning them as a list. The profile id is captured at construction and carried
 * by create into each fresh instance, so every run of the same lambda filters by the same id.
 * invoke casts its arguments, builds a new instance through create and runs invokeSuspend with
 * Unit; the body performs one blocking query and returns the list without suspending. The cursor
 * and the pooled query are freed in a finally block on every exit.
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

public final class AppsByProfileQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository this$0;
    /**
     * Profile id to filter by; as a primitive long, zero or negative values reach the query
     * unchanged.
     */
    public final long $profileId;

    /**
     * The id comes first and the repository second, the same order create uses when it rebuilds
     * the lambda.
     */
    public AppsByProfileQuery(long j, PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = packRepository;
        this.$profileId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppsByProfileQuery(this.$profileId, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppsByProfileQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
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
        // nothing happens.
        ResultKt.throwOnFailure(obj);
        PackRepository2 appDao = this.this$0.appDao;
        long j = this.$profileId;
        appDao.getClass();
        // Declares one placeholder, matching the single bindLong below; SQL parameter indexes
        // start at 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DbApplication WHERE profileId = ?", 1);
        // Example: with $profileId 0 only rows whose profileId is 0 come back; rows of other
        // profiles are left out, and an id with no rows gives an empty list.
        acquire.bindLong(1, j);
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) appDao.source;
        // Room's guard against running this blocking read inside a suspending transaction.
        roomDb.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDb, acquire, false);
        try {
            // Each lookup throws if the column is absent, so a table lacking any of these eighteen
            // names fails before a row is read.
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
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                boolean z4 = false;
                // Integer columns become booleans by a non-zero test, so 1 reads true and 0 reads
                // false; i, i2 and i3 only carry column indexes through the loop.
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
                // Named j2 because j already holds the filter id; because of the WHERE clause it
                // equals $profileId for every returned row.
                long j2 = query.getLong(columnIndexOrThrow10);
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
                // arrayList2 is the same list object as arrayList, so adding through it fills the
                // list that is returned.
                ArrayList arrayList2 = arrayList;
                int i4 = columnIndexOrThrow17;
                String string9 = query.getString(i4);
                int i5 = columnIndexOrThrow18;
                // Arguments follow the column lookup order; swapping two of the same type would
                // compile but store values under the wrong fields.
                arrayList2.add(new DbApplication(string, string2, z, z2, string3, z5, string4, string5, string6, j2, string7, z6, z7, string8, z3, z4, string9, query.getInt(i5) != 0));
                columnIndexOrThrow17 = i4;
                columnIndexOrThrow18 = i5;
                columnIndexOrThrow2 = i2;
                columnIndexOrThrow = i;
                // These reassignments leave the list and every column index unchanged for the next
                // row.
                arrayList = arrayList2;
                columnIndexOrThrow12 = i3;
            }
            return arrayList;
        } finally {
            // Runs on success and on failure, closing the cursor before returning the query to the
            // pool.
            query.close();
            acquire.release();
        }
    }
}
