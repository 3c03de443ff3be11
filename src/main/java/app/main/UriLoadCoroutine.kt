/*
 * Reads the backup at `uri` on the IO dispatcher to learn its kind. A settings backup is stored as
 * a `PendingBackupImport` in `pendingDeletion`, while a profile backup is imported straight away.
 */
package app.main

import android.net.Uri
import app.backup.BackupPreviewParser
import app.backup.BackupType
import app.backup.OutputStreamProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriLoadCoroutine(
    private val viewModel: MainViewModel2,
    private val uri: Uri,
) {

    suspend fun run() {
        val backupManager = viewModel.backupManager
        val inspection = withContext(
            Dispatchers.IO,
        ) { BackupPreviewParser(backupManager, OutputStreamProvider(backupManager, uri, 1)).parse() }
        when (inspection.kind) {
            BackupType.SETTINGS -> {
                // `checkNotNull` throws `IllegalStateException` if a settings inspection carries
                // no backup.
                viewModel.pendingDeletion.value = PendingBackupImport(uri, checkNotNull(inspection.backup))
            }
            BackupType.PROFILE -> viewModel.importBackup(uri)
        }
    }
}
