/*
 * Inserts a ColorPreset through the TagDao held in store within a transaction on owner and returns
 * the new row id.
 */
package app.iconpack2

import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl

class PackSyncer {
    @JvmField var buffer: Any? = null
    @JvmField var store: Any? = null
    @JvmField var holder: androidx.room.SharedSQLiteStatement? = null
    @JvmField var owner: androidx.room.RoomDatabase? = null

    constructor()

    fun insertEntry(preset: ColorPreset): Long {
        // store and owner must be set first; a null or differently typed value makes these casts
        // throw.
        val database = owner as ZalmerenPackDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val entityId = (store as TagDao).insertAndReturnId(preset)
            database.setTransactionSuccessful()
            return entityId
        } finally {
            database.endTransaction()
        }
    }
}
