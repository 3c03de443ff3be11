/*
 * Runs one of several Room operations chosen by an integer kind, against a DAO and an argument
 * given at construction. Kinds 0 to 2 execute a prepared query on the target's database and map
 * each row to a ColorPreset, ModifierPreset or Profile; kinds 3 to 5 insert a list, an
 * IconSuggestion or a WatchState through WatchDao adapters inside a transaction. call closes the
 * cursor it opens but does not release the query; releasing it is left to finalize, which runs
 * only when the callable is collected. Any other kind makes call return null.
 */
package app.iconpack2;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.dao.IconSuggestion;
import app.dao.WatchDao;
import app.dao.WatchState;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomQueryCallable implements Callable {
    /**
     * Picks the branch in both call and finalize; kinds 0, 1, 2 and 6 treat argument as a
     * RoomSQLiteQuery.
     */
    public final int kind;
    /**
     * DAO whose type depends on kind: PackSyncer for 0, PackDaoHolder for 1, ProfileDao for 2 and
     * WatchDao for 3 to 5; a mismatch fails with ClassCastException when call casts it.
     */
    public final Object target;
    /**
     * The query for kinds 0 to 2, or the List, IconSuggestion or WatchState to insert for kinds 3,
     * 4 and 5.
     */
    public final Object argument;

    public RoomQueryCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // The kind selects which query or insert runs against the target DAO.
        switch (this.kind) {
            case 0: {
                // The query is not released here, so call can run again with the same query until
                // finalize releases it.
                Cursor query = DBUtil.query((ZalmerenPackDatabase_Impl) ((PackSyncer) this.target).owner, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "style");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    // Presized to the row count; a query with no rows gives an empty list.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.getString(columnIndexOrThrow3);
                        long j2 = query.getLong(columnIndexOrThrow4);
                        arrayList.add(new ColorPreset(j, string, string2, j2));
                    }
                } finally {
                    query.close();
                }
                return arrayList;
            }
            case 1: {
                Cursor query = DBUtil.query((ZalmerenPackDatabase_Impl) ((PackDaoHolder) this.target).database, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "payload");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "schemaVersion");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "lastUsedAt");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.getString(columnIndexOrThrow3);
                        // schemaVersion is the only int column here; the other columns read as
                        // long or String.
                        int i = query.getInt(columnIndexOrThrow4);
                        long j2 = query.getLong(columnIndexOrThrow5);
                        long j3 = query.getLong(columnIndexOrThrow6);
                        arrayList.add(new ModifierPreset(j, string, string2, i, j2, j3));
                    }
                } finally {
                    query.close();
                }
                return arrayList;
            }
            case 2: {
                Cursor query = DBUtil.query((ZalmerenPackDatabase_Impl) ((ProfileDao) this.target).idList, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "packLabel");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "prefsSnapshot");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "hasUnbuiltChanges");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hideMissingPackWarning");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.getString(columnIndexOrThrow3);
                        String string3 = query.getString(columnIndexOrThrow4);
                        String string4 = query.getString(columnIndexOrThrow5);
                        // Non-zero integers read as true. Example: the profile built with id 1 has
                        // both flags false, so both columns hold 0 and read back false.
                        boolean z = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = query.getInt(columnIndexOrThrow7) != 0;
                        // Arguments follow the lookup order above, the same order
                        // InsertDefaultPackSuspend uses when it builds a Profile.
                        arrayList.add(new Profile(j, string, string2, string3, string4, z, z2));
                    }
                } finally {
                    query.close();
                }
                return arrayList;
            }
            case 3: {
                WatchDao watchDao = (WatchDao) this.target;
                RoomDatabase roomDb = watchDao.database;
                // Cases 3 to 5 each open and close their own transaction; setTransactionSuccessful
                // is reached only if the insert returns, so a throwing insert is rolled back.
                roomDb.beginTransaction();
                try {
                    watchDao.listInsertAdapter.insert((List) this.argument);
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                WatchDao watchDao = (WatchDao) this.target;
                RoomDatabase roomDb = watchDao.database;
                roomDb.beginTransaction();
                Long id;
                try {
                    // Holds the row id the adapter reports for the new suggestion; it is returned
                    // after the transaction closes.
                    id = watchDao.suggestionInsertAdapter.insertAndReturnId((IconSuggestion) this.argument);
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                return id;
            }
            case 5: {
                WatchDao watchDao = (WatchDao) this.target;
                RoomDatabase roomDb = watchDao.database;
                roomDb.beginTransaction();
                try {
                    watchDao.watchStateInsertAdapter.insert((WatchState) this.argument);
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached for any kind without a case, including 6, which only finalize handles.
        return null;
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds that run a query release it when this callable is collected.
        switch (this.kind) {
            // Kinds 0, 1, 2 and 6 return their query to Room's pool here, so the query stays out
            // of the pool until this callable is collected.
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 6:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            // Kinds 3 to 5 hold no query and fall through to the inherited finalize.
            default:
                super.finalize();
                return;
        }
    }
}
