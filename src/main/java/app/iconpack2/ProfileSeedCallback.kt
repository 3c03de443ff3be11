package app.iconpack2

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Makes sure the default Profile row (id 1) exists whenever the database is
 * created or opened. INSERT OR IGNORE makes this safe to run every time.
 */
class ProfileSeedCallback : RoomDatabase.Callback() {
    /**
     * Runs only when the file is first created. onOpen repeats the same insert, so the row id 1
     * also exists in databases created before this callback was added.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "INSERT OR IGNORE INTO `Profile` (`id`, `name`, `packLabel`) " +
                "VALUES (1, 'Zalmeren', 'Zalmeren Pack')"
        )
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL(
            "INSERT OR IGNORE INTO `Profile` (`id`, `name`, `packLabel`) " +
                "VALUES (1, 'Zalmeren', 'Zalmeren Pack')"
        )
    }
}
