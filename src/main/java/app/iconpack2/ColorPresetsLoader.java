/*
 * Reads every saved color preset, oldest first by createdAt, as a coroutine body that needs only
 * the repository it holds. invoke goes through create to get a fresh instance tied to the given
 * continuation and then calls invokeSuspend. That method runs a blocking Room query on the calling
 * thread and maps each row to a ColorPreset. An empty table yields an empty list.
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

public final class ColorPresetsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository daos;

    public ColorPresetsLoader(PackRepository daos, Continuation continuation) {
        super(2, continuation);
        this.daos = daos;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorPresetsLoader(this.daos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorPresetsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final PackSyncer packSyncer = this.daos.presetDao;
        // The 0 means the query has no placeholders to bind; rows with equal createdAt come back
        // in no defined order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ColorPreset ORDER BY createdAt", 0);
        RoomDatabase database = (ZalmerenPackDatabase_Impl) packSyncer.owner;
        database.assertNotSuspendingTransaction();
        // Passing false returns the cursor as it is, without asking Room to copy it into memory
        // first.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "style");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Presizing with getCount avoids regrowth while filling; id and createdAt are read as
            // longs, name and style as strings.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ColorPreset(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Runs whether or not mapping succeeded, and returns the query object to Room's pool.
            query.release();
        }
    }
}
