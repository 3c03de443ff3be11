/*
 * Manages a gallery of the user's images. The file list is loaded into shared state when the panel
 * appears and reloaded after every change. Imports are saved on the IO dispatcher, and a failure
 * shows a snackbar. A delete moves the selected files to the trash; the snackbar's undo then
 * either restores them, or on any other result deletes them, with a reload after each step. The
 * selection is a GallerySelection that is always replaced whole, and the gallery reports clicks
 * through onChoose.
 */
package app.ui2

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.editor.ImageEditorUi
import app.iconpack2.TrashEntry
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The uploaded images as the icon screen's image source shows them (the first commit has no form
 * of this opener): images picked with the system picker are saved to uploads; the gallery lists
 * them and [onChoose] gets the path of the one clicked. Selected images (long click) go to the
 * trash with an undo; when the message is dismissed instead, they are deleted for good.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UploadsPanel(image: Bitmap?, chosenPath: String?, onChoose: (String?) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Typed Any? so it can be handed to loadAppsCoroutine; everything stored here must be a
    // List<File>, or the cast below throws.
    val items = remember { mutableStateOf<Any?>(emptyList<File>()) }
    // A new GallerySelection means nothing is selected; the panel always replaces it rather than
    // changing it.
    var selection by remember { mutableStateOf(GallerySelection()) }
    // Remembered, so messages queue on one host across recompositions.
    val messages = remember { SnackbarHostState() }
    // Runs once, when the panel enters the composition.
    LaunchedEffect(Unit) { loadAppsCoroutine(context, items) }
    // A cancelled pick hands over an empty list, which still runs the save and the reload.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        scope.launch {
            // saveImages sets this flag on the IO dispatcher; it is read only after withContext
            // returns, so the read sees the write.
            val failure = Ref.BooleanRef()
            withContext(Dispatchers.IO) { saveImages(uris, context, context.resources, failure) }
            // The list is reloaded after saving, so the saved files appear even when some imports
            // failed.
            loadAppsCoroutine(context, items)
            // One general message covers any failure; which files failed is not reported.
            if (failure.element) messages.showSnackbar(context.getString(R.string.msg_cannot_open_file))
        }
    }
    // This unchecked cast holds only while items stores file lists.
    val files = items.value as List<File>
    Box(modifier) {
        Column {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // While a selection exists, the row swaps the import button for clear, count and
                // delete.
                if (selection.hasPaths()) {
                    IconButton({ selection = GallerySelection() }) { Icon(Icons.Filled.Close, stringResource(R.string.clear_selection)) }
                    Text(selection.paths.size.toString(), Modifier.weight(1f))
                    IconButton({
                        // Files are matched to the selection by absolute path and copied into a
                        // list before the selection is cleared, because the coroutine runs later.
                        val chosen = ArrayList(files.filter { it.absolutePath in selection.paths })
                        // The selection is cleared at once, so the row goes back to import while
                        // the move runs.
                        selection = GallerySelection()
                        scope.launch {
                            // Moves the files to the trash on the IO dispatcher and returns the
                            // entries that the message counts and that are later restored or
                            // deleted.
                            val trashed = withContext(Dispatchers.IO, ImageTrashCoroutine(context, chosen, null) as suspend CoroutineScope.() -> List<TrashEntry>)
                            // The list is reloaded before the message, so the trashed images
                            // disappear while the undo is still offered.
                            loadAppsCoroutine(context, items)
                            // The message has an undo action, can be dismissed and stays long;
                            // showSnackbar suspends until it is acted on, dismissed or timed out.
                            val answer = messages.showSnackbar(
                                context.getString(R.string.images_moved_to_trash, trashed.size), context.getString(R.string.undo),
                                true, SnackbarDuration.Long,
                            )
                            // Only a tap on undo hands the entries to RenameFilesJob; a dismissal
                            // or a timeout deletes the trashed files for good.
                            if (answer == SnackbarResult.ActionPerformed) {
                                withContext(Dispatchers.IO) { RenameFilesJob(trashed).run() }
                            } else {
                                withContext(Dispatchers.IO, DeleteFilesJob(trashed))
                            }
                            // The last reload brings the restored images back after an undo.
                            loadAppsCoroutine(context, items)
                        }
                    }) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
                } else {
                    // With nothing selected, the row offers import, and FilePickerLauncher wraps
                    // the launcher as the click handler.
                    TextButton(FilePickerLauncher(picker, 1) as () -> Unit) { Text(stringResource(R.string.import_image)) }
                }
            }
            // The gallery gets the files, the current image, the chosen path and the live
            // selection. Its selection callback replaces the panel's selection, and a click
            // forwards the path to onChoose.
            ImageEditorUi.ImageGallery(
                files, image, null, true, 1f, chosenPath, selection, {}, {},
                { selection = it as GallerySelection }, { onChoose(it as String?) }, null,
            )
        }
        // Drawn over the gallery at the bottom, because the Box stacks it after the column.
        SnackbarHost(messages, Modifier.align(Alignment.BottomCenter))
    }
}
