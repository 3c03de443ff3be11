package app.iconpack2

import A2.SupplierCallback
import B5.ErrorPolicy
import D6.ComposeUtils
import M0.RangeStore
import P1.ObserverList
import T0.Resolver
import T6.OwnerHost
import Y1.RefreshBlock
import Y1.SyncDatabase
import Y1.SyncResult
import android.graphics.Typeface
import d2.EntryCursor
import d2.GlyphMap
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl
import e2.MetadataTable
import java.nio.ByteBuffer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import u0.SyncSource

/**
 * Which fields hold what depends on the constructor used; each method casts them to the types its
 * constructor stored.
 */
class PackSyncer : SyncSource {
    var buffer: Any? = null
    var store: Any? = null
    var holder: Any? = null
    var owner: Any? = null

    constructor(host: OwnerHost) {
        buffer = host
    }

    constructor(kind: Int) {
        when (kind) {
            2 -> holder = SupplierCallback(2, this)
            else -> {
                buffer = ObserverList<Unit>(10)
                store = s.U_2<Any?, Any?>(0)
                holder = ArrayList<Any?>()
                owner = HashSet<Any?>()
            }
        }
    }

    constructor(typeface: Typeface, table: MetadataTable) {
        owner = typeface
        buffer = table
        holder = GlyphMap(1024)
        // Two chars per entry, since a codepoint above the basic plane needs a surrogate pair;
        // entry i starts at index i * 2.
        store = CharArray(vectorLength(table.fieldOffset(6), table.position, table.buffer) * 2)
        val count = vectorLength(table.fieldOffset(6), table.position, table.buffer)
        for (index in 0 until count) {
            val cursor = EntryCursor(this, index)
            val item = cursor.entry()
            val codepointOffset = item.fieldOffset(4)
            // An absent codepoint field reads as 0.
            val codepoint = if (codepointOffset != 0) (item.buffer as ByteBuffer).getInt(codepointOffset + item.position) else 0
            Character.toChars(codepoint, store as CharArray, index * 2)
            val lengthItem = cursor.entry()
            val length = vectorLength(lengthItem.fieldOffset(16), lengthItem.position, lengthItem.buffer)
            // Entries with an empty codepoint vector are rejected with an exception.
            ComposeUtils.checkArgument("invalid metadata codepoint length", length > 0)
            val endItem = cursor.entry()
            val endLength = vectorLength(endItem.fieldOffset(16), endItem.position, endItem.buffer)
            (holder as GlyphMap).put(cursor, 0, endLength - 1)
        }
    }

    constructor()

    /**
     * Depth-first topological sort: a node is added to sorted only after all its dependencies.
     * visited holds just the current path, so meeting a node on it again means a cycle.
     */
    fun visitNode(node: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (sorted.contains(node)) {
            return
        }
        if (visited.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(node)
        @Suppress("UNCHECKED_CAST")
        ((store as s.U_2<Any?, Any?>).get(node) as ArrayList<Any?>?)?.forEach { visitNode(it, sorted, visited) }
        // Removing the node after its subtree lets other paths reach it without a false cycle
        // error.
        visited.remove(node)
        sorted.add(node)
    }

    suspend fun loadSingle(keyword: Long): r1.q_2 {
        return r1.q_2((buffer as RangeStore?)?.takeIf { it.active }?.let { Resolver.resolve(it) }?.loadSingle(keyword)?.a ?: 0L)
    }

    /**
     * Uses buffer only when it is active and resolves; otherwise falls back to store, and yields 0
     * when neither gives a value.
     */
    suspend fun loadRange(keyword: Long, pageKey: Long): r1.q_2 {
        return r1.q_2(
            if (((buffer as RangeStore?)?.takeIf { it.active }?.let { Resolver.resolve(it) }) == null) {
                (store as RangeStore?)?.loadRange(keyword, pageKey)?.a ?: 0L
            } else {
                (buffer as RangeStore?)?.takeIf { it.active }?.let { Resolver.resolve(it) }?.loadRange(keyword, pageKey)?.a ?: 0L
            },
        )
    }

    suspend fun refreshAndNotify() {
        val list = holder as List<*>?
        val database = owner as SyncDatabase
        // With pending tasks the read runs under the coordinator's lock.
        val result = if (list != null && !list.isEmpty()) {
            database.coordinator().lock(RefreshBlock(database, this, null))
        } else {
            SyncDatabase.readData(database, false)
        } as SyncResult
        (owner as SyncDatabase).cache.update(result)
    }

    fun insertEntry(preset: ColorPreset): Long {
        val database = buffer as ZalmerenPackDatabase_Impl
        // If the insert throws, the transaction is never marked successful, so endTransaction in
        // finally rolls it back.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val entityId = (store as TagDao).insertAndReturnId(preset)
            database.setTransactionSuccessful()
            return entityId
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Checked before the lock to skip waiting when already exhausted, and again inside because
     * another caller may have finished while this one waited.
     */
    suspend fun syncWithRetry() {
        if ((store as ErrorPolicy).isExhausted()) {
            return
        }
        (buffer as Mutex).withLock {
            if ((store as ErrorPolicy).isExhausted()) {
                return@withLock
            }
            refreshAndNotify()
            (store as ErrorPolicy).complete(Unit)
        }
    }
}

// Reads the length of the vector referenced by a table field; 0 when the field is absent.
private fun vectorLength(offset: Int, position: Int, buffer: Any?): Int {
    if (offset == 0) {
        return 0
    }
    val start = offset + position
    // The field holds a relative offset; the vector starts that many bytes past the field, and its
    // first int is the length.
    val vector = (buffer as ByteBuffer).getInt(start) + start
    return buffer.getInt(vector)
}
