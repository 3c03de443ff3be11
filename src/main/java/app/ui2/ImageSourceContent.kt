/*
 * Shows the editing controls for one image edit type, stacked in a padded column with 6dp spacing
 * between children. A single `when` on `kind` picks what is shown; `NONE` shows nothing. The
 * `PATH` and `SVG` branches end with the same action button, which sets `guardState` to true. The
 * `TEXT` branch keeps its dialog's open state in `isVisible`. The `IMAGE` and `LAYERS` branches
 * pass `previewBitmap` and `editor` on to preview and layer composables.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.canvas.LayeredImageEditor
import app.ui2.EditorStateHolder
import app.iconpack2.ImageEditType
import app.style.TextStyleUtils
import app.theme.AppShapes
import app.work.WorkComponents

// Controls shown for the current image edit type.
@Composable
fun ImageSourceContent(
    kind: ImageEditType,
    label: Long,
    source: EditorStateHolder,
    editor: EditorViewModel,
    isVisible: MutableState<Boolean>,
    actions: PresetState?,
    bitmap: Bitmap?,
    onCancel: (Any?) -> Unit,
    previewBitmap: Bitmap?,
    guardState: MutableState<Boolean>,
    isEnabled: Boolean,
    onValueChange: (Boolean) -> Unit,
    isSelected: Boolean,
    onSelected: (Boolean) -> Unit,
    isDragBound: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This full-width modifier is used only by the `PATH` options surface.
        val keepModifier = Modifier.fillMaxWidth()
        when (kind) {
            ImageEditType.NONE -> {}
            ImageEditType.PATH -> {
                // The options surface appears only when `typeLabelMatches(source)` holds, but the
                // action button below is shown either way.
                if (WorkComponents.typeLabelMatches(source) && kind == ImageEditType.PATH) {
                    Surface(
                        modifier = keepModifier,
                        shape = AppShapes.medium,
                        color = MaterialTheme.colorScheme.surfaceContainerHigh
                    ) {
                        PathSourceOptions(isEnabled, onValueChange, isSelected, onSelected)
                    }
                }
                // `remember` with no key keeps one lambda across recompositions. The lambda writes
                // to the `guardState` captured on the first composition.
                WorkComponents.ActionButton(
                    stringResource(R.string.path),
                    label,
                    null,
                    null,
                    remember { { guardState.value = true } }
                )
            }
            ImageEditType.SVG -> {
                WorkComponents.SectionCard(null) {
                    EditorPreview(editor)
                }
                WorkComponents.ActionButton(
                    stringResource(R.string.path),
                    label,
                    null,
                    null,
                    remember { { guardState.value = true } }
                )
            }
            ImageEditType.TEXT -> {
                val holder = TextStyleUtils.buildTextStyleState(editor, label)
                // The lambda is keyed on `isVisible`, so passing a different MutableState builds a
                // new toggle. Pressing the button flips the state, for example false to true,
                // which opens the dialog.
                val showDialog = remember(isVisible) { { isVisible.value = !isVisible.value } }
                StyledButton(stringResource(R.string.text), holder, showDialog, null)
                // The dialog is composed only while `isVisible` is true, and it leaves composition
                // once dismiss or apply sets it to false.
                if (isVisible.value) {
                    val dismiss = remember(isVisible) { { isVisible.value = false } }
                    // Apply runs in a fixed order: the editor gets the result first, then
                    // `onCancel` gets the same result, and only then is the dialog hidden.
                    val apply = remember(editor, onCancel, isVisible) {
                        { result: Any? ->
                            editor.applyText(result)
                            onCancel(result)
                            isVisible.value = false
                        }
                    }
                    // `cachedIconPackOptions` is null whenever `actions` is null.
                    ShowEditDialog(
                        stringResource(R.string.text),
                        holder,
                        bitmap,
                        dismiss,
                        apply,
                        cachedIconPackOptions = actions?.textPreset
                    )
                }
            }
            ImageEditType.IMAGE -> {
                WorkComponents.SectionCard(null) {
                    // `previewBitmap` is passed on even when it is null.
                    ImageLayersPreview(previewBitmap, editor, isDragBound)
                }
            }
            ImageEditType.LAYERS -> {
                // With no preview bitmap, this branch shows nothing at all.
                if (previewBitmap != null) {
                    val layers = editor.layers.value
                    // The click lambda is keyed on `editor`, so each click selects the layer on
                    // the current editor.
                    val onLayerClick = remember(editor) { { layer: Any? -> editor.selectLayer(layer) } }
                    LayeredImageEditor(previewBitmap, bitmap, layers, onLayerClick, actions?.imagePreset)
                }
            }
        }
    }
}
