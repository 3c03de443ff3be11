package app.iconpack2;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.dao.IconSuggestion;
import app.dao.WatchDao;
import app.dao.WatchState;
import app.effect.IconOptions;
import app.effect.PrefsSnapshot;
import app.gradient.ImageEditorUi;
import app.task.TaskDao;
import app.task.TaskEntry;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import util.CursorUtil;
import util.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One callable for several DAO operations; kind picks the branch and decides how target and
 * argument are cast, so all three must match.
 */
public final class RoomQueryCallable implements Callable {
    public final int kind;
    public final Object target;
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
                Cursor query = MathUtils.query((ZalmerenPackDatabase_Impl) ((StylePresetDao) this.target).database, (RoomSQLiteQuery) this.argument, false);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "style");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    // getCount sizes the list up front; an empty result gives an empty list, never
                    // null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.getString(columnIndexOrThrow3);
                        long j2 = query.getLong(columnIndexOrThrow4);
                        arrayList.add(new StylePreset(j, string, string2, j2));
                    }
                } finally {
                    // Closing here only frees the cursor; the query object itself is released in
                    // finalize.
                    query.close();
                }
                return arrayList;
            }
            case 1: {
                Cursor query = MathUtils.query((ZalmerenPackDatabase_Impl) ((ApplicationStatDao) this.target).database, (RoomSQLiteQuery) this.argument, false);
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
                        int i = query.getInt(columnIndexOrThrow4);
                        long j2 = query.getLong(columnIndexOrThrow5);
                        long j3 = query.getLong(columnIndexOrThrow6);
                        arrayList.add(new ApplicationStat(j, string, string2, i, j2, j3));
                    }
                } finally {
                    query.close();
                }
                return arrayList;
            }
            case 2: {
                // This DAO keeps its database in a field named idList, not database.
                Cursor query = MathUtils.query((ZalmerenPackDatabase_Impl) ((ProfileDao) this.target).idList, (RoomSQLiteQuery) this.argument, false);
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
                        // SQLite has no boolean type, so any nonzero integer reads as true.
                        boolean z = query.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = query.getInt(columnIndexOrThrow7) != 0;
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
                // Insert kinds wrap the adapter call in a transaction so a list insert lands all
                // rows or none.
                roomDb.beginTransaction();
                try {
                    watchDao.listInsertAdapter.insert((List) this.argument);
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                return app.core.base.Unit.INSTANCE;
            }
            case 4: {
                WatchDao watchDao = (WatchDao) this.target;
                RoomDatabase roomDb = watchDao.database;
                roomDb.beginTransaction();
                Long id;
                try {
                    id = watchDao.suggestionInsertAdapter.insertAndReturnId((IconSuggestion) this.argument);
                    roomDb.setTransactionSuccessful();
                } finally {
                    roomDb.endTransaction();
                }
                // Returns the row id the adapter reports for the new suggestion.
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
                return app.core.base.Unit.INSTANCE;
            }
            default: {
                TaskDao taskDao = (TaskDao) this.target;
                RoomDatabase roomDb2 = taskDao.idList;
                // Reading the main rows and both related lookups inside one transaction keeps them
                // consistent with each other.
                roomDb2.beginTransaction();
                try {
                    // Unlike the other kinds, this query is run with the flag set to true.
                    Cursor profileInfo = MathUtils.query(roomDb2, (RoomSQLiteQuery) this.argument, true);
                    try {
                        // First pass only collects distinct keys from column 0 so each related
                        // lookup can run once for all rows.
                        HashMap hashMap = new HashMap();
                        HashMap hashMap2 = new HashMap();
                        while (profileInfo.moveToNext()) {
                            String string = profileInfo.getString(0);
                            if (((ArrayList) hashMap.get(string)) == null) {
                                hashMap.put(string, new ArrayList());
                            }
                            String string2 = profileInfo.getString(0);
                            if (((ArrayList) hashMap2.get(string2)) == null) {
                                hashMap2.put(string2, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the second pass sees every row again.
                        profileInfo.moveToPosition(-1);
                        // The two loads fill the empty lists placed in each map.
                        taskDao.loadPartial0(hashMap);
                        taskDao.loadPartial1(hashMap2);
                        ArrayList arrayList = new ArrayList(profileInfo.getCount());
                        while (profileInfo.moveToNext()) {
                            String string3 = profileInfo.isNull(0) ? null : profileInfo.getString(0);
                            int toStateCode = ImageEditorUi.toStateCode(profileInfo.getInt(1));
                            PrefsSnapshot fromBlob = PrefsSnapshot.fromBlob(profileInfo.isNull(2) ? null : profileInfo.getBlob(2));
                            int i = profileInfo.getInt(3);
                            int i2 = profileInfo.getInt(4);
                            // Columns are read by fixed position, so this code depends on the
                            // exact column order of the SQL in argument.
                            long j = profileInfo.getLong(13);
                            long j2 = profileInfo.getLong(14);
                            long j3 = profileInfo.getLong(15);
                            int backoffPolicy = ImageEditorUi.toBackoffPolicy(profileInfo.getInt(16));
                            long j4 = profileInfo.getLong(17);
                            long j5 = profileInfo.getLong(18);
                            int i3 = profileInfo.getInt(19);
                            long j6 = profileInfo.getLong(20);
                            int i4 = profileInfo.getInt(21);
                            int networkType = ImageEditorUi.toNetworkType(profileInfo.getInt(5));
                            boolean z = true;
                            boolean z2 = profileInfo.getInt(6) != 0;
                            boolean z3 = profileInfo.getInt(7) != 0;
                            boolean z4 = profileInfo.getInt(8) != 0;
                            // Column 9 is turned into a flag through the same nonzero rule as
                            // columns 6 to 8.
                            if (profileInfo.getInt(9) == 0) {
                                z = false;
                            }
                            long j7 = profileInfo.getLong(10);
                            long j8 = profileInfo.getLong(11);
                            byte[] blob = profileInfo.isNull(12) ? null : profileInfo.getBlob(12);
                            LinkedHashSet deserializeUris = ImageEditorUi.deserializeUris(blob);
                            IconOptions iconOptions = new IconOptions(networkType, z2, z3, z4, z, j7, j8, deserializeUris);
                            ArrayList arrayList2 = (ArrayList) hashMap.get(profileInfo.getString(0));
                            // A key missing from the map still yields an empty list, so the entry
                            // never holds null.
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            ArrayList arrayList3 = (ArrayList) hashMap2.get(profileInfo.getString(0));
                            if (arrayList3 == null) {
                                arrayList3 = new ArrayList();
                            }
                            arrayList.add(new TaskEntry(string3, toStateCode, fromBlob, j, j2, j3, iconOptions, i, backoffPolicy, j4, j5, i3, i2, j6, i4, arrayList2, arrayList3));
                        }
                        // Marked successful before returning; the finally blocks then close the
                        // cursor and end the transaction.
                        roomDb2.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        profileInfo.close();
                    }
                } finally {
                    roomDb2.endTransaction();
                }
            }
        }
    }

    /**
     * Query kinds free their RoomSQLiteQuery only at collection time, so a callable that is never
     * collected keeps its query held.
     */
    @Override
    public void finalize() throws Throwable {
        // Kinds that run a query release it when this callable is collected.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            // Kind 6 is the task query branch; other unlisted kinds fall through to the default
            // here.
            case 6:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
