/*
 * Lists every modifier preset, most recently used first, as a coroutine body. invoke builds a
 * fresh instance for the continuation through create and runs invokeSuspend. That method issues a
 * blocking Room query against the stats DAO's database and maps each row to a ModifierPreset with
 * six fields. The cursor and query are always released in the finally block, and an empty table
 * gives an empty list.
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

public final class ModifierPresetsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository daos;

    public ModifierPresetsLoader(PackRepository daos, Continuation continuation) {
        super(2, continuation);
        this.daos = daos;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModifierPresetsLoader(this.daos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModifierPresetsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final PackDaoHolder packDaoHolder = this.daos.statsDao;
        // Ties on lastUsedAt fall back to the higher id first. Example: rows (id 2, lastUsedAt
        // 200), (id 3, lastUsedAt 100) and (id 5, lastUsedAt 100) come back as 2, 5, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ModifierPreset ORDER BY lastUsedAt DESC, id DESC", 0);
        RoomDatabase database = (ZalmerenPackDatabase_Impl) packDaoHolder.database;
        // Fails fast if called from inside a suspending Room transaction, because this read blocks
        // the thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "schemaVersion");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsedAt");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // schemaVersion is the only column read as an int; id, createdAt and lastUsedAt
                // are longs and name and payload are strings, in the constructor's argument order.
                arrayList.add(new ModifierPreset(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Returns the query to Room's pool after the cursor is closed, also when a read
            // throws.
            query.release();
        }
    }
}
