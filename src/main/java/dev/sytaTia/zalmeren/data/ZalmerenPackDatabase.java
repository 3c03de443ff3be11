/*
 * Room database declaration with six abstract accessors and some shared statics: a volatile
 * singleton slot, GradientPresetLoader.INSTANCE held as converters, a migration chain from version
 * 1 to 18 and one ProfileSeedCallback instance.
 */
package dev.sytaTia.zalmeren.data;

import app.iconpack2.GradientPresetLoader;
import app.iconpack2.PackDaoHolder;
import app.iconpack2.ComposeBridge;
import app.iconpack2.ProfileDao;
import app.iconpack2.PackRepository2;
import app.iconpack2.IndexedMigration;
import app.iconpack2.ProfileSeedCallback;
import app.iconpack2.TypedHolder;
import app.iconpack2.PackSyncer;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

public abstract class ZalmerenPackDatabase extends RoomDatabase {
    public abstract TypedHolder typedHolder();
    public abstract PackDaoHolder packDaoHolder();
    public abstract PackRepository2 packRepository2();
    public abstract ComposeBridge composeBridge();
    public abstract ProfileDao profileDao();
    public abstract PackSyncer packSyncer();

    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    public static volatile ZalmerenPackDatabase instance;

    public static final GradientPresetLoader converters = GradientPresetLoader.INSTANCE;

    /**
     * Each entry steps up one version, from 1→2 through 17→18 with no gap, so Room can chain them
     * from any start version in that range. The third arguments run 8–16 and then 0–7, covering
     * each of 0–16 exactly once.
     */
    public static final Migration[] migrations = {
            new IndexedMigration(1, 2, 8),
            new IndexedMigration(2, 3, 9),
            new IndexedMigration(3, 4, 10),
            new IndexedMigration(4, 5, 11),
            new IndexedMigration(5, 6, 12),
            new IndexedMigration(6, 7, 13),
            new IndexedMigration(7, 8, 14),
            new IndexedMigration(8, 9, 15),
            new IndexedMigration(9, 10, 16),
            new IndexedMigration(10, 11, 0),
            new IndexedMigration(11, 12, 1),
            new IndexedMigration(12, 13, 2),
            new IndexedMigration(13, 14, 3),
            new IndexedMigration(14, 15, 4),
            new IndexedMigration(15, 16, 5),
            new IndexedMigration(16, 17, 6),
            new IndexedMigration(17, 18, 7)
    };

    public static final ProfileSeedCallback sharedCallback = new ProfileSeedCallback();
}
