/*
 * Draws one setting row, picked by caseId. The row shows as checked when kind equals that row's
 * icon pack type, and a click passes that type with null to action.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import components.SettingRow
import app.iconpack2.IconPackType

internal class ToggleItemContent(private val kind: IconPackType, private val action: (Any?, Any?) -> Unit, private val caseId: Int) {

    @Composable
    fun LazyItemScope.ToggleItem() {
        // caseId 0 and 1 pick NONE and APPLICATION_ICON; every other value, negatives included,
        // falls through to the APPLICATION_NAME row.
        when (caseId) {

            0 -> {
                SettingRow(title=stringResource(pack.unified.R.string.access_dark_theme_off),checked=kind== IconPackType.NONE){action(IconPackType.NONE,null)}
            }

            1 -> {
                SettingRow(title=stringResource(pack.unified.R.string.dark_app_bar_theme),checked=kind== IconPackType.APPLICATION_ICON){action(IconPackType.APPLICATION_ICON,null)}

            }

            else -> { SettingRow(title=stringResource(pack.unified.R.string.dark_system_bar_theme),checked=kind== IconPackType.APPLICATION_NAME){action(IconPackType.APPLICATION_NAME,null)} }
        }
    }
}
