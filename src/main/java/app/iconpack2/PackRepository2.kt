/*
 * Runs writes against the Room database kept in source. delete binds an id to the shared statement
 * kept in velocityHolder and executes it. insertAll passes a list to the object in valueHolder.
 * Each call runs inside its own transaction.
 */
package app.iconpack2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl
import java.util.ArrayList

/**
 * Holder with four slots whose meaning depends on the constructor used: a
 * database with its insert adapter and statement, a zip entry being written,
 * or the cached vectors of a per-dimension animation.
 */
open class PackRepository2 {
    @JvmField var source: RoomDatabase? = null
    @JvmField var valueHolder: Any? = null
    @JvmField var velocityHolder: SharedSQLiteStatement? = null
    @JvmField var resultHolder: SharedSQLiteStatement? = null

    /**
     * Acquires the shared statement and binds id to its only placeholder. The outer finally hands
     * the statement back even when the update or the transaction throws, so it can be acquired
     * again.
     */
    fun delete(id: Long) {
        val database: RoomDatabase = source as ZalmerenPackDatabase_Impl
        // Room rejects this blocking call while a suspending transaction is active on the current
        // thread.
        database.assertNotSuspendingTransaction()
        val sharedStatement: SharedSQLiteStatement = velocityHolder as DeleteStatement
        val statement = sharedStatement.acquire()
        statement.bindLong(1, id)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }

    /**
     * Because insert runs inside the transaction begun here, the whole list commits together, or
     * rolls back if insert throws.
     */
    fun insertAll(list: ArrayList<Any>) {
        val database: RoomDatabase = source as ZalmerenPackDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (valueHolder as TagDao).insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    constructor(source: RoomDatabase?) {
        this.source = source
    }

    /**
     * Leaves all four slots null and does not store mode.
     */
    constructor(mode: Int)
}
