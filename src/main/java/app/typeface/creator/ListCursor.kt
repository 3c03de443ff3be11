/*
 * Bundles several unrelated helpers behind three untyped fields, and which helper an instance is
 * depends on the constructor that filled those fields. Each method casts the fields to the types
 * its own constructor stored, so a method only works on an instance built by the matching
 * constructor. The uses are routing nodes into three work queues, tracking per-activity window
 * layout and notifying listeners, reading and writing work tags through Room, teeing the sinks of
 * grouped sources, and exposing a regex match range.
 */
package app.typeface.creator

import app.backend.WindowBackend
import app.buffer.DataSourceGroup
import app.collection.TagListView
import app.core.base.NodeItem
import app.core.base.NodeSet
import app.core.base.UpdateKind
import app.iconpack2.TagDao
import app.executor.ExecutorHolder
import app.init.LazyInit
import app.layout.WindowLayoutState
import app.ops.PendingOp
import app.pool.ObjectPool
import app.queue.WorkQueue
import app.range.IntRange2
import app.sink.OutputSink
import app.statement.TagStatement
import app.util.Lazies
import app.util.SharedUtils
import app.window.ListenerRegistry
import com.android.apksig.internal.util.TeeDataSink
import android.app.Activity
import android.database.Cursor
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Matcher

