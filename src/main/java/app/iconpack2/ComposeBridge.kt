package app.iconpack2

import android.content.Context
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl

/** Holder whose three slots are used differently depending on the constructor that filled them. */
class ComposeBridge {
    @JvmField
    var extra: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var data: Any? = null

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

    constructor()
}
