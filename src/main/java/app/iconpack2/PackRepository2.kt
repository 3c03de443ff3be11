package app.iconpack2

import android.util.SparseArray
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl
import java.io.IOException
import java.util.ArrayList
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import zipentry.EntrySource
import zipentry.EntryType
import apk.sigblock.MergeableEntry
import zipheader.ZipStruct
import zipio.CountingStream
import zipwriter.EntryKey
import zipwriter.WrittenEntry
import zipwriter.ZipOutput

/**
 * Holder with four slots whose meaning depends on the constructor used: a
 * database with its insert adapter and statement, a zip entry being written,
 * or the cached vectors of a per-dimension animation.
 */
open class PackRepository2 : v.v0_2<v.t_2> {
    @JvmField var source: Any? = null
    @JvmField var valueHolder: Any? = null
    @JvmField var velocityHolder: Any? = null
    @JvmField var resultHolder: Any? = null

    /**
     * Database form: source is the database. insertAll later casts valueHolder to the insertion
     * adapter, and delete casts velocityHolder to the statement.
     */
    constructor(source: T6.t_2) {
        valueHolder = null
        velocityHolder = null
        resultHolder = null
        this.source = source
    }

    /**
     * The shared statement is released in the outer finally, so it goes back to the pool even when
     * the transaction or the update throws.
     */
    fun delete(id: Long) {
        val database: RoomDatabase = source as ZalmerenPackDatabase_Impl
        database.assertNotSuspendingTransaction()
        val sharedStatement: SharedSQLiteStatement = velocityHolder as PackStatement
        val statement = sharedStatement.acquire()
        statement.bindLong(1, id)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }

    override fun b(): Boolean {
        return false
    }

    /**
     * Builds the local header once and caches it in valueHolder. Later calls return the same
     * object, so changes made by writeEntry persist.
     */
    fun localHeader(): MergeableEntry {
        if (valueHolder == null) {
            val header = MergeableEntry()
            header.setType(EntryType.LOCAL_FILE)
            header.flags.setFlag(false)
            val entrySource = source as EntrySource
            header.setName(entrySource.name())
            header.setCompressionMethod(entrySource.compressionMethod)
            valueHolder = header
            header.setName((source as EntrySource).name())
            val stored = valueHolder as MergeableEntry
            val flags = stored.flags
            val bytes = (flags.struct as ZipStruct).bytes
            val position = flags.index
            // clear bit 3 of the flag byte
            bytes[position] = (bytes[position].toInt() and 0xf7).toByte()
            val flagByte = bytes[position]
            stored.extraData = null
            bytes[position] = (flagByte.toInt() and 0xf7 or 0).toByte()
            // Version 20 is the minimum for deflate. Stored entries get 0.
            stored.setVersionNeeded(if (stored.isCompressed()) 20 else 0)
        }
        return valueHolder as MergeableEntry
    }

