/*
 * Defines the concrete database behind AckpineDatabase: a `sessions` parent table plus eighteen
 * child tables, each tied to `sessions.id` by a foreign key that cascades on delete and update.
 * createOpenHelper hands the inner OpenDelegate to the configured helper factory. That delegate
 * creates, drops, opens and validates the version-16 schema. createInvalidationTracker,
 * clearAllTables and the lazily built DAOs all act on the same nineteen tables. Those table names
 * are repeated in createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema, so a schema change has to be made in all five places together.
 */
package ru.welsatia.ackpine.impl.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import dbutil.MigrationUtils
import app.schema.Migration
import openhelper.OpenHelperDelegate
import ru.welsatia.ackpine.impl.database.dao.ConfirmationLaunchDao
import ru.welsatia.ackpine.impl.database.dao.ConfirmationLaunchDao_Impl
import ru.welsatia.ackpine.impl.database.dao.InstallConstraintsDao
import ru.welsatia.ackpine.impl.database.dao.InstallConstraintsDao_Impl
import ru.welsatia.ackpine.impl.database.dao.InstallPreapprovalDao
import ru.welsatia.ackpine.impl.database.dao.InstallPreapprovalDao_Impl
import ru.welsatia.ackpine.impl.database.dao.InstallSessionDao
import ru.welsatia.ackpine.impl.database.dao.InstallSessionDao_Impl
import ru.welsatia.ackpine.impl.database.dao.LastUpdateTimestampDaoImpl
import ru.welsatia.ackpine.impl.database.dao.LastUpdateTimestampDaoImpl_Impl
import ru.welsatia.ackpine.impl.database.dao.NativeSessionIdDao
import ru.welsatia.ackpine.impl.database.dao.NativeSessionIdDao_Impl
import ru.welsatia.ackpine.impl.database.dao.NotificationIdDao
import ru.welsatia.ackpine.impl.database.dao.NotificationIdDao_Impl
import ru.welsatia.ackpine.impl.database.dao.SessionDao
import ru.welsatia.ackpine.impl.database.dao.SessionDao_Impl
import ru.welsatia.ackpine.impl.database.dao.SessionNameDao
import ru.welsatia.ackpine.impl.database.dao.SessionNameDao_Impl
import ru.welsatia.ackpine.impl.database.dao.SessionProgressDao
import ru.welsatia.ackpine.impl.database.dao.SessionProgressDao_Impl
import ru.welsatia.ackpine.impl.database.dao.UninstallSessionDao
import ru.welsatia.ackpine.impl.database.dao.UninstallSessionDao_Impl
import schema.ArrayAllocator
import schema.ConditionRow
import schema.DeleteStatement
import schema.RuleKey
import sqlite.SqliteHelper
import sqlite.SqliteOpenConfiguration
import sqlite.WritableSqliteDatabase

