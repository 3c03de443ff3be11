/*
 * Supplies the concrete database behind WatchDatabase. It builds the SQLite open helper from the
 * configuration Room passes in, registers six tables for change tracking, and hands out one lazily
 * created WatchDao. clearAllTables uses openHelper, so createOpenHelper must have run first. It
 * wipes the same six tables the invalidation tracker watches. Migrations, auto-migration specs and
 * type converters are all empty.
 */
package dev.sytaTia.zalmeren.data.watch

import androidx.room.RoomOpenHelper
import app.dao.WatchDao
import app.iconpack2.RoomOpenCallback
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.Collections
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class WatchDatabase_Impl : WatchDatabase() {
  /**
   * Created on the first watchDao call and reused afterwards, so every caller shares one instance.
   */
  private val _watchDao: Lazy<WatchDao> = lazy {
    WatchDao(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Identity hash and legacy identity hash of the schema
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, RoomOpenCallback(this),
        "0c50443275223039e0aac57ceda162e5", "ef3b97b1f02b42f254e8565015e0b61f")
    val _config: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(
      config.context,
      config.name,
      _openCallback,
      false,
      false
    )
    return config.sqliteOpenHelperFactory.create(_config)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Writes to any of these six tables notify observers; no shadow tables or views are mapped.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "watch_rule", "watch_rule_app",
        "watch_rule_pack", "watch_state", "icon_suggestion", "icon_suggestion_candidate")
  }

  public override fun clearAllTables() {
    // The deletes and the VACUUM block, so this refuses to run on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `watch_rule`")
      _db.execSQL("DELETE FROM `watch_rule_app`")
      _db.execSQL("DELETE FROM `watch_rule_pack`")
      _db.execSQL("DELETE FROM `watch_state`")
      _db.execSQL("DELETE FROM `icon_suggestion`")
      _db.execSQL("DELETE FROM `icon_suggestion_candidate`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This sits in finally, so the checkpoint runs even when a delete threw and the transaction
      // rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // WatchDao is registered with no type converters.
    _typeConvertersMap[WatchDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun
      getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun watchDao(): WatchDao = _watchDao.value
}
