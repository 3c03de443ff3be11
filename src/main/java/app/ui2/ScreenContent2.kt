/*
 * Draws one small, fixed piece of UI for each slot number: mostly icons and text labels that other
 * screens place where needed. Content branches once on the slot and emits a single icon, text,
 * row, column or preview, or nothing at all. The companion object keeps one prebuilt instance for
 * each slot from 0 to 18, so callers can share them instead of constructing new ones.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.layout.ComposeIconUtils
import app.dialog.PickerComposables
import app.icons.RoundingUtils
import app.effect.IconPickerUtils
import app.res.ImageIcons
import app.res.SlotIcons

/**
 * slot never changes after construction, so a given instance always renders the same content.
 */
class ScreenContent2(val slot: Int) {
    @Composable
    fun Content() {
        when (slot) {
            // Slot 0 emits nothing, which leaves an empty spot wherever it is placed.
            0 -> Unit
            1 -> Icon(ImageIcons.image(), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            // Slots 2 and 4 draw the same back icon with the same description, and slot 14 uses
            // that icon with a different description.
            2 -> Icon(ComposeIconUtils.getArrowBackIcon(), contentDescription = stringResource(2131755215))
            // Slots 3 and 11 share the icon, description and error tint, but only slot 3 is fixed
            // at 18 dp. Slot 13 uses the same icon with another description.
            3 -> Icon(RoundingUtils.roundedIcon(), contentDescription = stringResource(2131755210), modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error)
            4 -> Icon(ComposeIconUtils.getArrowBackIcon(), contentDescription = stringResource(2131755215))
            5 -> Text(text = stringResource(2131755951))
            6 -> Icon(IconPickerUtils.getEditIcon(), contentDescription = stringResource(2131755223))
            7 -> Text(text = stringResource(2131755649))
            8 -> Text(text = stringResource(2131755648))
            9 -> Icon(SlotIcons.ingredient(), contentDescription = null)
            10 -> Icon(PickerComposables.getAddIcon(), contentDescription = stringResource(2131755055))
            11 -> Icon(RoundingUtils.roundedIcon(), contentDescription = stringResource(2131755210), tint = MaterialTheme.colorScheme.error)
            // The icon and label both use onTertiaryContainer, so this row is meant for a tertiary
            // container background. The label sits 4 dp after the 14 dp icon.
            12 -> Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(ComposeIconUtils.getCheckIcon(), contentDescription = null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onTertiaryContainer)
                Text(text = stringResource(2131755940), modifier = Modifier.padding(start = 4.dp), color = MaterialTheme.colorScheme.onTertiaryContainer, style = MaterialTheme.typography.labelMedium)
            }
            13 -> Icon(RoundingUtils.roundedIcon(), contentDescription = stringResource(2131755203), tint = MaterialTheme.colorScheme.error)
            14 -> Icon(ComposeIconUtils.getArrowBackIcon(), contentDescription = stringResource(2131755150))
            // This always previews the first sample, and first() throws NoSuchElementException if
            // samples is empty. Height is capped at 420 dp, and taller content scrolls vertically
            // within that limit.
            15 -> SamplePreviews.Preview(
                SamplePreviews.samples.first(),
                Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())
            )
            16 -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(2131755989))
                // The second resource is formatted with a literal argument and drawn below the
                // first line in the muted onSurfaceVariant colour.
                Text(text = stringResource(2131755990, "2026.09.02"), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // This shows the same text as the first line of slot 16, without the second line.
            17 -> Text(text = stringResource(2131755989))
            else -> Icon(SlotIcons.section(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }

    companion object {
        val SLOT_0 = ScreenContent2(0)
        val SLOT_1 = ScreenContent2(1)
        val SLOT_2 = ScreenContent2(2)
        val SLOT_3 = ScreenContent2(3)
        val SLOT_4 = ScreenContent2(4)
        val SLOT_5 = ScreenContent2(5)
        val SLOT_6 = ScreenContent2(6)
        val SLOT_7 = ScreenContent2(7)
        val SLOT_8 = ScreenContent2(8)
        val SLOT_9 = ScreenContent2(9)
        val SLOT_10 = ScreenContent2(10)
        val SLOT_11 = ScreenContent2(11)
        val SLOT_12 = ScreenContent2(12)
        val SLOT_13 = ScreenContent2(13)
        val SLOT_14 = ScreenContent2(14)
        val SLOT_15 = ScreenContent2(15)
        val SLOT_16 = ScreenContent2(16)
        val SLOT_17 = ScreenContent2(17)
        /**
         * SLOT_18, and any instance built with a number above 17 or below 0, falls through to the
         * else branch and shows the section icon.
         */
        val SLOT_18 = ScreenContent2(18)
    }
}