class ListCursor : DataSourceGroup {
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 5 fills the fields with weak maps; any other kind fills them with three WorkQueue(5)
     * instances, which the queue methods enqueueByState, isEligible and hasWork need.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                val map1 = WeakHashMap<Any?, Any?>()
                primary = map1
                val map2 = WeakHashMap<Any?, Any?>()
                secondary = map2
                val map3 = WeakHashMap<Any?, Any?>()
                tertiary = map3
            }
            else -> {
                val q1 = WorkQueue(5)
                primary = q1
                val q2 = WorkQueue(5)
                secondary = q2
                val q3 = WorkQueue(5)
                tertiary = q3
            }
        }
    }

    constructor(view: View) {
        primary = view
        secondary = Lazies.create(LazyInit(16, this))
        tertiary = WindowBackend(view)
    }

    constructor(executor: ExecutorHolder) {
        primary = ObjectPool(30)
        secondary = ArrayList<PendingOp>()
        tertiary = ArrayList<PendingOp>()
        ExecutorHolder(16, this)
    }

    constructor(db: WorkDatabase_Impl) {
        primary = db
        secondary = TagDao(db, 19)
        tertiary = TagStatement(db, 20)
    }

    constructor(matcher: Matcher, input: String) {
        primary = matcher
        secondary = input
    }

    /**
     * The lock in secondary guards the per-activity map in tertiary; onWindowLayoutChanged relies
     * on this layout.
     */
    constructor(backend: WindowBackend) {
        primary = backend
        secondary = ReentrantLock()
        tertiary = WeakHashMap<Activity, WindowLayoutState>()
    }

    /**
     * Tertiary stays null here so getOrCreateSink can build the tee lazily; secondary is a plain
     * monitor object for that synchronization.
     */
    constructor(groups: Array<DataSourceGroup>) {
        secondary = Any()
        primary = groups
    }

    override fun closeAll() {
        val arr = primary as Array<DataSourceGroup>
        arr.forEach { it.closeAll() }
    }

    /**
     * The tee is built once under the monitor and the same instance is returned afterwards; only
     * the first two groups feed it, so an array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getOrCreateSink(): OutputSink {
        synchronized(secondary!!) {
            if (tertiary == null) {
                val arr = primary as Array<DataSourceGroup>
                tertiary = TeeDataSink(Array<OutputSink>(2) { arr[it].getOrCreateSink() })
            }
            return tertiary as TeeDataSink
        }
    }

    /**
     * Routing by ordinal: 0 adds to primary and tertiary, 1 to secondary and tertiary, 2 to
     * tertiary if the node has an owner else primary, 3 to tertiary if owned else secondary; e.g.
     * ordinal 3 with a null owner lands only in secondary.
     */
    fun enqueueByState(node: NodeItem, kind: UpdateKind) {
        when (kind.ordinal) {
            0 -> {
                (primary as WorkQueue).add(node)
                (tertiary as WorkQueue).add(node)
            }

            1 -> {
                (secondary as WorkQueue).add(node)
                (tertiary as WorkQueue).add(node)
            }

            2 -> {
                if (node.owner != null) {
                    (tertiary as WorkQueue).add(node)
                } else {
                    (primary as WorkQueue).add(node)
                }
            }

            3 -> {
                if (node.owner != null) {
                    (tertiary as WorkQueue).add(node)
                } else {
                    (secondary as WorkQueue).add(node)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True only for an owned node found in primary's or secondary's set; membership in tertiary is
     * not checked.
     */
    fun isEligible(node: NodeItem): Boolean {
        return node.owner != null && (
            ((primary as WorkQueue).items as NodeSet).contains(node) ||
            ((secondary as WorkQueue).items as NodeSet).contains(node)
        )
    }

    fun advanceTo(timeStamp: Int, stopWhen: Int): Int {
        val limit = tertiary as ArrayList<PendingOp?>
        // The remaining entries are only checked for null; the offset is returned unchanged.
        for (idx in stopWhen until limit.size) {
            limit[idx]!!
        }
        return timeStamp
    }

    /**
     * Tertiary is null only after the matcher or groups constructor, so only those instances get a
     * lazily created TagListView; the others fail the cast.
     */
    val tags: List<Any?>
        get() {
            if (tertiary == null) {
                tertiary = TagListView(this)
            }
            return tertiary as TagListView
        }

    /**
     * Matcher.start and end throw IllegalStateException if no match has been found yet.
     */
    val matchRange: IntRange2
        get() {
            val matcher = primary as Matcher
            return SharedUtils.range(matcher.start(), matcher.end())
        }

    /**
     * A null id is bound as SQL NULL, and "work_spec_id = NULL" matches no rows, so the result is
     * then empty; null tag values are kept as null entries.
     */
    fun getTagsForWorkSpec(id: String?): ArrayList<String?> {
        val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val requestedColumnNames: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
        if (id == null) requestedColumnNames.bindNull(1) else requestedColumnNames.bindString(1, id)
        val db: RoomDatabase = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = SharedUtils.query(db, requestedColumnNames, false)
        try {
            val builder = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                builder.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return builder
        } finally {
            // Closing the cursor before releasing returns the query object to Room's pool only
            // after its results are no longer read.
            cursor.close()
            requestedColumnNames.release()
        }
    }

    /**
     * Meaningful for the ExecutorHolder constructor, where secondary is a list of pending ops.
     */
    fun hasPending(): Boolean = (secondary as ArrayList<*>).size > 0

    /**
     * Each tag gets its own transaction, so if one insert throws, tags inserted earlier stay
     * committed and the failing one is rolled back by endTransaction.
     */
    fun insertTags(id: String, tags: LinkedHashSet<String>) {
        for (tag in tags) {
            val entity = WorkTag(tag, id)
            val db: RoomDatabase = primary as WorkDatabase_Impl
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                val tagDao = secondary as TagDao
                tagDao.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * True if any of the three queues still holds a node.
     */
    val hasWork: Boolean
        get() {
            return !(((primary as WorkQueue).items as NodeSet).isEmpty() &&
                ((tertiary as WorkQueue).items as NodeSet).isEmpty() &&
                ((secondary as WorkQueue).items as NodeSet).isEmpty())
        }

    /**
     * An unchanged layout returns early inside the try, so the finally still unlocks and no
     * listener is called; listeners run after the lock is released.
     */
    fun onWindowLayoutChanged(activity: Activity, newLayoutInfo: WindowLayoutState) {
        val lock = secondary as ReentrantLock
        lock.lock()
        val map = tertiary as WeakHashMap<Activity, WindowLayoutState>
        try {
            if (newLayoutInfo == map[activity]) return
            map[activity] = newLayoutInfo
        } finally {
            lock.unlock()
        }
        val backend = primary as WindowBackend
        (backend.delegate as ListenerRegistry).listeners.forEach { entry ->
            if (entry.activity == activity) {
                entry.lastInfo = newLayoutInfo
                entry.callback.accept(newLayoutInfo)
            }
        }
    }

    /**
     * Every job goes back to the pool before the list is cleared, so callers must not reuse the
     * ops afterwards.
     */
    fun processAndClear(jobs: ArrayList<PendingOp>) {
        for (n in jobs.indices) {
            (primary as ObjectPool).release(jobs[n])
        }
        jobs.clear()
    }
}