    fun insertAll(list: ArrayList<Any>) {
        val database: RoomDatabase = source as ZalmerenPackDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (valueHolder as PackInsertionAdapter).insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    @Throws(IOException::class)
    fun writeEntry(entry: EntryKey, output: ZipOutput) {
        // resultHolder is set only after a successful write, so a second call for the same entry
        // writes nothing.
        if (resultHolder != null) {
            return
        }
        val start = output.position()
        val header = localHeader()
        val sink = output.sink()
        val rawStream = CountingStream(sink)
        val entrySource = source as EntrySource
        val deflatedStream: CountingStream?
        if (entrySource.compressionMethod != 0) {
            // Level -1 is the default level. nowrap=true gives raw deflate with no zlib header, as
            // zip entries require. syncFlush is on.
            val stream = DeflaterOutputStream(rawStream, Deflater(-1, true), true)
            deflatedStream = CountingStream(stream)
        } else {
            deflatedStream = null
        }
        if (deflatedStream != null) {
            // only the deflating stream keeps the checksum
            rawStream.crc = null
            entrySource.writeTo(deflatedStream)
            // The deflater is closed first so its remaining output reaches rawStream before
            // rawStream.count is read as the compressed size.
            deflatedStream.close()
            rawStream.close()
        } else {
            entrySource.writeTo(rawStream)
        }
        header.setCompressedSize(rawStream.count)
        val noCrc = 0L
        val base = header.baseOffset
        if (deflatedStream != null) {
            header.setCompressionMethod(8)
            val crc = deflatedStream.crc
            // The CRC is written at header offset 8 from baseOffset. The value is inverted with
            // xor 0xffffffff because the stream keeps the raw register. Without a CRC, 0 is
            // written.
            header.putUInt32(base + 8, if (crc != null) crc.value xor 0xffffffffL else noCrc)
            header.setUncompressedSize(deflatedStream.count)
        } else {
            header.setUncompressedSize(rawStream.count)
            header.setCompressionMethod(0)
            val crc = rawStream.crc
            header.putUInt32(base + 8, if (crc != null) crc.value xor 0xffffffffL else noCrc)
        }
        entrySource.finish()
        // The length spans the header and data written since start, so the entry record can locate
        // the whole entry later.
        val length = output.position() - start
        resultHolder = WrittenEntry(entry, start, length)
    }

    /**
     * Animation form: source is a per-dimension spec, and z(index) gives the animation for each
     * dimension. The value vector is allocated once on the first call and reused, so callers must
     * copy it if they keep it.
     */
    override fun i(playTimeNanos: Long, initialValue: v.t_2, targetValue: v.t_2, initialVelocity: v.t_2): v.t_2 {
        if (valueHolder == null) {
            valueHolder = initialValue.c()
        }
        val valueVector = valueHolder as v.t_2
        val size = valueVector.b()
        for (index in 0 until size) {
            (valueHolder as v.t_2).e(
                index,
                (source as k1.A_2).z(index).c(initialValue.a(index), targetValue.a(index), initialVelocity.a(index), playTimeNanos)
            )
        }
        return valueHolder as v.t_2
    }

    /**
     * Total duration is the longest of the per-dimension durations. It is 0 when the vector has no
     * dimensions.
     */
    override fun l(initialValue: v.t_2, targetValue: v.t_2, initialVelocity: v.t_2): Long {
        val size = initialValue.b()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(duration, (source as k1.A_2).z(index).b(initialValue.a(index), targetValue.a(index), initialVelocity.a(index)))
        }
        return duration
    }

    /**
     * The end-velocity vector lives in resultHolder, apart from the value and velocity caches, so
     * the three results do not overwrite each other.
     */
    override fun t(initialValue: v.t_2, targetValue: v.t_2, initialVelocity: v.t_2): v.t_2 {
        if (resultHolder == null) {
            resultHolder = initialVelocity.c()
        }
        val endVelocityVector = resultHolder as v.t_2
        val size = endVelocityVector.b()
        for (index in 0 until size) {
            (resultHolder as v.t_2).e(
                index,
                (source as k1.A_2).z(index).e(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return resultHolder as v.t_2
    }

    override fun y(playTimeNanos: Long, initialValue: v.t_2, targetValue: v.t_2, initialVelocity: v.t_2): v.t_2 {
        if (velocityHolder == null) {
            velocityHolder = initialVelocity.c()
        }
        val velocityVector = velocityHolder as v.t_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            (velocityHolder as v.t_2).e(
                index,
                (source as k1.A_2).z(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index), playTimeNanos)
            )
        }
        return velocityHolder as v.t_2
    }

    constructor(source: Any?) {
        this.source = source
    }

    /**
     * Here all four slots are filled with fresh containers. No database, entry or spec is
     * attached.
     */
    constructor() {
        source = s.e_2(0)
        valueHolder = SparseArray<Any>()
        velocityHolder = s.t_2(null)
        resultHolder = s.e_2(0)
    }

    constructor(spec: v.C_2) : this(k1.A_2(19, spec))

    constructor(mode: Int)
}
