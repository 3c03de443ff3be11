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

/**
 * Coroutine body that reads every Profile row, ordered by id, into a list.
 */
public final class SelectAllProfiles extends SuspendLambda implements Function2 {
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
        return ((SelectAllProfiles) create((B5.C_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(value);
        final ProfileDao iconPackDao = this.this$0.iconPackDao;
        final String _sql = "SELECT * FROM Profile ORDER BY id";
        // The 0 is the number of bound arguments; this query takes none.
        final androidx.room.y_2 _statement = androidx.room.y_2.a(0, _sql);
        final RoomDatabase db = iconPackDao.idList;
        db.assertNotSuspendingTransaction();
        Cursor c = Z.a_2.E(db, _statement, false);

        Collection collection;
        try {
            // Column indexes are looked up once by name before the loop, so the column order of
            // the table does not matter.
            int id = Z.i_2.B(c, "id");
            int name = Z.i_2.B(c, "name");
            int description = Z.i_2.B(c, "description");
            int packLabel = Z.i_2.B(c, "packLabel");
            int prefsSnapshot = Z.i_2.B(c, "prefsSnapshot");
            int hasUnbuiltChanges = Z.i_2.B(c, "hasUnbuiltChanges");
            int hideMissingPackWarning = Z.i_2.B(c, "hideMissingPackWarning");
            // Presized to the row count; with no rows an empty list is returned.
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
                int flagValue = c.getInt(hasUnbuiltChanges);
                // Booleans are stored as integers; any nonzero value reads as true.
                _tmpHasUnbuiltChanges = (flagValue != 0);
                boolean _tmpHideMissingPackWarning;
                flagValue = c.getInt(hideMissingPackWarning);
                _tmpHideMissingPackWarning = (flagValue != 0);
                Profile profile = new Profile(_tmpId, _tmpName, _tmpDescription, _tmpPackLabel, _tmpPrefsSnapshot, _tmpHasUnbuiltChanges, _tmpHideMissingPackWarning);
                _result.add(profile);
            }

            collection = _result;
        } finally {
            // The cursor is closed and the statement released even if reading a row throws.
            c.close();
            _statement.f();
        }

        List list = (List) collection;
        return list;
    }
}
