/*
 * Reads the automatic backups back out of the chosen document tree, deletes them one at a time,
 * and names the crash log folder. listBackups queries the tree's children and keeps those named
 * like AutoBackupWorker's files; deleteBackup takes a document URI that the listing produced.
 */
package storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.iconpack2.uriKey
import app.main.getDataStore2
import java.io.File
import kotlinx.coroutines.flow.first

/** The automatic backups in the folder chosen for them (the tree URI at [uriKey]), and the kept crash logs. */
object BackupStorage {
    /** A backup document: [path] is its document URI, [timestamp] when it was last written. */
    class Backup(val path: String, val timestamp: Long)

    /** The backups AutoBackupWorker wrote, newest first; none while no folder is chosen or it cannot be read. */
    suspend fun listBackups(context: Context): List<Backup> {
        val folder = getDataStore2(context).data.first()[uriKey] ?: return emptyList()
        val tree = Uri.parse(folder)
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        )
        val backups = ArrayList<Backup>()
        /**
         * A failing query, for example on a folder whose access was lost, is swallowed, and the
         * rows read before it stay in the list.
         */
        runCatching {
            // Column indexes 0, 1 and 2 follow the projection order above, so the two must change
            // together.
            context.contentResolver.query(children, projection, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // This prefix must match the names AutoBackupWorker gives its files, or its
                    // backups stop appearing.
                    if (!cursor.getString(1).orEmpty().startsWith("zalmeren-backup-")) continue
                    backups += Backup(DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0)).toString(), cursor.getLong(2))
                }
            }
        }
        return backups.sortedByDescending { it.timestamp }
    }

    fun deleteBackup(context: Context, path: String) {
        // Failures are swallowed, so the caller cannot tell whether the document is gone.
        runCatching { DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(path)) }
    }

    /** Where crash logs are kept once the next start has taken them out of the cache. */
    fun crashDirectory(context: Context): File = File(context.filesDir, "crashes").apply { mkdirs() }
}
