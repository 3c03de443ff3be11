/*
 * Draws one labelled row whose text, flag and optional note depend on switchIndex. The label is
 * formatted with the item count. Index 0 shows underline, 1 strikethrough, 2 visible colors, and
 * any other value falls through to italics.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.gradient.ImageEditorUi

class ListItemContent2(
    private val items: java.util.ArrayList<*>,
    private val model: SettingsState,
    private val switchIndex: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (switchIndex) {
            0 -> {
                // The list size fills the label resource's format argument, so a list of 4 yields
                // that label formatted with 4.
                val name = stringResource(R.string.settings_underline_label, items.size)
                val isSelected = model.underline
                // The underline and visible-color rows add a second, shared-by-all note. The
                // strikethrough and italics rows pass only the label and flag.
                ImageEditorUi.ShowLabelledRow(
                    name,
                    isSelected,
                    AnnotatedString(stringResource(R.string.settings_shared_by_all))
                )
            }

            1 -> {
                val name = stringResource(R.string.settings_strikethrough_label, items.size)
                val isSelected = model.strikethrough
                ImageEditorUi.ShowLabelledRow(
                    name,
                    isSelected
                )
            }

            2 -> {
                val name = stringResource(R.string.settings_visible_label, items.size)
                val isSelected = model.beVisibleColors
                ImageEditorUi.ShowLabelledRow(
                    name,
                    isSelected,
                    AnnotatedString(stringResource(R.string.settings_visible_shared_by_all))
                )
            }

            else -> {
                val name = stringResource(R.string.settings_italicize_label, items.size)
                val isSelected = model.italics
                ImageEditorUi.ShowLabelledRow(
                    name,
                    isSelected
                )
            }
        }
    }

}
