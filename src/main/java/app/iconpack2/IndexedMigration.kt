/*
 * Every step runs the same create list for its database, so any version gap is closed in one pass.
 */
package app.iconpack2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One schema step of ZalmerenPackDatabase (indexes 0-16) or WatchDatabase (17 and 18). Each step
 * brings the file up to the current tables: those that are missing are created.
 */
class IndexedMigration(startVersion: Int, endVersion: Int, @JvmField val index: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The start and end versions play no part; only index picks the list, and IF NOT EXISTS
        // leaves existing tables untouched.
        val tables = if (index >= 17) RoomOpenCallback.WATCH_TABLES else RoomOpenCallback.PACK_TABLES
        for (sql in tables) {
            db.execSQL(sql)
        }
    }
}
