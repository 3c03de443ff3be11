/*
 * Returns the distinct non-empty sourcePackName values of the DbApplication table as a list of
 * strings, running one blocking query through the repository's app DAO. invoke builds a fresh
 * instance bound to the same repository through create and runs invokeSuspend with Unit, which
 * returns the list without suspending.
 */
package app.iconpack2;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class SourcePackNamesQuery extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((SourcePackNamesQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; on a normal start it does nothing.
        ResultKt.throwOnFailure(obj);
        PackRepository2 appDao = this.this$0.appDao;
        appDao.getClass();
        // The != '' test also drops rows whose sourcePackName is NULL, because a comparison with
        // NULL is never true. Example: values a, a, empty and b give a and b; without ORDER BY the
        // order is up to SQLite.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT sourcePackName FROM DbApplication WHERE sourcePackName != ''", 0);
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) appDao.source;
        roomDb.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDb, acquire, false);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Index 0 is correct because the query selects a single column.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the query to the pool on every exit, including a
            // failed read.
            query.close();
            acquire.release();
        }
    }
}
