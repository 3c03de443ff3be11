/*
 * Moves each entry's trashed file back to its original path, in list order.
 */
package app.ui2

import app.iconpack2.TrashEntry

internal class RenameFilesJob(
    private val entries: List<TrashEntry>
) {
    fun run() {
        for (entry in entries) {
            entry.trashed.renameTo(entry.original)
        }
    }
}
