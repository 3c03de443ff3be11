/*
 * Calls delete on the trashed object of each entry in list order, as a suspend job whose scope
 * argument goes unused.
 */
package app.ui2

import app.iconpack2.TrashEntry
import kotlinx.coroutines.CoroutineScope

internal class DeleteFilesJob(
    val entries: List<TrashEntry>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (entry in entries) {
            entry.trashed.delete()
        }
    }
}
