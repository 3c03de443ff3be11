package app.iconpack2

import android.content.Context
import androidx.room.util.appendPlaceholders
import app.backup.StoreLookup
import app.backup.StoreLookupResult
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl

/** Holder whose three slots are used differently depending on the constructor that filled them. */
class ComposeBridge {
    @JvmField
    var extra: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var data: Any? = null

    /**
     * Pack lookup slots: target holds the Context, data the repository, extra the lookup function.
     */
    constructor(context: Context, repository: PackRepository) {
        extra = StoreLookup::lookup
        target = context
        data = repository
    }

    /** The pack repository of a bridge built with (Context, PackRepository): the verdict store. */
    val sink: PackRepository
        get() = data as PackRepository

    /** The store lookup of a bridge built with (Context, PackRepository). */
    @Suppress("UNCHECKED_CAST")
    suspend fun cache(packageName: String): StoreLookupResult =
        (extra as suspend (String) -> StoreLookupResult)(packageName)

    fun isInstalled(packageName: String): Boolean = isPackageInstalled(this, packageName)

    companion object {
        @JvmStatic
        fun isPackageInstalled(bridge: ComposeBridge, packageName: String): Boolean =
            runCatching {
                (bridge.target as Context).packageManager.getPackageInfo(packageName, 0)
            }.isSuccess
    }

    fun insertAll(list: ArrayList<*>) {
        val database = target as ZalmerenPackDatabase_Impl
        // Insert runs in one transaction; an exception skips setTransactionSuccessful, so
        // endTransaction rolls it back.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (data as TagDao).insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Removes the verdicts of the given package names in one transaction.
     */
    fun deletePacks(packageNames: List<String>) {
        val database = target as ZalmerenPackDatabase_Impl
        database.assertNotSuspendingTransaction()
        val sql = StringBuilder("DELETE FROM PackVerdict WHERE packageName IN (")
        // One placeholder per name, bound below from index 1.
        appendPlaceholders(sql, packageNames.size)
        sql.append(")")
        val statement = database.compileStatement(sql.toString())
        packageNames.forEachIndexed { index, name -> statement.bindString(index + 1, name) }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    constructor()
}
