package app.iconpack2;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.exception.CoroutineScope;
import coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;
import util.MathUtils;
import util.ResultKt;

import java.util.ArrayList;

/**
 * Coroutine body that returns each distinct non-empty sourcePackName in DbApplication once.
 */
public final class SourcePackNamesQuery extends SuspendLambda implements Function2 {
    public final PackRepository this$0;

    public SourcePackNamesQuery(PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = packRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SourcePackNamesQuery(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SourcePackNamesQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(app.core.base.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PackRepository2 appDao = this.this$0.appDao;
        appDao.getClass();
        // The first argument is the bind count; this query has no placeholders, so it is zero.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a(0, "SELECT DISTINCT sourcePackName FROM DbApplication WHERE sourcePackName != ''");
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) appDao.source;
        roomDb.assertNotSuspendingTransaction();
        // Blocking read; the assertion above rejects running it inside a suspending transaction.
        Cursor query = MathUtils.query(roomDb, acquire, false);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // Both the cursor and the pooled query are freed whether the loop finishes or throws.
            query.close();
            acquire.release();
        }
    }
}
