/*
 * Loads every row of the Profile table, ordered by id, and maps each row to a Profile object.
 * invokeSuspend acquires a pooled RoomSQLiteQuery and runs it on the database held by iconPackDao.
 * It looks up each column index once by name and then walks the cursor row by row. The cursor and
 * the query are released in a finally, and invoke returns the resulting list to the caller.
 */
package app.iconpack2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SelectAllProfiles extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackRepository this$0;

    public SelectAllProfiles(PackRepository owner, Continuation completion) {
        super(2, completion);
        this.this$0 = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectAllProfiles(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectAllProfiles) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        final ProfileDao iconPackDao = this.this$0.iconPackDao;
        final String _sql = "SELECT * FROM Profile ORDER BY id";
        // Zero bind arguments, because the SQL has no placeholders. The query object comes from a
        // pool and must be released.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDatabase db = iconPackDao.idList;
        db.assertNotSuspendingTransaction();
        Cursor c = androidx.room.util.DBUtil.query(db, _statement, false);

        Collection collection;
        try {
            // Each index is looked up once, before the loop. A missing column throws
            // IllegalArgumentException here instead of yielding -1.
            int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
            int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "name");
            int description = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "description");
            int packLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "packLabel");
            int prefsSnapshot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "prefsSnapshot");
            int hasUnbuiltChanges = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "hasUnbuiltChanges");
            int hideMissingPackWarning = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "hideMissingPackWarning");
            // Sized to the row count, so adding every row needs no regrowth. An empty table yields
            // an empty list, not null.
            Collection _result = new ArrayList(c.getCount());

            while (c.moveToNext()) {
                long _tmpId;
                _tmpId = c.getLong(id);
                String _tmpName;
                _tmpName = c.getString(name);
                String _tmpDescription;
                _tmpDescription = c.getString(description);
                String _tmpPackLabel;
                _tmpPackLabel = c.getString(packLabel);
                String _tmpPrefsSnapshot;
                _tmpPrefsSnapshot = c.getString(prefsSnapshot);
                boolean _tmpHasUnbuiltChanges;
                // Booleans are stored as integers and any nonzero value reads as true. So 1 and 2
                // both map to true, and only 0 maps to false.
                int flagValue = c.getInt(hasUnbuiltChanges);
                _tmpHasUnbuiltChanges = (flagValue != 0);
                boolean _tmpHideMissingPackWarning;
                flagValue = c.getInt(hideMissingPackWarning);
                _tmpHideMissingPackWarning = (flagValue != 0);
                // The constructor arguments follow the order of the index lookups above.
                Profile profile = new Profile(_tmpId, _tmpName, _tmpDescription, _tmpPackLabel, _tmpPrefsSnapshot, _tmpHasUnbuiltChanges, _tmpHideMissingPackWarning);
                _result.add(profile);
            }

            collection = _result;
        } finally {
            // Closing the cursor and then releasing the query frees both resources, even when
            // mapping a row throws.
            c.close();
            _statement.release();
        }

        List list = (List) collection;
        return list;
    }
}
