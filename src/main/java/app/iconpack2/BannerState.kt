/*
 * Turns a Profile into Room's id-matched UPDATE, so saving a changed Profile rewrites its whole
 * row.
 */
package app.iconpack2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Update adapter for Profile rows, matched by id.
 */
class BannerState(database: RoomDatabase, @JvmField val kind: Int) : EntityDeletionOrUpdateAdapter<Profile>(database) {
    /**
     * OR ABORT makes a constraint clash fail the statement instead of skipping it, and the id is
     * set to its own value.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `Profile` SET `id` = ?,`name` = ?,`description` = ?,`packLabel` = ?,`prefsSnapshot` = ?,`hasUnbuiltChanges` = ?,`hideMissingPackWarning` = ? WHERE `id` = ?"

    /**
     * Placeholders 1-7 take the new values in column order and 8 takes the id the WHERE clause
     * matches. Booleans go in as 1 or 0.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Profile) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.description)
        statement.bindString(4, entity.packLabel)
        statement.bindString(5, entity.prefsSnapshot)
        statement.bindLong(6, if (entity.hasUnbuiltChanges) 1L else 0L)
        statement.bindLong(7, if (entity.hideMissingPackWarning) 1L else 0L)
        statement.bindLong(8, entity.id)
    }
}
