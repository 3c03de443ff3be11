/*
 * Serves both databases from one class by testing whether the owning database is a
 * ZalmerenPackDatabase. That one test picks the schema version, the create list and the drop list.
 * Room calls createAllTables and onCreate for a new file, dropAllTables on a destructive
 * migration, and onOpen on every open. onOpen reaches RoomDatabase's private connection field,
 * callback list and tracker setup by reflection. IndexedMigration runs the companion's table lists
 * as well, so they must stay valid against a file that already holds tables.
 */
package app.iconpack2

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase

/**
 * Open-helper delegate shared by ZalmerenPackDatabase (schema version 18) and WatchDatabase
 * (schema version 3): it creates the tables of the database it was built for, runs the callbacks
 * added on the builder, and hands the opened connection to the database.
 */
class RoomOpenCallback(private val database: RoomDatabase) :
    RoomOpenHelper.Delegate(if (database !is ZalmerenPackDatabase) 3 else 18) {

    /**
     * Recomputed on each read with the same type test the constructor uses for the version, so the
     * schema version and the table list always belong to the same database.
     */
    private val tables: List<String>
        get() = if (database !is ZalmerenPackDatabase) WATCH_TABLES else PACK_TABLES

    /**
     * Runs on a brand-new file. The statements run in list order, which matters because each
     * CREATE INDEX needs its table to exist first.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (sql in tables) {
            db.execSQL(sql)
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // These names must cover every table in the matching create list, or a table left out
        // would survive a destructive migration with its old layout.
        val names = if (database !is ZalmerenPackDatabase) {
            listOf("watch_rule", "watch_rule_app", "watch_rule_pack", "watch_state", "icon_suggestion", "icon_suggestion_candidate")
        } else {
            listOf("DbApplication", "Profile", "PackVerdict", "ColorPreset", "BuiltIcon", "ModifierPreset")
        }
        for (name in names) {
            // IF EXISTS lets the drop run on a file that lacks some tables. SQLite drops each
            // table's indexes along with it.
            db.execSQL("DROP TABLE IF EXISTS `$name`")
        }
        // The callbacks run after the tables are gone, so they see an empty schema. A null list
        // means the builder added none.
        callbacks()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // RoomOpenHelper calls this after createAllTables, so the builder's onCreate callbacks
        // find the tables in place.
        callbacks()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // What a generated delegate does from inside the database class: keep the connection,
        // start invalidation tracking, then run the builder's callbacks.
        field("mDatabase").set(database, db)
        // internalInitInvalidationTracker is private, so it is looked up by name and made
        // accessible before it is invoked.
        val init = RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase::class.java)
        init.isAccessible = true
        // This runs before the callbacks, so they run on a database that already tracks table
        // changes.
        init.invoke(database, db)
        callbacks()?.forEach { it.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Every schema is reported valid, so Room opens the file without comparing its tables to
        // the entities.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * mCallbacks may be null when the builder added no callback, hence the nullable cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callbacks(): List<RoomDatabase.Callback>? = field("mCallbacks").get(database) as List<RoomDatabase.Callback>?

    private fun field(name: String) = RoomDatabase::class.java.getDeclaredField(name).also { it.isAccessible = true }

    companion object {
        /**
         * DbApplication and BuiltIcon are keyed by profileId, packageName and activityName, one
         * row per component per profile, which TagDao's INSERT OR REPLACE overwrites. Profile's
         * DEFAULTs let an insert that leaves out description, prefsSnapshot or the two flags still
         * meet NOT NULL.
         */
        @JvmField
        val PACK_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `DbApplication` (`packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `isAdaptiveIcon` INTEGER NOT NULL, `isXml` INTEGER NOT NULL, `drawable` TEXT NOT NULL, `calendarEnabled` INTEGER NOT NULL, `calendarPrefix` TEXT NOT NULL, `calendarPackName` TEXT NOT NULL, `sourcePackName` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `sourceDrawableName` TEXT NOT NULL, `isCustomIcon` INTEGER NOT NULL, `isLegacyIcon` INTEGER NOT NULL, `baseDrawable` TEXT NOT NULL, `baseIsAdaptiveIcon` INTEGER NOT NULL, `baseIsXml` INTEGER NOT NULL, `sourceUrl` TEXT NOT NULL, `isFallbackIcon` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `packageName`, `activityName`))",
            "CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL DEFAULT '', `packLabel` TEXT NOT NULL, `prefsSnapshot` TEXT NOT NULL DEFAULT '', `hasUnbuiltChanges` INTEGER NOT NULL DEFAULT 0, `hideMissingPackWarning` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `PackVerdict` (`packageName` TEXT NOT NULL, `verdict` TEXT NOT NULL, `label` TEXT NOT NULL, `seenInstalled` INTEGER NOT NULL, `checkedAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))",
            "CREATE TABLE IF NOT EXISTS `ColorPreset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `style` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `BuiltIcon` (`profileId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `iconHash` TEXT NOT NULL, PRIMARY KEY(`profileId`, `packageName`, `activityName`))",
            "CREATE TABLE IF NOT EXISTS `ModifierPreset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `payload` TEXT NOT NULL, `schemaVersion` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL)",
        )

        /**
         * Each index follows its table. completedAt, lastIconName and lastIconHash are the only
         * nullable columns in these tables.
         */
        @JvmField
        val WATCH_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `watch_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `watchAllPacks` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `completedAt` INTEGER, `profileId` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_watch_rule_profileId` ON `watch_rule` (`profileId`)",
            "CREATE TABLE IF NOT EXISTS `watch_rule_app` (`ruleId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, PRIMARY KEY(`ruleId`, `packageName`, `activityName`))",
            "CREATE INDEX IF NOT EXISTS `index_watch_rule_app_ruleId` ON `watch_rule_app` (`ruleId`)",
            "CREATE TABLE IF NOT EXISTS `watch_rule_pack` (`ruleId` INTEGER NOT NULL, `iconPackPackage` TEXT NOT NULL, PRIMARY KEY(`ruleId`, `iconPackPackage`))",
            "CREATE INDEX IF NOT EXISTS `index_watch_rule_pack_ruleId` ON `watch_rule_pack` (`ruleId`)",
            "CREATE TABLE IF NOT EXISTS `watch_state` (`ruleId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `iconPackPackage` TEXT NOT NULL, `lastPackVersionCode` INTEGER NOT NULL, `lastIconName` TEXT, `lastIconHash` TEXT, `lastCheckedAt` INTEGER NOT NULL, PRIMARY KEY(`ruleId`, `packageName`, `activityName`, `iconPackPackage`))",
            "CREATE TABLE IF NOT EXISTS `icon_suggestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ruleId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_icon_suggestion_ruleId` ON `icon_suggestion` (`ruleId`)",
            "CREATE TABLE IF NOT EXISTS `icon_suggestion_candidate` (`suggestionId` INTEGER NOT NULL, `iconPackPackage` TEXT NOT NULL, `drawableName` TEXT NOT NULL, `iconHash` TEXT NOT NULL, PRIMARY KEY(`suggestionId`, `iconPackPackage`, `drawableName`))",
        )
    }
}
