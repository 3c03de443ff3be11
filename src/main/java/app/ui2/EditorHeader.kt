/*
 * Builds the path editor's preview and its list rows over one UiState whose items are PathEntry
 * values. editedIcon copies the source vector and swaps its nodes for the state's entries at the
 * state's zoom. EditorHeader shows that result beside the original painter and passes typed path
 * data to a VectorPathBuilder. Each EditorItems row finds its entry's index in the same item list
 * and runs its actions on that index, so the preview and the rows always read the same items.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.drawable.VectorIcon
import app.vector.toPathData
import dev.sytaTia.zalmeren.R

/**
 * The vector icon the path editor makes: [imageVector] with its nodes replaced by the editor's
 * entries, in the viewport the state holds when it holds one.
 */
fun editedIcon(imageVector: ImageVector, state: UiState): VectorIcon = VectorIcon(imageVector, false).apply {
    // The copied vector's own nodes are removed first, so the result holds only the editor's
    // entries and not the original paths underneath them.
    root.nodes.clear()
    val zoom = state.zoom.value as Float
    // Entries are added in list order, and vector nodes draw in node order, so later entries paint
    // over earlier ones.
    state.getItems().forEach { root.nodes.add(ShapePaths.toPathPoint(it as PathEntry, zoom)) }
    // With no selection the viewport is left as constructed; otherwise the pair's first value
    // becomes the width and its second the height.
    state.getSelection()?.let { viewport ->
        viewportWidth = viewport.first as Float
        viewportHeight = viewport.second as Float
    }
}

/**
 * Head of the path editor list: the icon as it was ([painter]) beside the icon the entries make,
 * and a field whose SVG path data is added as a new stroked path.
 */
@Composable
fun EditorHeader(
    state: UiState,
    imageVector: ImageVector,
    onItemChanged: (Int, PathEntry) -> Unit,
    painter: VectorPainter,
    viewportWidth: Float,
    viewportHeight: Float,
    strokeWidth: Float,
) {
    val items = state.getItems()
    // Rebuilt only when imageVector or the items list, compared by equality, changes, not on every
    // recomposition.
    val edited = remember(imageVector, items) { editedIcon(imageVector, state).buildImageVector() }
    // The builder is kept across recompositions and replaced when any of its five inputs changes,
    // so a new stroke width or viewport applies to the next path added.
    val addPath = remember(imageVector, viewportWidth, viewportHeight, strokeWidth, state) {
        VectorPathBuilder(imageVector, viewportWidth, viewportHeight, strokeWidth, state)
    }
    // The typed text lives only in this composable and is lost when the header leaves composition.
    var pathText by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Image(painter, null, Modifier.size(96.dp))
            Image(rememberVectorPainter(edited), null, Modifier.size(96.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = pathText,
                onValueChange = { pathText = it },
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.path)) },
            )
            // The field is cleared after its text is handed over, so each press adds the text
            // once; an empty field is passed on as well.
            IconButton(onClick = {
                addPath(pathText)
                pathText = ""
            }) { Icon(Icons.Default.Add, stringResource(R.string.add)) }
        }
    }
}

/** One path of the editor list: its path data, whether it is filled, and removing it. */
@Composable
fun EditorItems(
    item: Any?,
    imageVector: ImageVector,
    state: UiState,
    viewportWidth: Float,
    viewportHeight: Float,
) {
    val entry = item as PathEntry
    // The index is looked up in the current list at each composition, so the row's actions act on
    // the entry's present position; indexOf gives -1 when the entry is not in the list.
    val index = state.getItems().indexOf(entry)
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Long path data is cut to one line with an ellipsis, so the weighted text leaves room for
        // the checkbox and remove button.
        Text(toPathData(entry.path.pathData), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The box shows entry.filled; a change runs ReplaceItemAction with this index and entry,
        // and the new checked value itself is not passed on.
        Checkbox(entry.filled, onCheckedChange = { ReplaceItemAction(state, index, entry).invoke() })
        IconButton(onClick = { RemoveItemAction(state, index).invoke() }) {
            Icon(Icons.Default.Close, stringResource(R.string.remove))
        }
    }
}
