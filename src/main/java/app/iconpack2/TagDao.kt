/*
 * Serves every ZalmerenPackDatabase insert from one class. kind fixes the SQL, while bind picks
 * its bindings from the entity's runtime class. Callers must therefore pass entities of the class
 * their kind names. Kind 0 takes BuiltIcon, and kind 4 or 5 takes Profile.
 */
package app.iconpack2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * One insertion adapter for the entities of ZalmerenPackDatabase, picked by [kind]: 0 BuiltIcon,
 * 1 ColorPreset, 2 ModifierPreset, 3 PackVerdict, 4 Profile, 5 Profile (ignored when the id
 * exists), 6 DbApplication. An id of 0 in an auto-generated key is bound as NULL, so SQLite picks
 * the next id.
 */
class TagDao(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<Any?>(database) {
    /**
     * Room compiles this string into a statement it reuses across inserts, so kind must not change
     * after construction.
     */
    override fun createQuery(): String = when (kind) {
        // BuiltIcon's key is profileId, packageName and activityName, so a second hash for the
        // same profile and component replaces the first.
        0 -> "INSERT OR REPLACE INTO `BuiltIcon` (`profileId`,`packageName`,`activityName`,`iconHash`) VALUES (?,?,?,?)"
        // nullif(?, 0): a ColorPreset with id 0 gets the next autoincrement id. A non-zero id that
        // already exists makes OR ABORT fail the insert.
        1 -> "INSERT OR ABORT INTO `ColorPreset` (`id`,`name`,`style`,`createdAt`) VALUES (nullif(?, 0),?,?,?)"
        2 -> "INSERT OR ABORT INTO `ModifierPreset` (`id`,`name`,`payload`,`schemaVersion`,`createdAt`,`lastUsedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // PackVerdict is keyed by packageName alone, so a new verdict for a package overwrites the
        // old one.
        3 -> "INSERT OR REPLACE INTO `PackVerdict` (`packageName`,`verdict`,`label`,`seenInstalled`,`checkedAt`) VALUES (?,?,?,?,?)"
        // With kind 4, an existing non-zero id aborts the insert with a constraint error.
        4 -> "INSERT OR ABORT INTO `Profile` (`id`,`name`,`description`,`packLabel`,`prefsSnapshot`,`hasUnbuiltChanges`,`hideMissingPackWarning`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        // With kind 5, an existing id leaves that row as it is and the insert does nothing.
        5 -> "INSERT OR IGNORE INTO `Profile` (`id`,`name`,`description`,`packLabel`,`prefsSnapshot`,`hasUnbuiltChanges`,`hideMissingPackWarning`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `DbApplication` (`packageName`,`activityName`,`isAdaptiveIcon`,`isXml`,`drawable`,`calendarEnabled`,`calendarPrefix`,`calendarPackName`,`sourcePackName`,`profileId`,`sourceDrawableName`,`isCustomIcon`,`isLegacyIcon`,`baseDrawable`,`baseIsAdaptiveIcon`,`baseIsXml`,`sourceUrl`,`isFallbackIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Placeholder numbers follow the column order of the matching query. Smart casts give each
     * branch its class's fields.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (entity) {
            is BuiltIcon -> {
                statement.bindLong(1, entity.profileId)
                statement.bindString(2, entity.packageName)
                statement.bindString(3, entity.activityName)
                statement.bindString(4, entity.iconHash)
            }
            is ColorPreset -> {
                // The id goes in as a plain long, and the query's nullif turns 0 into NULL.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.style)
                statement.bindLong(4, entity.createdAt)
            }
            is ModifierPreset -> {
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.payload)
                // schemaVersion is an Int widened to the long that bindLong takes.
                statement.bindLong(4, entity.schemaVersion.toLong())
                statement.bindLong(5, entity.createdAt)
                statement.bindLong(6, entity.lastUsedAt)
            }
            is PackVerdict -> {
                statement.bindString(1, entity.packageName)
                statement.bindString(2, entity.verdict)
                statement.bindString(3, entity.label)
                // Booleans bind as 1 or 0, the INTEGER values the table stores.
                statement.bindLong(4, if (entity.seenInstalled) 1L else 0L)
                statement.bindLong(5, entity.checkedAt)
            }
            is Profile -> {
                // This branch serves kinds 4 and 5 alike, since both queries have the same seven
                // placeholders.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.description)
                statement.bindString(4, entity.packLabel)
                statement.bindString(5, entity.prefsSnapshot)
                statement.bindLong(6, if (entity.hasUnbuiltChanges) 1L else 0L)
                statement.bindLong(7, if (entity.hideMissingPackWarning) 1L else 0L)
            }
            is DbApplication -> {
                statement.bindString(1, entity.packageName)
                statement.bindString(2, entity.activityName)
                statement.bindLong(3, if (entity.isAdaptiveIcon) 1L else 0L)
                statement.bindLong(4, if (entity.isXml) 1L else 0L)
                statement.bindString(5, entity.drawable)
                statement.bindLong(6, if (entity.calendarEnabled) 1L else 0L)
                statement.bindString(7, entity.calendarPrefix)
                statement.bindString(8, entity.calendarPackName)
                statement.bindString(9, entity.sourcePackName)
                // profileId is bound tenth to match the query's column list, though it leads the
                // table's key.
                statement.bindLong(10, entity.profileId)
                statement.bindString(11, entity.sourceDrawableName)
                statement.bindLong(12, if (entity.isCustomIcon) 1L else 0L)
                statement.bindLong(13, if (entity.isLegacyIcon) 1L else 0L)
                statement.bindString(14, entity.baseDrawable)
                statement.bindLong(15, if (entity.baseIsAdaptiveIcon) 1L else 0L)
                statement.bindLong(16, if (entity.baseIsXml) 1L else 0L)
                statement.bindString(17, entity.sourceUrl)
                // That makes eighteen placeholders, one for each DbApplication column.
                statement.bindLong(18, if (entity.isFallbackIcon) 1L else 0L)
            }
        }
    }
}
