package app.iconpack2;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;

import java.util.ArrayList;

import jobs.EffectSettings;
import app.effect.JobConfig;
import palette.ColorSettings;
import typeface.TypefaceSettings;
import workers.WorkSettings;

/**
 * Holds untyped fields whose meaning depends on which constructor ran: the database and its
 * statements, or context and settings objects.
 */
public final class PackDaoHolder {

    public final Object database;

    public final Object primaryStatement;

    public final Object secondaryStatement;

    public final Object auxiliaryStatement;

    public final Object extraStatement;
    public final Object updateAdapter;
    public final Object insertAdapter;

    public PackDaoHolder(ZalmerenPackDatabase_Impl database) {
        this.database = database;
        // Each statement gets the same database and a distinct selector number; these numbers
        // decide which SQL each adapter runs.
        this.insertAdapter = new TagDao(database, 2);
        this.updateAdapter = new WriteStatement(database, 3);
        this.primaryStatement = new WriteStatement(database, 4);
        this.secondaryStatement = new WriteStatement(database, 5);
        this.auxiliaryStatement = new WriteStatement(database, 6);
        this.extraStatement = new WriteStatement(database, 7);
    }

    /**
     * The insert happens inside a transaction; if it throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the transaction back.
     */
    public long insertAndReturnId2(ModifierPreset preset) {
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Works only on an instance built with the database constructor; the other one puts a
            // settings object here, and the cast fails.
            long m = ((TagDao) this.insertAdapter).insertAndReturnId(preset);
            database.setTransactionSuccessful();
            return m;
        } finally {
            database.endTransaction();
        }
    }

    public PackDaoHolder(Context context, EffectSettings effectSettings, ColorSettings colorSettings, WorkSettings workSettings, WorkDatabase workDatabase, TypefaceSettings typefaceSettings, ArrayList packList) {
        // The result is discarded; only any side effect of the constructor remains.
        new JobConfig();
        // The application context is kept so the holder does not pin a shorter-lived context.
        this.database = context.getApplicationContext();
        this.updateAdapter = colorSettings;
        this.insertAdapter = workSettings;
        this.primaryStatement = effectSettings;
        this.secondaryStatement = workDatabase;
        this.auxiliaryStatement = typefaceSettings;
        this.extraStatement = packList;
    }
}
