package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Gradient
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.drawable.VectorIcon
import app.effect2.ColorizerStyle
import app.style.ColorizerStyleParser
import dev.sytaTia.zalmeren.R

// The colorizer and path editors of the per-app icon screen's new icon. The first commit's hosts of
// both are lost or cannot come in (ShowEditDialog in ImageEditorUi.kt; ImageSourceContent's Path
// button): written in their form.

/**
 * The colorizer dialog as ShowEditDialog lays it out: the style editor on a working copy of
 * [initial], the colour presets (showPresetPicker) and the gradient presets (PresetPanel), each
 * replacing the working style as ToolbarLambda's modes 0 and 1 hand them back, a new colour preset
 * from it, close; done hands it to [onApply].
 */
@Composable
fun ColorizeDialog(initial: ColorizerStyle, bitmap: Bitmap?, onDismiss: () -> Unit, onApply: (ColorizerStyle) -> Unit) {
    var style by remember { mutableStateOf(initial) }
    // 0: colour presets, 1: gradient presets, 2: the add-preset dialog.
    var picker by remember { mutableStateOf<Int?>(null) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(stringResource(R.string.edit_type_colorize), style = MaterialTheme.typography.titleLarge)
                StyleEditor(style, { style = it }, bitmap, true)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    IconButton({ picker = 0 }) { Icon(Icons.Default.Star, "presets") }
                    IconButton({ picker = 1 }) { Icon(Icons.Default.Gradient, stringResource(R.string.gradient_presets)) }
                    IconButton({ picker = 2 }) { Icon(Icons.Default.Add, "add") }
                    IconButton(onDismiss) { Icon(Icons.Default.Close, "close") }
                    Spacer(Modifier.weight(1f))
                    TextButton({ onApply(style) }) { Text(stringResource(R.string.done)) }
                }
            }
        }
    }
    when (picker) {
        0 -> showPresetPicker({ preset ->
            style = ColorizerStyleParser.parse(preset.style) ?: style
            picker = null
        }, { picker = null })
        1 -> PresetPanel({ style = it; picker = null }, { picker = null })
        2 -> showAddPresetDialog(style) { picker = null }
    }
}

/**
 * The path editor on [icon]: its paths listed (EditorListBuilder), one added from typed SVG path
 * data; apply hands the vector icon the entries make (editedIcon) to [onApply].
 */
@Composable
fun PathEditorDialog(icon: VectorIcon, onDismiss: () -> Unit, onApply: (VectorIcon) -> Unit) {
    val vector = remember(icon) { icon.buildImageVector() }
    val state = remember(icon) { UiState() }
    LaunchedEffect(state) { collectItemsCoroutine(state, vector, 1f) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            Column {
                LazyColumn(
                    Modifier.heightIn(max = 480.dp),
                    content = EditorListBuilder(state, vector, { _, _ -> }, rememberVectorPainter(vector), vector.viewportWidth, vector.viewportHeight, 1f),
                )
                Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
                    TextButton({ onApply(editedIcon(vector, state)) }) { Text(stringResource(R.string.apply)) }
                }
            }
        }
    }
}
