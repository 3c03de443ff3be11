/*
 * Room data access for Profile rows. getProfile reads one profile by id, and insertProfile inserts
 * one through a TagDao and returns the id it reports. The constructor stores the database in
 * idList and builds two TagDao objects, a BannerState and two DeleteStatement objects, each
 * sharing that database. Both shown methods assert they are not inside a suspending transaction
 * before they touch the database.
 */
package app.iconpack2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;



import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;



public final class ProfileDao {

    public final RoomDatabase idList;
    public final Object nameList;
    public final Object packLabelList;
    public final SharedSQLiteStatement prefsList;
    public final Object descriptionList;
    public final SharedSQLiteStatement flagList;

    /**
     * Returns null when no row matches the id; if several rows matched, only the first is read.
     */
    public Profile getProfile(long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Profile WHERE id = ?", 1);
        statement.bindLong(1, id);
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.idList;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // Column lookups throw if a named column is missing, before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "packLabel");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "prefsSnapshot");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "hasUnbuiltChanges");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "hideMissingPackWarning");
            Profile profile = null;
            if (cursor.moveToFirst()) {
                long idValue = cursor.getLong(columnIndex);
                String nameValue = cursor.getString(columnIndex2);
                String descValue = cursor.getString(columnIndex3);
                String packValue = cursor.getString(columnIndex4);
                String prefsValue = cursor.getString(columnIndex5);
                // Both flags are stored as integers, and any nonzero value reads as true.
                boolean unbuiltFlag = cursor.getInt(columnIndex6) != 0;
                boolean missingFlag = cursor.getInt(columnIndex7) != 0;
                profile = new Profile(idValue, nameValue, descValue, packValue, prefsValue, unbuiltFlag, missingFlag);
            }
            return profile;
        } finally {
            // The cursor is closed and the pooled query released even if reading the row throws.
            cursor.close();
            statement.release();
        }
    }

    public long insertProfile(Profile profile) {
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.idList;
        database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction; if it throws, success is never marked and
        // endTransaction rolls it back.
        database.beginTransaction();
        try {
            long m = ((TagDao) this.nameList).insertAndReturnId(profile);
            database.setTransactionSuccessful();
            return m;
        } finally {
            database.endTransaction();
        }
    }

    public ProfileDao(ZalmerenPackDatabase_Impl database) {
        this.idList = database;
        this.nameList = new TagDao(database, 4);
        this.descriptionList = new TagDao(database, 5);
        this.packLabelList = new BannerState(database, 0);
        this.prefsList = new DeleteStatement(database, 9);
        this.flagList = new DeleteStatement(database, 10);
    }
}
