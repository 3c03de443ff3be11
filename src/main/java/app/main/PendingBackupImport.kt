/*
 * Holds a backup URI together with its BackupSummary preview as one value.
 */
package app.main

import android.net.Uri
import app.backup.BackupSummary

data class PendingBackupImport(
    val uri: Uri,
    val preview: BackupSummary
)
