/*
 * Reads file metadata for paths inside a zip archive from an in-memory map of its entries.
 * metadataOrNull normalizes a path against ROOT, looks it up in entries and fills a ConditionRow
 * from the entry. When the entry records a local header offset, it also opens the archive through
 * fileSystem and parses the local file header at that offset. Last-modified, last-accessed and
 * created times are then taken from an extended timestamp extra field when one is present.
 */
package app.zip

import app.io.buffer
import app.path.toPath
import app.zipfile.ZipEntryRecord
import app.zipfile.ZipFormat
import app.zipfile.ZipPathUtils
import java.io.IOException

/**
 * The keys in entries must be in the form that ZipPathUtils.resolve produces against ROOT with the
 * slash removed, because lookups use that form.
 */
class ZipFileSystem(
    @JvmField val zipPath: WatchRuleQuery,
    @JvmField val fileSystem: FileStore,
    @JvmField val entries: LinkedHashMap<WatchRuleQuery, ZipEntryRecord>
) : RuleSnapshot() {
    companion object {
        @JvmField
        val ROOT = "/".toPath(false)
    }

    override fun metadataOrNull(path: WatchRuleQuery): ConditionRow? {
        val resolved = ZipPathUtils.resolve(ROOT, path, removeSlash = true)
        // A path with no entry gives null rather than an error.
        val entry = entries[resolved] ?: return null
        val result = ConditionRow(
            isRegularFile = !entry.isDirectory,
            isDirectory = entry.isDirectory,
            size = if (entry.isDirectory) null else entry.size,
            createdAtMillis = null,
            lastModifiedAtMillis = entry.lastModifiedAtMillis,
            lastAccessedAtMillis = null
        )
        val offset = entry.offset
        // An offset of -1 means there is no local header to read, so only the entry's own
        // last-modified time is reported.
        if (offset == -1L) return result

        // The handle is closed once the buffered source has been created.
        val source = fileSystem.openReadOnly(zipPath).use { handle ->
            handle.source(offset).buffer()
        }
        // Times found in the extra field replace the entry's last-modified time; the other two
        // times stay null unless the field supplies them.
        var lastModifiedAtMillis = result.lastModifiedAtMillis
        var lastAccessedAtMillis: Long? = null
        var createdAtMillis: Long? = null

        try {
        val signature = source.readIntLe()
        // 0x04034b50: local file header signature
        if (signature != 0x04034b50) {
            throw IOException("bad zip: expected ${ZipFormat.hex(0x04034b50)} but was ${ZipFormat.hex(signature)}")
        }

        source.skip(2L) // version
        // Bit 0 of the general purpose flag marks an encrypted entry, which is rejected.
        val bitFlag = source.readShortLe().toInt().toShort().toInt().and(0xffff)
        if (bitFlag.and(1) != 0) {
            throw IOException("unsupported zip: general purpose bit flag=${ZipFormat.hex(bitFlag)}")
        }
        source.skip(18L) // compression method, dos time, dos date, crc32, compressed size, uncompressed size

        // Lengths are unsigned 16-bit values, masked so that 0xfffe reads as 65534 and not -2.
        val fileNameLength = source.readShortLe().toLong() and 0xffffL
        val extraLength = source.readShortLe().toInt().toShort().toInt().and(0xffff)
        source.skip(fileNameLength)
        ZipFormat.readExtra(source, extraLength) { signatureId, size ->
            when (signatureId) {
                ZipFormat.extendedTimestampSignature -> {
                    // Each time is read only when its flag bit is set and the field is long
                    // enough: one flag byte plus four bytes per time, giving 5, 9 and 13 bytes.
                    val flags = source.readByte().toInt().and(0xff)
                    if (size.toInt() >= 5 && flags.and(0b0000_0001) != 0) {
                        // The stored times are seconds since the Unix epoch and are scaled to
                        // milliseconds.
                        lastModifiedAtMillis = source.readIntLe() * 1000L
                    }
                    if (size.toInt() >= 9 && flags.and(0b0000_0010) != 0) {
                        lastAccessedAtMillis = source.readIntLe() * 1000L
                    }
                    if (size.toInt() >= 13 && flags.and(0b0000_0100) != 0) {
                        createdAtMillis = source.readIntLe() * 1000L
                    }
                }
            }
        }
        } finally {
            // The source is closed even when the header is rejected or reading fails.
            source.close()
        }
        return ConditionRow(
            isRegularFile = !entry.isDirectory,
            isDirectory = entry.isDirectory,
            size = if (entry.isDirectory) null else entry.size,
            createdAtMillis = createdAtMillis,
            lastModifiedAtMillis = lastModifiedAtMillis,
            lastAccessedAtMillis = lastAccessedAtMillis
        )
    }
}
