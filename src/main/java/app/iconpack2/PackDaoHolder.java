/*
 * Holds the Room database together with one TagDao insert adapter and five DeleteStatement
 * objects, all built in the constructor. insertAndReturnId2 and deleteAll each wrap their single
 * database call in a transaction. They mark that transaction successful only after the call
 * returns.
 */
package app.iconpack2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;

public final class PackDaoHolder {

    public final RoomDatabase database;

    public final SharedSQLiteStatement primaryStatement;

    public final SharedSQLiteStatement secondaryStatement;

    public final SharedSQLiteStatement auxiliaryStatement;

    public final SharedSQLiteStatement extraStatement;
    public final SharedSQLiteStatement updateAdapter;
    public final Object insertAdapter;

    /**
     * Each helper receives the same database plus a distinct integer code. deleteAll uses the one
     * built with 7, and insertAndReturnId2 uses the TagDao built with 2.
     */
    public PackDaoHolder(ZalmerenPackDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new TagDao(database, 2);
        this.updateAdapter = new DeleteStatement(database, 3);
        this.primaryStatement = new DeleteStatement(database, 4);
        this.secondaryStatement = new DeleteStatement(database, 5);
        this.auxiliaryStatement = new DeleteStatement(database, 6);
        this.extraStatement = new DeleteStatement(database, 7);
    }

    public long insertAndReturnId2(ModifierPreset preset) {
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back, so no partial insert is kept.
        try {
            long m = ((TagDao) this.insertAdapter).insertAndReturnId(preset);
            database.setTransactionSuccessful();
            return m;
        } finally {
            database.endTransaction();
        }
    }

    /** Removes every modifier preset (extraStatement, DELETE FROM ModifierPreset) in one transaction. */
    public void deleteAll() {
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally. That
        // way it is handed back even when beginning or ending the transaction throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.extraStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.extraStatement.release(statement);
        }
    }

}
