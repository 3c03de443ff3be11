/*
 * Bundles an archive's manifest JSON, its backup data and uploaded-image count.
 */
package app.backup

import org.json.JSONObject

data class ArchiveContents(
    val manifest            : JSONObject,
    val backup              : BackupData,
    val uploadedImages      : Int,
)
