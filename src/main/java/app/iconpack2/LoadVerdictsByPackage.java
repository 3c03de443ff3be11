/*
 * Coroutine body that loads the PackVerdict rows whose packageName is in a given list and returns
 * them as a map from package name to verdict. It builds a SELECT with one placeholder per name and
 * binds the names. It runs the query on the database held by the owner's trashDao, turns each row
 * into a PackVerdict, and indexes the results in a LinkedHashMap that keeps row order. invoke
 * returns that map directly.
 */
package app.iconpack2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class LoadVerdictsByPackage extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PackRepository owner;
    public final List packageNames;

    public LoadVerdictsByPackage(PackRepository packRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.owner = packRepository;
        this.packageNames = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVerdictsByPackage(this.owner, this.packageNames, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadVerdictsByPackage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.packageNames;
        ComposeBridge bridge = this.owner.trashDao;
        // The placeholder count must equal the list size, because the same size goes to acquire
        // and the loop below binds one name per slot; three names yield IN (?,?,?).
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM PackVerdict WHERE packageName IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        String string = sb.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(string, size);
        // SQLite parameter indexes start at 1, so the counter begins there rather than at 0.
        int i = 1;
        Iterator it = list.iterator();
        while (true) {
            boolean bl = it.hasNext();
            if (!bl) {
                break;
            }
            String s = (String) it.next();
            query.bindString(i, s);
            i++;
        }
        RoomDatabase database = (ZalmerenPackDatabase_Impl) bridge.target;
        // Throws if called inside a suspending transaction, since the query below runs
        // synchronously on the calling thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        List arrayList;
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here instead of reading wrong fields.
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int verdictIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verdict");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int seenInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenInstalled");
            int checkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkedAt");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string2 = cursor.getString(packageNameIndex);
                String string3 = cursor.getString(verdictIndex);
                String string4 = cursor.getString(labelIndex);
                // The flag is stored as an integer, and any nonzero value reads as true.
                boolean seenInstalled = cursor.getInt(seenInstalledIndex) != 0;
                long j = cursor.getLong(checkedAtIndex);
                PackVerdict packVerdict = new PackVerdict(string2, string3, string4, seenInstalled, j);
                arrayList.add(packVerdict);
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws.
            cursor.close();
            query.release();
        }
        // Capacity comes from the row count and is raised to at least 16; for 3 rows mapCapacity
        // gives 5, which becomes 16.
        int i3 = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        i3 = MapsKt.mapCapacity(i3);
        int i4 = 16;
        int i5 = i3 < i4 ? i4 : i3;
        LinkedHashMap linkedHashMap = new LinkedHashMap(i5);
        Iterator it2 = arrayList.iterator();
        while (true) {
            boolean it3 = it2.hasNext();
            if (!it3) {
                break;
            }
            Object next = it2.next();
            PackVerdict verdict = (PackVerdict) next;
            String string5 = verdict.getPackageName();
            // Keys are package names, so if several rows share one, the last row read replaces the
            // earlier ones.
            linkedHashMap.put(string5, next);
        }
        return linkedHashMap;
    }
}
