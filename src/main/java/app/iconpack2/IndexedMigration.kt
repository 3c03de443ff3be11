package app.iconpack2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One schema step of ZalmerenPackDatabase (indexes 0-16) or WatchDatabase (17 and 18). Each step
 * brings the file up to the current tables: those that are missing are created, and a table that
 * an earlier version made gets the columns added since, those without a default holding 0 or ''.
 */
class IndexedMigration(startVersion: Int, endVersion: Int, @JvmField val index: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val tables = if (index >= 17) RoomOpenCallback.WATCH_TABLES else RoomOpenCallback.PACK_TABLES
        for (sql in tables) {
            db.execSQL(sql)
            if (!sql.startsWith("CREATE TABLE")) continue
            val table = sql.substringAfter('`').substringBefore('`')
            val existing = db.query("PRAGMA table_info(`$table`)").use { c -> buildSet { while (c.moveToNext()) add(c.getString(1)) } }
            for (column in COLUMN.findAll(sql)) {
                val (name, type, rest) = column.destructured
                if (name in existing) continue
                val default = if ("NOT NULL" !in rest || "DEFAULT" in rest) "" else if (type == "TEXT") " DEFAULT ''" else " DEFAULT 0"
                db.execSQL("ALTER TABLE `$table` ADD COLUMN `$name` $type$rest$default")
            }
        }
    }

    private companion object {
        /** A column definition of a CREATE TABLE statement: its name, its type and the rest up to the next comma. */
        val COLUMN = Regex("`(\\w+)` (TEXT|INTEGER)([^,)]*)")
    }
}
