/*
 * Holds three dialog pieces used by the colorizer and the path editor. HintBox wraps any content
 * in a plain tooltip. PresetExportSheet lists the presets from presetsLocal as "name: style" text
 * and parses a pasted style on every recomposition, enabling import only when the parse succeeds.
 * PathEditorDialog makes a UiState for an icon, fills it through collectItemsCoroutine, lists it
 * with EditorListBuilder and turns it back into an icon with editedIcon.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.drawable.VectorIcon
import app.effect2.ColorizerStyle
import app.style.ColorizerStyleParser
import dev.sytaTia.zalmeren.R

// Parts the colorizer (ShowEditDialog) and the per-app icon screen's path editor call that the first
// commit lacks: the colorizer's hint and export sheet; the path editor, whose first-commit host
// (ImageSourceContent's Path button) cannot come in, written in its form.

/** [content] with [title] (and [description], where given) as its tooltip. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HintBox(title: String, description: String?, content: @Composable () -> Unit) {
    // listOfNotNull drops a null description, so a tooltip with only a title has no trailing
    // newline.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(listOfNotNull(title, description).joinToString("\n")) } },
        state = rememberTooltipState(),
        content = content,
    )
}

/**
 * The colour presets as the text they are stored in, to copy, and a style pasted in that form:
 * import hands it to [onImport]; the sheet stays until [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PresetExportSheet(onImport: (ColorizerStyle) -> Unit, onDismiss: () -> Unit) {
    val presets = presetsLocal.current.presets
    var text by remember { mutableStateOf("") }
    // Parsing runs on every recomposition from the trimmed text, so spaces or line breaks around a
    // pasted style do not stop it; null means the text did not parse.
    val imported = ColorizerStyleParser.parse(text.trim())
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The preset lines sit in a SelectionContainer so they can be selected and copied.
            SelectionContainer {
                Column { presets.forEach { Text("${it.name}: ${it.style}") } }
            }
            // The field shows an error only once something is typed, so an empty field is not
            // flagged.
            OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), isError = text.isNotEmpty() && imported == null)
            TextButton({ imported?.let(onImport) }, enabled = imported != null) { Text("import") }
        }
    }
}

/**
 * The path editor on [icon]: its paths listed (EditorListBuilder), one added from typed SVG path
 * data; apply hands the vector icon the entries make (editedIcon) to [onApply].
 */
@Composable
fun PathEditorDialog(icon: VectorIcon, onDismiss: () -> Unit, onApply: (VectorIcon) -> Unit) {
    // The vector and the state are both keyed on icon, so a new icon starts over with a fresh
    // UiState and the old entries are dropped.
    val vector = remember(icon) { icon.buildImageVector() }
    val state = remember(icon) { UiState() }
    // Keyed on the state, the collection starts once per state and is cancelled when the dialog
    // leaves composition or the state is replaced.
    LaunchedEffect(state) { collectItemsCoroutine(state, vector, 1f) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            Column {
                // The list is capped at 480 dp so the Cancel and Apply row below it stays inside
                // the dialog; EditorListBuilder gets a no-op onItemChanged and a stroke width of
                // 1.
                LazyColumn(
                    Modifier.heightIn(max = 480.dp),
                    content = EditorListBuilder(state, vector, { _, _ -> }, rememberVectorPainter(vector), vector.viewportWidth, vector.viewportHeight, 1f),
                )
                Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
                    // Apply builds the icon from the state's entries as they are at the press; it
                    // does not call onDismiss.
                    TextButton({ onApply(editedIcon(vector, state)) }) { Text(stringResource(R.string.apply)) }
                }
            }
        }
    }
}