/**
 * The suppressions cover the underscore in the class name and the explicit public modifiers on the
 * overrides below; neither changes behaviour.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
internal class AckpineDatabase_Impl : AckpineDatabase() {

    /**
     * Built only on the first installSessionDao() call. Kotlin's default lazy is synchronized, so
     * two threads calling first at the same moment still end up with a single
     * InstallSessionDao_Impl, which is returned from then on.
     */
    private val _installSessionDao: Lazy<InstallSessionDao> = lazy {
        InstallSessionDao_Impl(this)
    }

    /**
     * Same deferred, build-once pattern; read only through installPreapprovalDao().
     */
    private val _installPreapprovalDao: Lazy<InstallPreapprovalDao> = lazy {
        InstallPreapprovalDao_Impl(this)
    }

    /**
     * Read only through installConstraintsDao(); no instance exists until that accessor is called.
     */
    private val _installConstraintsDao: Lazy<InstallConstraintsDao> = lazy {
        InstallConstraintsDao_Impl(this)
    }

    /**
     * Backs uninstallSessionDao(). Like the other fields, it holds a Lazy and not the DAO itself,
     * so constructing this database builds no DAO.
     */
    private val _uninstallSessionDao: Lazy<UninstallSessionDao> = lazy {
        UninstallSessionDao_Impl(this)
    }

    /**
     * Backs sessionDao(). SessionDao is also the first key written into the map returned by
     * getRequiredTypeConverters.
     */
    private val _sessionDao: Lazy<SessionDao> = lazy {
        SessionDao_Impl(this)
    }

    /**
     * Backs sessionProgressDao(). Its implementation works over the sessions_progress table
     * declared in createAllTables.
     */
    private val _sessionProgressDao: Lazy<SessionProgressDao> = lazy {
        SessionProgressDao_Impl(this)
    }

    /**
     * Backs nativeSessionIdDao(); built once, on first access.
     */
    private val _nativeSessionIdDao: Lazy<NativeSessionIdDao> = lazy {
        NativeSessionIdDao_Impl(this)
    }

    /**
     * Backs notificationIdDao(); built once, on first access.
     */
    private val _notificationIdDao: Lazy<NotificationIdDao> = lazy {
        NotificationIdDao_Impl(this)
    }

    /**
     * Backs sessionNameDao(); built once, on first access.
     */
    private val _sessionNameDao: Lazy<SessionNameDao> = lazy {
        SessionNameDao_Impl(this)
    }

    /**
     * The declared type is LastUpdateTimestampDaoImpl itself and the built object is
     * LastUpdateTimestampDaoImpl_Impl. lastUpdateTimestampDao() and the converter map both use
     * that same class as the type.
     */
    private val _lastUpdateTimestampDaoImpl: Lazy<LastUpdateTimestampDaoImpl> = lazy {
        LastUpdateTimestampDaoImpl_Impl(this)
    }

    /**
     * Backs confirmationLaunchDao(). This is the eleventh DAO field, matching the eleven entries
     * in getRequiredTypeConverters.
     */
    private val _confirmationLaunchDao: Lazy<ConfirmationLaunchDao> = lazy {
        ConfirmationLaunchDao_Impl(this)
    }

    /**
     * Empties all nineteen data tables and keeps the schema and room_master_table. The deletes
     * share one transaction, so either every DELETE takes effect or, if one throws, none of them
     * do.
     */
    override fun clearAllTables() {
        // Room's check throws when this runs on the main thread, unless the configuration allows
        // main-thread queries. The deletes, checkpoint and VACUUM below can take a long time on a
        // large file.
        assertNotMainThread()
        // The writable handle is fetched before the transaction starts because the same handle is
        // needed after endTransaction for the checkpoint, the inTransaction test and VACUUM.
        val _db = openHelper.writableDatabase
        try {
            // The transaction is started through the database object, not through _db. If the
            // caller is already inside a transaction, inTransaction() still reports true after the
            // endTransaction below, and that is what skips VACUUM.
            beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // Parent table first; the remaining statements follow the same table order as
            // createAllTables and dropAllTables.
            _db.execSQL("DELETE FROM `sessions`")
            _db.execSQL("DELETE FROM `sessions_installer_types`")
            _db.execSQL("DELETE FROM `sessions_install_failures`")
            _db.execSQL("DELETE FROM `sessions_uninstall_failures`")
            _db.execSQL("DELETE FROM `sessions_install_uris`")
            _db.execSQL("DELETE FROM `sessions_package_names`")
            _db.execSQL("DELETE FROM `sessions_progress`")
            _db.execSQL("DELETE FROM `sessions_native_session_ids`")
            _db.execSQL("DELETE FROM `sessions_notification_ids`")
            _db.execSQL("DELETE FROM `sessions_names`")
            _db.execSQL("DELETE FROM `sessions_install_modes`")
            _db.execSQL("DELETE FROM `sessions_last_install_timestamps`")
            _db.execSQL("DELETE FROM `sessions_install_preapproval`")
            _db.execSQL("DELETE FROM `sessions_install_constraints`")
            _db.execSQL("DELETE FROM `sessions_update_ownership`")
            _db.execSQL("DELETE FROM `sessions_package_sources`")
            _db.execSQL("DELETE FROM `sessions_confirmation_launches`")
            _db.execSQL("DELETE FROM `sessions_plugins`")
            // This is the last table in the shared list. A table added to createAllTables also
            // needs a DELETE here, or clearAllTables will leave its rows behind.
            _db.execSQL("DELETE FROM `sessions_uninstaller_types`")
            // The deletes are committed only when this line is reached. An exception from any
            // earlier DELETE skips it, so endTransaction rolls the work back while the finally
            // block still runs.
            setTransactionSuccessful()
        } finally {
            // Runs on both success and failure, so the transaction begun above is never left open
            // when this method exits.
            endTransaction()
            // In write-ahead-log mode this forces a full checkpoint, so freed pages reach the main
            // file before VACUUM. The query's cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. This test therefore skips it whenever an
            // outer transaction is still open, for example when clearAllTables was called from
            // inside another transaction.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the space freed by the deletes is returned instead
                // of staying as free pages.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Produces the helper that the openHelper property returns elsewhere, such as in
     * clearAllTables. All schema work reaches SQLite through the OpenDelegate built here.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SqliteHelper {
        // The first string is the same literal that createAllTables stores in room_master_table
        // under row 42; if one of them is changed, the other must change too. The second string is
        // passed on as given.
        val _openCallback = OpenHelperDelegate(config, OpenDelegate(),
                "be56462e02cbfb72e8adf232c8d6f3c7", "ee666fcb4e3b57445bb8469f32d034fc")
        // Context and database name come straight from the configuration, with the open callback
        // attached. The two trailing booleans are fixed to false on every call.
        val _sqliteConfig = SqliteOpenConfiguration(config.context, config.name, _openCallback,
                false, false)
        // Building the concrete helper is left to the factory in the configuration, so replacing
        // that factory changes the SQLite binding without touching this class.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Watches the same nineteen tables that the schema creates. With no shadow tables and no
     * views, both maps start empty with capacity 0.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _extrasTables = HashMap<String, String>(0)
        val _extrasViews = HashMap<String, Set<String>>(0)
        // The table names below must match the CREATE statements exactly. A table added to
        // createAllTables but left out of this list would not be watched by the tracker returned
        // here.
        return InvalidationTracker(
            database = this,
            shadowTablesMap = _extrasTables,
            viewTables = _extrasViews,
            "sessions",
            "sessions_installer_types",
            "sessions_install_failures",
            "sessions_uninstall_failures",
            "sessions_install_uris",
            "sessions_package_names",
            "sessions_progress",
            "sessions_native_session_ids",
            "sessions_notification_ids",
            "sessions_names",
            "sessions_install_modes",
            "sessions_last_install_timestamps",
            "sessions_install_preapproval",
            "sessions_install_constraints",
            "sessions_update_ownership",
            "sessions_package_sources",
            "sessions_confirmation_launches",
            "sessions_plugins",
            "sessions_uninstaller_types"
        )
    }

    /**
     * Returns a new list of eleven auto-migration objects on every call, ordered by the ascending
     * version pairs in their class names. The schema's current version, 16, is declared separately
     * on OpenDelegate.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<Migration> = arrayListOf(AckpineDatabase_AutoMigration_1_2_Impl(), AckpineDatabase_AutoMigration_2_3_Impl(), AckpineDatabase_AutoMigration_3_4_Impl(), AckpineDatabase_AutoMigration_5_6_Impl(), AckpineDatabase_AutoMigration_6_7_Impl(), AckpineDatabase_AutoMigration_8_9_Impl(), AckpineDatabase_AutoMigration_9_10_Impl(), AckpineDatabase_AutoMigration_10_11_Impl(), AckpineDatabase_AutoMigration_11_12_Impl(), AckpineDatabase_AutoMigration_13_14_Impl(), AckpineDatabase_AutoMigration_14_15_Impl())

    /**
     * Maps each DAO interface to the converter classes that its implementation reports through
     * getRequiredConverters. It has eleven entries, one per DAO accessor below, and a new HashMap
     * is built on every call.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each key is the DAO type and each value comes from the matching _Impl's static
        // getRequiredConverters. A DAO added as an accessor needs an entry here as well.
        _typeConvertersMap.put(SessionDao::class.java, SessionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SessionProgressDao::class.java,
                SessionProgressDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InstallSessionDao::class.java,
                InstallSessionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UninstallSessionDao::class.java,
                UninstallSessionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NativeSessionIdDao::class.java,
                NativeSessionIdDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationIdDao::class.java,
                NotificationIdDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SessionNameDao::class.java,
                SessionNameDao_Impl.getRequiredConverters())
        // The key here is LastUpdateTimestampDaoImpl itself, the same class that
        // lastUpdateTimestampDao() declares as its return type.
        _typeConvertersMap.put(LastUpdateTimestampDaoImpl::class.java,
                LastUpdateTimestampDaoImpl_Impl.getRequiredConverters())
        _typeConvertersMap.put(InstallPreapprovalDao::class.java,
                InstallPreapprovalDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InstallConstraintsDao::class.java,
                InstallConstraintsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ConfirmationLaunchDao::class.java,
                ConfirmationLaunchDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns a new empty set on every call, so no spec class is declared as required for the
     * migrations listed in getAutoMigrations.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        val _autoMigrationSpecsSet = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Each accessor reads its Lazy field's value: the first call builds the DAO, and every later
     * call returns that same object.
     */
    public override fun installSessionDao(): InstallSessionDao = _installSessionDao.value

    public override fun installPreapprovalDao(): InstallPreapprovalDao = _installPreapprovalDao.value

    public override fun installConstraintsDao(): InstallConstraintsDao = _installConstraintsDao.value

    public override fun uninstallSessionDao(): UninstallSessionDao = _uninstallSessionDao.value

    /**
     * Returns the SessionDao_Impl held by _sessionDao; like the other accessors, it adds no logic
     * beyond reading the lazy value.
     */
    public override fun sessionDao(): SessionDao = _sessionDao.value

    public override fun sessionProgressDao(): SessionProgressDao = _sessionProgressDao.value

    public override fun nativeSessionIdDao(): NativeSessionIdDao = _nativeSessionIdDao.value

    public override fun notificationIdDao(): NotificationIdDao = _notificationIdDao.value

    public override fun sessionNameDao(): SessionNameDao = _sessionNameDao.value

    /**
     * The return type is the LastUpdateTimestampDaoImpl class rather than a separate interface;
     * the object returned is the LastUpdateTimestampDaoImpl_Impl built lazily above.
     */
    public override fun lastUpdateTimestampDao(): LastUpdateTimestampDaoImpl =
            _lastUpdateTimestampDaoImpl.value

    public override fun confirmationLaunchDao(): ConfirmationLaunchDao = _confirmationLaunchDao.value

    /**
     * Holds the schema callbacks the helper invokes for version 16. It is an inner class because
     * it reaches the outer database's mCallbacks, mDatabase and internalInitInvalidationTracker.
     */
    private inner class OpenDelegate : RoomOpenHelper.Delegate(version = 16) {
        /**
         * Builds the whole version-16 schema from nothing. Every statement uses IF NOT EXISTS, so
         * running it over a complete schema changes only the master row. The column types,
         * defaults, keys and indices here must match what onValidateSchema expects.
         */
        override fun createAllTables(connection: WritableSqliteDatabase) {
            // The parent table: the TEXT `id` is its only primary key and is what every child's
            // session_id refers to. The three notification columns are stored as BLOBs.
            // require_user_action defaults to true and both timestamps default to 0, so inserts
            // may leave them out.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `state` TEXT NOT NULL, `confirmation` TEXT NOT NULL, `notification_title` BLOB NOT NULL, `notification_text` BLOB NOT NULL, `notification_icon` BLOB NOT NULL, `require_user_action` INTEGER NOT NULL DEFAULT true, `last_launch_timestamp` INTEGER NOT NULL DEFAULT 0, `last_commit_timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
            // The four index statements give `sessions` one ascending, non-unique index each on
            // type, state, last_launch_timestamp and last_commit_timestamp. These are the four
            // index entries that onValidateSchema expects.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_type` ON `sessions` (`type`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_state` ON `sessions` (`state`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_last_launch_timestamp` ON `sessions` (`last_launch_timestamp`)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_last_commit_timestamp` ON `sessions` (`last_commit_timestamp`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_installer_types` (`session_id` TEXT NOT NULL, `installer_type` TEXT NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Stores one failure BLOB per session; a second insert for the same session_id
            // conflicts with the primary key.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_failures` (`session_id` TEXT NOT NULL, `failure` BLOB NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_uninstall_failures` (`session_id` TEXT NOT NULL, `failure` BLOB NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Here the key is an autoincrement id rather than session_id, so one session can own
            // any number of URI rows. AUTOINCREMENT keeps deleted ids from being handed out again.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_uris` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `uri` TEXT NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // session_id needs its own index because it is not the primary key; lookups by session
            // and cascades from `sessions` can then use the index instead of scanning the table.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_install_uris_session_id` ON `sessions_install_uris` (`session_id`)")
            // Same one-to-many shape as sessions_install_uris, with package_name as the required
            // value column.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_package_names` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_package_names_session_id` ON `sessions_package_names` (`session_id`)")
            // Example: a row inserted with only session_id reads as progress 0 out of max 100,
            // because both columns fall back to their DEFAULT values.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_progress` (`session_id` TEXT NOT NULL, `progress` INTEGER NOT NULL DEFAULT 0, `max` INTEGER NOT NULL DEFAULT 100, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_native_session_ids` (`session_id` TEXT NOT NULL, `native_session_id` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_notification_ids` (`session_id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_names` (`session_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // dont_kill_app defaults to false, so an insert that names only session_id and
            // install_mode is accepted.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_modes` (`session_id` TEXT NOT NULL, `install_mode` TEXT NOT NULL, `dont_kill_app` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_last_install_timestamps` (`session_id` TEXT NOT NULL, `last_update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Of the four flag columns, only is_preapproved has no default and must always be
            // supplied. fallback_to_on_demand_approval, is_activating and is_active default to
            // false.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_preapproval` (`session_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `label` TEXT NOT NULL, `locale` TEXT NOT NULL, `icon` TEXT NOT NULL, `fallback_to_on_demand_approval` INTEGER NOT NULL DEFAULT false, `is_preapproved` INTEGER NOT NULL, `is_activating` INTEGER NOT NULL DEFAULT false, `is_active` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // None of the nine columns has a default, so every insert has to supply all of them.
            // timeout_strategy is the only BLOB in this table.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_install_constraints` (`session_id` TEXT NOT NULL, `is_app_not_foreground_required` INTEGER NOT NULL, `is_app_not_interacting_required` INTEGER NOT NULL, `is_app_not_top_visible_required` INTEGER NOT NULL, `is_device_idle_required` INTEGER NOT NULL, `is_not_in_call_required` INTEGER NOT NULL, `timeout_millis` INTEGER NOT NULL, `timeout_strategy` BLOB NOT NULL, `commit_attempts_count` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_update_ownership` (`session_id` TEXT NOT NULL, `request_update_ownership` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_package_sources` (`session_id` TEXT NOT NULL, `package_source` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_confirmation_launches` (`session_id` TEXT NOT NULL, `was_confirmation_launched` INTEGER NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // The third one-to-many table: any number of plugin class names per session, with a
            // session_id index created on the next line.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_plugins` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `plugin_class_name` TEXT NOT NULL, FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sessions_plugins_session_id` ON `sessions_plugins` (`session_id`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `sessions_uninstaller_types` (`session_id` TEXT NOT NULL, `uninstaller_type` TEXT NOT NULL, PRIMARY KEY(`session_id`), FOREIGN KEY(`session_id`) REFERENCES `sessions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Holds the single identity row that later opens read back. It is created after the
            // data tables and is never dropped by dropAllTables or emptied by clearAllTables.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Row id 42 is fixed, and INSERT OR REPLACE overwrites it rather than adding a second
            // row when this runs again. The stored string must equal the first string passed in
            // createOpenHelper.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be56462e02cbfb72e8adf232c8d6f3c7')")
        }

        /**
         * Drops the nineteen data tables in the same order they were created, but not
         * room_master_table. IF EXISTS lets this run over a schema where some tables are already
         * gone.
         */
        override fun dropAllTables(connection: WritableSqliteDatabase) {
            // SQLite allows dropping the parent while child tables still exist. With foreign keys
            // on, dropping `sessions` first removes its rows and cascades into the child tables,
            // which are then dropped anyway.
            connection.execSQL("DROP TABLE IF EXISTS `sessions`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_installer_types`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_install_failures`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_uninstall_failures`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_install_uris`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_package_names`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_progress`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_native_session_ids`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_notification_ids`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_names`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_install_modes`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_last_install_timestamps`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_install_preapproval`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_install_constraints`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_update_ownership`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_package_sources`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_confirmation_launches`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_plugins`")
            connection.execSQL("DROP TABLE IF EXISTS `sessions_uninstaller_types`")
            // mCallbacks is read once into a local, so the null check and the loop use the same
            // list. Callbacks hear of the destructive step only after every table is gone.
            val _callbacks = mCallbacks
            if (_callbacks != null) {
                for (_callback in _callbacks) {
                    _callback.onDestructiveMigration(connection)
                }
            }
        }

        /**
         * Tables are created in createAllTables. This hook only passes the new connection to any
         * registered callbacks and does nothing when mCallbacks is null.
         */
        override fun onCreate(connection: WritableSqliteDatabase) {
            val _callbacks = mCallbacks
            if (_callbacks != null) {
                for (_callback in _callbacks) {
                    _callback.onCreate(connection)
                }
            }
        }

        /**
         * Order matters: the connection is stored first, foreign keys are switched on, tracking is
         * set up, and only then do callbacks run. That way every callback sees cascades enforced
         * and change tracking in place.
         */
        override fun onOpen(connection: WritableSqliteDatabase) {
            // The connection is stored in the outer database's mDatabase before any other step, so
            // it is already set while the tracker and callbacks run.
            mDatabase = connection
            // SQLite leaves foreign-key enforcement off on each new connection. Without this line
            // every ON DELETE CASCADE and ON UPDATE CASCADE in the schema would be ignored, and
            // clearAllTables would not cascade from `sessions`.
            connection.execSQL("PRAGMA foreign_keys = ON")
            internalInitInvalidationTracker(connection)
            val _callbacks = mCallbacks
            if (_callbacks != null) {
                for (_callback in _callbacks) {
                    _callback.onOpen(connection)
                }
            }
        }

        /**
         * Called before any migration step, on the connection that the migrations will use; the
         * preparation itself is done by MigrationUtils.
         */
        override fun onPreMigrate(connection: WritableSqliteDatabase) {
            MigrationUtils.prepareForMigration(connection)
        }

        /**
         * Nothing runs after migrations in this class.
         */
        override fun onPostMigrate(connection: WritableSqliteDatabase) {
        }

        /**
         * Checks the live schema table by table, in createAllTables order, and returns at the
         * first mismatch. A failed result names the table and its entity class and shows the
         * expected and found descriptions. Only when all nineteen tables match is the result
         * valid, with a null message.
         */
        override fun onValidateSchema(connection: WritableSqliteDatabase):
                RoomOpenHelper.ValidationResult {
            // Expected columns of `sessions`, keyed by column name; capacity 10 equals its column
            // count. In each RuleKey, primaryKeyPosition is 1 for `id`, the only key column, and 0
            // for the rest. defaultValue is the SQL default as text, or null when there is none.
            val _columnsSessions = HashMap<String, RuleKey>(10)
            _columnsSessions.put("id", RuleKey(name = "id", type = "TEXT", notNull = true,
                    primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsSessions.put("type", RuleKey(name = "type", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessions.put("state", RuleKey(name = "state", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessions.put("confirmation",
                    RuleKey(name = "confirmation", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessions.put("notification_title",
                    RuleKey(name = "notification_title", type = "BLOB", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessions.put("notification_text",
                    RuleKey(name = "notification_text", type = "BLOB", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessions.put("notification_icon",
                    RuleKey(name = "notification_icon", type = "BLOB", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            // The expected default "true" mirrors DEFAULT true in the CREATE statement; changing
            // the default in one place without the other breaks the match.
            _columnsSessions.put("require_user_action",
                    RuleKey(name = "require_user_action", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "true", createdFrom = 1))
            // Both timestamp columns expect the default "0", matching DEFAULT 0 in
            // createAllTables.
            _columnsSessions.put("last_launch_timestamp",
                    RuleKey(name = "last_launch_timestamp", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "0", createdFrom = 1))
            _columnsSessions.put("last_commit_timestamp",
                    RuleKey(name = "last_commit_timestamp", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "0", createdFrom = 1))
            // `sessions` references no other table, so its expected foreign-key set is empty with
            // capacity 0.
            val _foreignKeysSessions = HashSet<ArrayAllocator>(0)
            // Four expected indices, each non-unique over one ascending column, with names exactly
            // as createAllTables declares them.
            val _indicesSessions = HashSet<DeleteStatement>(4)
            _indicesSessions.add(DeleteStatement(name = "index_sessions_type", unique = false,
                    columns =
                        listOf("type"),
                    orders = listOf("ASC")))
            _indicesSessions.add(DeleteStatement(name = "index_sessions_state", unique = false,
                    columns =
                        listOf("state"),
                    orders = listOf("ASC")))
            _indicesSessions.add(DeleteStatement(name = "index_sessions_last_launch_timestamp",
                    unique = false,
                    columns = listOf("last_launch_timestamp"),
                    orders = listOf("ASC")))
            _indicesSessions.add(DeleteStatement(name = "index_sessions_last_commit_timestamp",
                    unique = false,
                    columns = listOf("last_commit_timestamp"), orders = listOf("ASC")))
            // The table name, columns, foreign keys and indices are bundled into the expected
            // description. ConditionRow.read builds the found description from the connection, and
            // equals decides whether they match.
            val _infoSessions = ConditionRow("sessions", _columnsSessions, _foreignKeysSessions,
                    _indicesSessions)
            val _existingSessions = ConditionRow.read(connection, "sessions")
            // A mismatch returns at once, so the tables after this one are not checked. trimMargin
            // strips leading blanks up to each `|`, so the message opens with the table and
            // entity, then the expected and found descriptions in their string form.
            if (!_infoSessions.equals(_existingSessions)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions(ru.welsatia.ackpine.impl.database.model.SessionEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessions + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessions, isValid = false)
            }
            // From here each child table follows one pattern: session_id is the only key column,
            // with a single foreign key to sessions(id), and indices appear only where
            // createAllTables declares them.
            val _columnsSessionsInstallerTypes = HashMap<String, RuleKey>(2)
            _columnsSessionsInstallerTypes.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallerTypes.put("installer_type",
                    RuleKey(name = "installer_type", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            // The only expected foreign key: session_id referencing sessions.id, with CASCADE on
            // both delete and update, exactly as the CREATE statement has it.
            val _foreignKeysSessionsInstallerTypes = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsInstallerTypes.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            // Empty, because createAllTables gives this table no index; its primary key column is
            // session_id itself.
            val _indicesSessionsInstallerTypes = HashSet<DeleteStatement>(0)
            val _infoSessionsInstallerTypes =
                    ConditionRow("sessions_installer_types", _columnsSessionsInstallerTypes,
                    _foreignKeysSessionsInstallerTypes, _indicesSessionsInstallerTypes)
            val _existingSessionsInstallerTypes =
                    ConditionRow.read(connection, "sessions_installer_types")
            if (!_infoSessionsInstallerTypes.equals(_existingSessionsInstallerTypes)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_installer_types(ru.welsatia.ackpine.impl.database.model.SessionInstallerTypeEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsInstallerTypes + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsInstallerTypes, isValid = false)
            }
            // failure is expected as a non-null BLOB with no default, beside the TEXT session_id
            // key.
            val _columnsSessionsInstallFailures = HashMap<String, RuleKey>(2)
            _columnsSessionsInstallFailures.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallFailures.put("failure",
                    RuleKey(name = "failure", type = "BLOB", notNull = true, primaryKeyPosition = 0,
                    defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsInstallFailures = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsInstallFailures.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsInstallFailures = HashSet<DeleteStatement>(0)
            val _infoSessionsInstallFailures =
                    ConditionRow("sessions_install_failures", _columnsSessionsInstallFailures,
                    _foreignKeysSessionsInstallFailures, _indicesSessionsInstallFailures)
            val _existingSessionsInstallFailures =
                    ConditionRow.read(connection, "sessions_install_failures")
            if (!_infoSessionsInstallFailures.equals(_existingSessionsInstallFailures)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_install_failures(ru.welsatia.ackpine.impl.database.model.InstallFailureEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsInstallFailures + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsInstallFailures, isValid = false)
            }
            // Same two-column shape as sessions_install_failures, but checked on its own under its
            // own table name and entity class.
            val _columnsSessionsUninstallFailures = HashMap<String, RuleKey>(2)
            _columnsSessionsUninstallFailures.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsUninstallFailures.put("failure",
                    RuleKey(name = "failure", type = "BLOB", notNull = true, primaryKeyPosition = 0,
                    defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsUninstallFailures = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsUninstallFailures.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsUninstallFailures = HashSet<DeleteStatement>(0)
            val _infoSessionsUninstallFailures =
                    ConditionRow("sessions_uninstall_failures", _columnsSessionsUninstallFailures,
                    _foreignKeysSessionsUninstallFailures, _indicesSessionsUninstallFailures)
            val _existingSessionsUninstallFailures =
                    ConditionRow.read(connection, "sessions_uninstall_failures")
            if (!_infoSessionsUninstallFailures.equals(_existingSessionsUninstallFailures)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_uninstall_failures(ru.welsatia.ackpine.impl.database.model.UninstallFailureEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsUninstallFailures + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsUninstallFailures, isValid = false)
            }
            // Three expected columns. Here `id` has primaryKeyPosition 1 and session_id has 0,
            // because the autoincrement id is the key and the session is not.
            val _columnsSessionsInstallUris = HashMap<String, RuleKey>(3)
            _columnsSessionsInstallUris.put("id", RuleKey(name = "id", type = "INTEGER", notNull =
                    true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallUris.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition =
                    0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallUris.put("uri", RuleKey(name = "uri", type = "TEXT", notNull =
                    true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsInstallUris = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsInstallUris.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            // One expected index on session_id, named as in createAllTables. The index there and
            // this entry have to stay in step.
            val _indicesSessionsInstallUris = HashSet<DeleteStatement>(1)
            _indicesSessionsInstallUris.add(DeleteStatement(name =
                    "index_sessions_install_uris_session_id", unique = false, columns =
                        listOf("session_id"), orders = listOf("ASC")))
            val _infoSessionsInstallUris = ConditionRow("sessions_install_uris",
                    _columnsSessionsInstallUris, _foreignKeysSessionsInstallUris,
                    _indicesSessionsInstallUris)
            val _existingSessionsInstallUris =
                    ConditionRow.read(connection, "sessions_install_uris")
            if (!_infoSessionsInstallUris.equals(_existingSessionsInstallUris)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_install_uris(ru.welsatia.ackpine.impl.database.model.InstallUriEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsInstallUris + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsInstallUris, isValid = false)
            }
            // Mirrors the install URI table: `id` is the key, session_id is indexed, and
            // package_name is a required TEXT column.
            val _columnsSessionsPackageNames = HashMap<String, RuleKey>(3)
            _columnsSessionsPackageNames.put("id", RuleKey(name = "id", type = "INTEGER", notNull =
                    true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsPackageNames.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition =
                    0, defaultValue = null, createdFrom = 1))
            _columnsSessionsPackageNames.put("package_name",
                    RuleKey(name = "package_name", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsPackageNames = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsPackageNames.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsPackageNames = HashSet<DeleteStatement>(1)
            _indicesSessionsPackageNames.add(DeleteStatement(name =
                    "index_sessions_package_names_session_id", unique = false, columns =
                        listOf("session_id"), orders = listOf("ASC")))
            val _infoSessionsPackageNames = ConditionRow("sessions_package_names",
                    _columnsSessionsPackageNames, _foreignKeysSessionsPackageNames,
                    _indicesSessionsPackageNames)
            val _existingSessionsPackageNames =
                    ConditionRow.read(connection, "sessions_package_names")
            if (!_infoSessionsPackageNames.equals(_existingSessionsPackageNames)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_package_names(ru.welsatia.ackpine.impl.database.model.PackageNameEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsPackageNames + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsPackageNames, isValid = false)
            }
            // The expected defaults "0" for progress and "100" for max are the same values that
            // fill a row inserted with only its session_id.
            val _columnsSessionsProgress = HashMap<String, RuleKey>(3)
            _columnsSessionsProgress.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsProgress.put("progress",
                    RuleKey(name = "progress", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "0", createdFrom = 1))
            _columnsSessionsProgress.put("max", RuleKey(name = "max", type = "INTEGER", notNull =
                    true, primaryKeyPosition = 0, defaultValue = "100", createdFrom = 1))
            val _foreignKeysSessionsProgress = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsProgress.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsProgress = HashSet<DeleteStatement>(0)
            val _infoSessionsProgress = ConditionRow("sessions_progress", _columnsSessionsProgress,
                    _foreignKeysSessionsProgress, _indicesSessionsProgress)
            val _existingSessionsProgress =
                    ConditionRow.read(connection, "sessions_progress")
            if (!_infoSessionsProgress.equals(_existingSessionsProgress)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_progress(ru.welsatia.ackpine.impl.database.model.SessionProgressEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsProgress + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsProgress, isValid = false)
            }
            // native_session_id is expected as a non-null INTEGER without a default, so every row
            // must carry one.
            val _columnsSessionsNativeSessionIds = HashMap<String, RuleKey>(2)
            _columnsSessionsNativeSessionIds.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsNativeSessionIds.put("native_session_id",
                    RuleKey(name = "native_session_id", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsNativeSessionIds = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsNativeSessionIds.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsNativeSessionIds = HashSet<DeleteStatement>(0)
            val _infoSessionsNativeSessionIds =
                    ConditionRow("sessions_native_session_ids", _columnsSessionsNativeSessionIds,
                    _foreignKeysSessionsNativeSessionIds, _indicesSessionsNativeSessionIds)
            val _existingSessionsNativeSessionIds =
                    ConditionRow.read(connection, "sessions_native_session_ids")
            if (!_infoSessionsNativeSessionIds.equals(_existingSessionsNativeSessionIds)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_native_session_ids(ru.welsatia.ackpine.impl.database.model.NativeSessionIdEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsNativeSessionIds + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsNativeSessionIds, isValid = false)
            }
            // notification_id is expected as a non-null INTEGER without a default, with the usual
            // cascading foreign key on session_id.
            val _columnsSessionsNotificationIds = HashMap<String, RuleKey>(2)
            _columnsSessionsNotificationIds.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsNotificationIds.put("notification_id",
                    RuleKey(name = "notification_id", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsNotificationIds = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsNotificationIds.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsNotificationIds = HashSet<DeleteStatement>(0)
            val _infoSessionsNotificationIds =
                    ConditionRow("sessions_notification_ids", _columnsSessionsNotificationIds,
                    _foreignKeysSessionsNotificationIds, _indicesSessionsNotificationIds)
            val _existingSessionsNotificationIds =
                    ConditionRow.read(connection, "sessions_notification_ids")
            if (!_infoSessionsNotificationIds.equals(_existingSessionsNotificationIds)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_notification_ids(ru.welsatia.ackpine.impl.database.model.NotificationIdEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsNotificationIds + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsNotificationIds, isValid = false)
            }
            // The name column is required TEXT with no default, and session_id is the only key.
            val _columnsSessionsNames = HashMap<String, RuleKey>(2)
            _columnsSessionsNames.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition =
                    1, defaultValue = null, createdFrom = 1))
            _columnsSessionsNames.put("name", RuleKey(name = "name", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsNames = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsNames.add(ArrayAllocator(referenceTable = "sessions", onDelete =
                    "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsNames = HashSet<DeleteStatement>(0)
            val _infoSessionsNames = ConditionRow("sessions_names", _columnsSessionsNames,
                    _foreignKeysSessionsNames, _indicesSessionsNames)
            val _existingSessionsNames = ConditionRow.read(connection, "sessions_names")
            if (!_infoSessionsNames.equals(_existingSessionsNames)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_names(ru.welsatia.ackpine.impl.database.model.SessionNameEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsNames + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsNames, isValid = false)
            }
            // Three columns; only dont_kill_app has a default, expected as "false", while
            // install_mode must always be given.
            val _columnsSessionsInstallModes = HashMap<String, RuleKey>(3)
            _columnsSessionsInstallModes.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallModes.put("install_mode",
                    RuleKey(name = "install_mode", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallModes.put("dont_kill_app",
                    RuleKey(name = "dont_kill_app", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "false", createdFrom = 1))
            val _foreignKeysSessionsInstallModes = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsInstallModes.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsInstallModes = HashSet<DeleteStatement>(0)
            val _infoSessionsInstallModes =
                    ConditionRow("sessions_install_modes", _columnsSessionsInstallModes,
                    _foreignKeysSessionsInstallModes, _indicesSessionsInstallModes)
            val _existingSessionsInstallModes =
                    ConditionRow.read(connection, "sessions_install_modes")
            if (!_infoSessionsInstallModes.equals(_existingSessionsInstallModes)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_install_modes(ru.welsatia.ackpine.impl.database.model.InstallModeEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsInstallModes + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsInstallModes, isValid = false)
            }
            // The only data column, last_update_timestamp, is expected in table
            // sessions_last_install_timestamps. Both names must be used exactly as createAllTables
            // writes them.
            val _columnsSessionsLastInstallTimestamps = HashMap<String, RuleKey>(2)
            _columnsSessionsLastInstallTimestamps.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsLastInstallTimestamps.put("last_update_timestamp",
                    RuleKey(name = "last_update_timestamp", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsLastInstallTimestamps = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsLastInstallTimestamps.add(ArrayAllocator(referenceTable =
                    "sessions", onDelete = "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            val _indicesSessionsLastInstallTimestamps = HashSet<DeleteStatement>(0)
            val _infoSessionsLastInstallTimestamps =
                    ConditionRow("sessions_last_install_timestamps",
                    _columnsSessionsLastInstallTimestamps, _foreignKeysSessionsLastInstallTimestamps,
                    _indicesSessionsLastInstallTimestamps)
            val _existingSessionsLastInstallTimestamps =
                    ConditionRow.read(connection, "sessions_last_install_timestamps")
            if (!_infoSessionsLastInstallTimestamps.equals(_existingSessionsLastInstallTimestamps)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_last_install_timestamps(ru.welsatia.ackpine.impl.database.model.LastUpdateTimestampEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsLastInstallTimestamps + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsLastInstallTimestamps, isValid = false)
            }
            // Nine expected columns. fallback_to_on_demand_approval, is_activating and is_active
            // expect the default "false"; is_preapproved and the four TEXT columns have none.
            val _columnsSessionsInstallPreapproval = HashMap<String, RuleKey>(9)
            _columnsSessionsInstallPreapproval.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("package_name",
                    RuleKey(name = "package_name", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("label",
                    RuleKey(name = "label", type = "TEXT", notNull = true, primaryKeyPosition = 0,
                    defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("locale",
                    RuleKey(name = "locale", type = "TEXT", notNull = true, primaryKeyPosition = 0,
                    defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("icon",
                    RuleKey(name = "icon", type = "TEXT", notNull = true, primaryKeyPosition = 0,
                    defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("fallback_to_on_demand_approval",
                    RuleKey(name = "fallback_to_on_demand_approval", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 0, defaultValue = "false", createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("is_preapproved",
                    RuleKey(name = "is_preapproved", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("is_activating",
                    RuleKey(name = "is_activating", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "false", createdFrom = 1))
            _columnsSessionsInstallPreapproval.put("is_active",
                    RuleKey(name = "is_active", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = "false", createdFrom = 1))
            val _foreignKeysSessionsInstallPreapproval = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsInstallPreapproval.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete =
                    "CASCADE", onUpdate = "CASCADE", columnNames = listOf("session_id"),
                    referenceColumnNames = listOf("id")))
            val _indicesSessionsInstallPreapproval = HashSet<DeleteStatement>(0)
            val _infoSessionsInstallPreapproval =
                    ConditionRow("sessions_install_preapproval", _columnsSessionsInstallPreapproval,
                    _foreignKeysSessionsInstallPreapproval, _indicesSessionsInstallPreapproval)
            val _existingSessionsInstallPreapproval =
                    ConditionRow.read(connection, "sessions_install_preapproval")
            if (!_infoSessionsInstallPreapproval.equals(_existingSessionsInstallPreapproval)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_install_preapproval(ru.welsatia.ackpine.impl.database.model.InstallPreapprovalEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsInstallPreapproval + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsInstallPreapproval, isValid = false)
            }
            // Nine expected columns, none with a default. The five required flags and the two
            // counters are INTEGER, and timeout_strategy is the only BLOB.
            val _columnsSessionsInstallConstraints = HashMap<String, RuleKey>(9)
            _columnsSessionsInstallConstraints.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("is_app_not_foreground_required",
                    RuleKey(name = "is_app_not_foreground_required", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("is_app_not_interacting_required",
                    RuleKey(name = "is_app_not_interacting_required", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("is_app_not_top_visible_required",
                    RuleKey(name = "is_app_not_top_visible_required", type = "INTEGER", notNull =
                        true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("is_device_idle_required",
                    RuleKey(name = "is_device_idle_required", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("is_not_in_call_required",
                    RuleKey(name = "is_not_in_call_required", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("timeout_millis",
                    RuleKey(name = "timeout_millis", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("timeout_strategy",
                    RuleKey(name = "timeout_strategy", type = "BLOB", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsSessionsInstallConstraints.put("commit_attempts_count",
                    RuleKey(name = "commit_attempts_count", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsInstallConstraints = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsInstallConstraints.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete =
                    "CASCADE", onUpdate = "CASCADE", columnNames = listOf("session_id"),
                    referenceColumnNames = listOf("id")))
            val _indicesSessionsInstallConstraints = HashSet<DeleteStatement>(0)
            val _infoSessionsInstallConstraints =
                    ConditionRow("sessions_install_constraints", _columnsSessionsInstallConstraints,
                    _foreignKeysSessionsInstallConstraints, _indicesSessionsInstallConstraints)
            val _existingSessionsInstallConstraints =
                    ConditionRow.read(connection, "sessions_install_constraints")
            if (!_infoSessionsInstallConstraints.equals(_existingSessionsInstallConstraints)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_install_constraints(ru.welsatia.ackpine.impl.database.model.InstallConstraintsEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsInstallConstraints + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsInstallConstraints, isValid = false)
            }
            // request_update_ownership is a required INTEGER with no default, keyed on session_id
            // like the other one-to-one tables.
            val _columnsSessionsUpdateOwnership = HashMap<String, RuleKey>(2)
            _columnsSessionsUpdateOwnership.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsUpdateOwnership.put("request_update_ownership",
                    RuleKey(name = "request_update_ownership", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsUpdateOwnership = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsUpdateOwnership.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete =
                    "CASCADE", onUpdate = "CASCADE", columnNames = listOf("session_id"),
                    referenceColumnNames = listOf("id")))
            val _indicesSessionsUpdateOwnership = HashSet<DeleteStatement>(0)
            val _infoSessionsUpdateOwnership =
                    ConditionRow("sessions_update_ownership", _columnsSessionsUpdateOwnership,
                    _foreignKeysSessionsUpdateOwnership, _indicesSessionsUpdateOwnership)
            val _existingSessionsUpdateOwnership =
                    ConditionRow.read(connection, "sessions_update_ownership")
            if (!_infoSessionsUpdateOwnership.equals(_existingSessionsUpdateOwnership)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_update_ownership(ru.welsatia.ackpine.impl.database.model.UpdateOwnershipEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsUpdateOwnership + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsUpdateOwnership, isValid = false)
            }
            // package_source is expected as INTEGER, not TEXT like the installer and uninstaller
            // type columns.
            val _columnsSessionsPackageSources = HashMap<String, RuleKey>(2)
            _columnsSessionsPackageSources.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsPackageSources.put("package_source",
                    RuleKey(name = "package_source", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsPackageSources = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsPackageSources.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete =
                    "CASCADE", onUpdate = "CASCADE", columnNames = listOf("session_id"),
                    referenceColumnNames = listOf("id")))
            val _indicesSessionsPackageSources = HashSet<DeleteStatement>(0)
            val _infoSessionsPackageSources =
                    ConditionRow("sessions_package_sources", _columnsSessionsPackageSources,
                    _foreignKeysSessionsPackageSources, _indicesSessionsPackageSources)
            val _existingSessionsPackageSources =
                    ConditionRow.read(connection, "sessions_package_sources")
            if (!_infoSessionsPackageSources.equals(_existingSessionsPackageSources)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_package_sources(ru.welsatia.ackpine.impl.database.model.PackageSourceEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsPackageSources + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsPackageSources, isValid = false)
            }
            // was_confirmation_launched is a required INTEGER with no default; this table backs
            // the DAO returned by confirmationLaunchDao().
            val _columnsSessionsConfirmationLaunches = HashMap<String, RuleKey>(2)
            _columnsSessionsConfirmationLaunches.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsConfirmationLaunches.put("was_confirmation_launched",
                    RuleKey(name = "was_confirmation_launched", type = "INTEGER", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsConfirmationLaunches = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsConfirmationLaunches.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete =
                    "CASCADE", onUpdate = "CASCADE", columnNames = listOf("session_id"),
                    referenceColumnNames = listOf("id")))
            val _indicesSessionsConfirmationLaunches = HashSet<DeleteStatement>(0)
            val _infoSessionsConfirmationLaunches =
                    ConditionRow("sessions_confirmation_launches",
                    _columnsSessionsConfirmationLaunches, _foreignKeysSessionsConfirmationLaunches,
                    _indicesSessionsConfirmationLaunches)
            val _existingSessionsConfirmationLaunches =
                    ConditionRow.read(connection, "sessions_confirmation_launches")
            if (!_infoSessionsConfirmationLaunches.equals(_existingSessionsConfirmationLaunches)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_confirmation_launches(ru.welsatia.ackpine.impl.database.model.ConfirmationLaunchEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsConfirmationLaunches + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsConfirmationLaunches, isValid = false)
            }
            // The third table keyed by an autoincrement `id`; its session_id index is listed
            // below.
            val _columnsSessionsPlugins = HashMap<String, RuleKey>(3)
            _columnsSessionsPlugins.put("id", RuleKey(name = "id", type = "INTEGER", notNull =
                    true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsPlugins.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition =
                    0, defaultValue = null, createdFrom = 1))
            _columnsSessionsPlugins.put("plugin_class_name",
                    RuleKey(name = "plugin_class_name", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsPlugins = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsPlugins.add(ArrayAllocator(referenceTable = "sessions", onDelete =
                    "CASCADE",
                    onUpdate = "CASCADE", columnNames = listOf("session_id"), referenceColumnNames =
                        listOf("id")))
            // A single expected index on session_id, matching index_sessions_plugins_session_id in
            // createAllTables.
            val _indicesSessionsPlugins = HashSet<DeleteStatement>(1)
            _indicesSessionsPlugins.add(DeleteStatement(name = "index_sessions_plugins_session_id",
                    unique = false, columns = listOf("session_id"), orders = listOf("ASC")))
            val _infoSessionsPlugins = ConditionRow("sessions_plugins", _columnsSessionsPlugins,
                    _foreignKeysSessionsPlugins, _indicesSessionsPlugins)
            val _existingSessionsPlugins =
                    ConditionRow.read(connection, "sessions_plugins")
            if (!_infoSessionsPlugins.equals(_existingSessionsPlugins)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_plugins(ru.welsatia.ackpine.impl.database.model.PluginEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsPlugins + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsPlugins, isValid = false)
            }
            // The last table checked, just as it is the last one created, dropped and cleared.
            val _columnsSessionsUninstallerTypes = HashMap<String, RuleKey>(2)
            _columnsSessionsUninstallerTypes.put("session_id",
                    RuleKey(name = "session_id", type = "TEXT", notNull = true, primaryKeyPosition
                    = 1, defaultValue = null, createdFrom = 1))
            _columnsSessionsUninstallerTypes.put("uninstaller_type",
                    RuleKey(name = "uninstaller_type", type = "TEXT", notNull = true,
                    primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysSessionsUninstallerTypes = HashSet<ArrayAllocator>(1)
            _foreignKeysSessionsUninstallerTypes.add(ArrayAllocator(referenceTable = "sessions",
                    onDelete =
                    "CASCADE", onUpdate = "CASCADE", columnNames = listOf("session_id"),
                    referenceColumnNames = listOf("id")))
            val _indicesSessionsUninstallerTypes = HashSet<DeleteStatement>(0)
            val _infoSessionsUninstallerTypes =
                    ConditionRow("sessions_uninstaller_types", _columnsSessionsUninstallerTypes,
                    _foreignKeysSessionsUninstallerTypes, _indicesSessionsUninstallerTypes)
            val _existingSessionsUninstallerTypes =
                    ConditionRow.read(connection, "sessions_uninstaller_types")
            if (!_infoSessionsUninstallerTypes.equals(_existingSessionsUninstallerTypes)) {
                return RoomOpenHelper.ValidationResult(expectedFoundMsg =
                        """
              |sessions_uninstaller_types(ru.welsatia.ackpine.impl.database.model.SessionUninstallerTypeEntity).
              | Expected:
              |""".trimMargin() +
                        _infoSessionsUninstallerTypes + """
              |
              | Found:
              |""".trimMargin() +
                        _existingSessionsUninstallerTypes, isValid = false)
            }
            // Reached only when every table matched; isValid true with a null message reports
            // success.
            return RoomOpenHelper.ValidationResult(expectedFoundMsg = null, isValid = true)
        }
    }
}
