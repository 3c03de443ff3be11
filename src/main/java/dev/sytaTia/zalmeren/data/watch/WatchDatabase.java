/*
 * Room database declaration with one WatchDao accessor, a volatile singleton slot, a shared SQLite
 * open-helper factory and a two-step migration chain from version 1 to 3.
 */
package dev.sytaTia.zalmeren.data.watch;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.iconpack2.IndexedMigration;

import app.dao.WatchDao;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

public abstract class WatchDatabase extends RoomDatabase {
    public abstract WatchDao watchDao();

    public static volatile WatchDatabase instance;

    /**
     * FrameworkSQLiteOpenHelperFactory opens databases through the platform's
     * android.database.sqlite classes.
     */
    public static final SupportSQLiteOpenHelper.Factory watchFactory = new FrameworkSQLiteOpenHelperFactory();

    /**
     * The third arguments 17 and 18 follow the 0–16 used in ZalmerenPackDatabase.
     */
    public static final Migration[] migrations = {
            new IndexedMigration(1, 2, 17),
            new IndexedMigration(2, 3, 18)
    };
}
