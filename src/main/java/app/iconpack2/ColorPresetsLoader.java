package app.iconpack2;

import android.database.Cursor;

import app.core.base.Unit;
import app.exception.CoroutineScope;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda2;
import functions.Function2;
import util.CursorUtils;
import util.MathUtils;
import util.ResultKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

/**
 * Coroutine body that reads every ColorPreset row, oldest first by createdAt, and returns them as
 * a list of ColorPreset.
 */
public final class ColorPresetsLoader extends SuspendLambda2 implements Function2 {
    public final PackRepository daos;

    public ColorPresetsLoader(PackRepository daos, Continuation continuation) {
        super(2, continuation);
        this.daos = daos;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorPresetsLoader(this.daos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ColorPresetsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final PackSyncer packSyncer = this.daos.presetDao;
        // The query takes zero bind arguments, so nothing is bound before it runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(0, "SELECT * FROM ColorPreset ORDER BY createdAt");
        RoomDatabase database = (ZalmerenPackDatabase_Impl) packSyncer.owner;
        // Room throws here if the call is made inside a suspending transaction, since this read
        // runs a blocking query on the current thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = MathUtils.query(database, query, false);
        try {
            int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, "style");
            int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            // getCount sizes the list up front; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ColorPreset(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and then releasing the query runs even when a column lookup or a
            // row read throws.
            cursor.close();
            query.release();
        }
    }
}
