/*
 * Room database implementation over six tables. It lazily creates and caches one instance of each
 * data-access object and can wipe all the tables. Each accessor follows the same pattern: it reads
 * a volatile field without a lock, then synchronizes on the database to build the object, wire its
 * statements and publish it once. createOpenHelper builds the SQLite helper from the configuration
 * Room passes in. createInvalidationTracker lists the same six tables that clearAllTables empties.
 */
package dev.sytaTia.zalmeren.data

import app.iconpack2.ComposeBridge
import app.iconpack2.PackDaoHolder
import app.iconpack2.PackRepository2
import app.iconpack2.PackSyncer
import app.iconpack2.ProfileDao
import app.iconpack2.RoomOpenCallback
import app.iconpack2.TagDao
import app.iconpack2.TypedHolder
import app.iconpack2.DeleteStatement
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("unchecked_cast", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
class ZalmerenPackDatabase_Impl : ZalmerenPackDatabase() {
    /**
     * Cached TypedHolder. The field names do not match the types they hold: pendingResult holds
     * the PackRepository2 and pendingResult2 holds the ProfileDao.
     */
    @Volatile
    var pendingResults: TypedHolder? = null
    @Volatile
    var pendingResult: PackRepository2? = null
    @Volatile
    var pendingResult2: ProfileDao? = null
    @Volatile
    var composeBridge: ComposeBridge? = null
    @Volatile
    var packSyncer: PackSyncer? = null
    @Volatile
    var packDaoHolder: PackDaoHolder? = null

    override fun clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // are blocking disk work.
        super.assertNotMainThread()
        val writableDb = super.openHelper.writableDatabase
        try {
            // All six deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every table.
            super.beginTransaction()
            writableDb.execSQL("DELETE FROM `DbApplication`")
            writableDb.execSQL("DELETE FROM `Profile`")
            writableDb.execSQL("DELETE FROM `PackVerdict`")
            writableDb.execSQL("DELETE FROM `ColorPreset`")
            writableDb.execSQL("DELETE FROM `BuiltIcon`")
            writableDb.execSQL("DELETE FROM `ModifierPreset`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after the transaction ends, whether or not it succeeded. In WAL mode the FULL
            // checkpoint copies the log into the main database file. VACUUM is skipped while an
            // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!writableDb.inTransaction()) {
                writableDb.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(p0: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No automatic migrations are declared, so the spec map is ignored and both collections
        // are empty.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Each DAO class is listed with no required type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        hashMap.put(PackRepository2::class.java, emptyList<Class<*>>())
        hashMap.put(ProfileDao::class.java, emptyList<Class<*>>())
        hashMap.put(ComposeBridge::class.java, emptyList<Class<*>>())
        hashMap.put(PackSyncer::class.java, emptyList<Class<*>>())
        hashMap.put(PackDaoHolder::class.java, emptyList<Class<*>>())
        hashMap.put(TypedHolder::class.java, emptyList<Class<*>>())
        return hashMap
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val map = HashMap<String, String>(0)
        val map2 = HashMap<String, Set<String>>(0)
        // The two empty maps mean there are no shadow tables and no views, so only writes to these
        // six named tables are tracked for observers.
        return InvalidationTracker(this, map, map2, "DbApplication", "Profile", "PackVerdict", "ColorPreset", "BuiltIcon", "ModifierPreset")
    }

    override fun createOpenHelper(databaseConfiguration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(
            databaseConfiguration, RoomOpenCallback(this), "90699f44b7c84d17ff882d3b37ecac68", "ebf6daf5696d9297e69fbb3454a245f7")
        val context = databaseConfiguration.context
        // The factory taken from Room's configuration creates the actual helper. The
        // RoomOpenHelper built above, with RoomOpenCallback and the two schema strings, acts as
        // its open callback.
        val c = SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelper, false, false)
        return databaseConfiguration.sqliteOpenHelperFactory.create(c)
    }

    override fun typedHolder(): TypedHolder {
        if (this.pendingResults != null) {
            return this.pendingResults!!
        } else {
            synchronized(this) {
                if (this.pendingResults == null) {
                    this.pendingResults = TypedHolder(this)
                }
                return this.pendingResults!!
            }
        }
    }

    /**
     * The statements are attached before the object is stored in the volatile field, so another
     * thread that sees the field non-null also sees them set.
     */
    override fun packSyncer(): PackSyncer {
        if (this.packSyncer != null) {
            return this.packSyncer!!
        } else {
            synchronized(this) {
                if (this.packSyncer == null) {
                    val packSyncer = PackSyncer()
                    packSyncer.owner = this
                    packSyncer.store = TagDao(this, 1)
                    packSyncer.buffer = DeleteStatement(this, 1)
                    packSyncer.holder = DeleteStatement(this, 2)
                    this.packSyncer = packSyncer
                }
                return this.packSyncer!!
            }
        }
    }

    override fun packDaoHolder(): PackDaoHolder {
        if (this.packDaoHolder != null) {
            return this.packDaoHolder!!
        } else {
            synchronized(this) {
                if (this.packDaoHolder == null) {
                    this.packDaoHolder = PackDaoHolder(this)
                }
                return this.packDaoHolder!!
            }
        }
    }

    override fun composeBridge(): ComposeBridge {
        if (this.composeBridge != null) {
            return this.composeBridge!!
        } else {
            synchronized(this) {
                if (this.composeBridge == null) {
                    val composeBridge = ComposeBridge()
                    composeBridge.target = this
                    composeBridge.data = TagDao(this, 3)
                    composeBridge.extra = DeleteStatement(this, 8)
                    this.composeBridge = composeBridge
                }
                return this.composeBridge!!
            }
        }
    }

    override fun profileDao(): ProfileDao {
        if (this.pendingResult2 != null) {
            return this.pendingResult2!!
        } else {
            synchronized(this) {
                if (this.pendingResult2 == null) {
                    this.pendingResult2 = ProfileDao(this)
                }
                return this.pendingResult2!!
            }
        }
    }

    /**
     * Built and wired the same way as packSyncer, with its three statement objects set before it
     * is published.
     */
    override fun packRepository2(): PackRepository2 {
        if (this.pendingResult != null) {
            return this.pendingResult!!
        } else {
            synchronized(this) {
                if (this.pendingResult == null) {
                    val packRepository2 = PackRepository2(0)
                    packRepository2.source = this
                    packRepository2.valueHolder = TagDao(this, 6)
                    packRepository2.velocityHolder = DeleteStatement(this, 11)
                    packRepository2.resultHolder = DeleteStatement(this, 12)
                    this.pendingResult = packRepository2
                }
                return this.pendingResult!!
            }
        }
    }
}
