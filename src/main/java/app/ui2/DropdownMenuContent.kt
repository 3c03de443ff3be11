/*
 * Renders a menu body of selectable text buttons: two sort choices, a divider, an "only one
 * selected" entry, and up to three type toggles. Each button's highlighted state comes from the
 * constructor flags. Each click handler is an action object built inside remember and given
 * menuState plus the relevant callback, so it is rebuilt only when its remember keys change.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.iconpack2.Mode
import app.ui3.ColorControlsPlaceholder

class DropdownMenuContent(
    private val sortMode: Mode,
    private val onSortName: (Unit?) -> Unit,
    private val firstEnabled: Boolean,
    private val secondEnabled: Boolean,
    private val thirdEnabled: Boolean,
    private val onFirstSelect: (Unit?) -> Unit,
    private val onSecondSelect: (Unit?) -> Unit,
    private val onThirdSelect: (Unit?) -> Unit,
    private val showThird: Boolean,
    private val menuState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val nameLabel = stringResource(R.string.settings_sort_alphabetically)
        // Both sort buttons use onSortName as their remember key. Only the numeric first argument,
        // 0x6 here and 0x7 below, makes the two ClickActionLambda instances differ.
        AppComponents.TextButton(nameLabel, sortMode == Mode.NAME, remember(onSortName) { ClickActionLambda(0x6, menuState, onSortName) })
        val installLabel = stringResource(R.string.settings_sort_install_date)
        AppComponents.TextButton(installLabel, sortMode == Mode.INSTALL_DATE, remember(onSortName) { ClickActionLambda(0x7, menuState, onSortName) })
        ColorControlsPlaceholder.divider()
        val onlyOneLabel = stringResource(R.string.permissions_onlyoneselected)
        // This entry is highlighted only when none of the three flags is set. For example, all
        // false gives true, while any single true gives false.
        val firstThirdEnabled = if (firstEnabled || secondEnabled || thirdEnabled) false else true
        // The handler gets all three select callbacks, because it must affect every type at once
        // rather than a single toggle.
        AppComponents.TextButton(onlyOneLabel, firstThirdEnabled, remember(onFirstSelect, onSecondSelect, onThirdSelect) { ActionCallback2(onFirstSelect, onSecondSelect, onThirdSelect, menuState, 0x3) })
        val firstLabel = stringResource(R.string.apptype_first)
        // The current flag is part of the remember key, so the toggle is rebuilt with the new
        // value after each change. The trailing 0, 1 and 2 tell the three toggles apart.
        AppComponents.TextButton(firstLabel, firstEnabled, remember(onFirstSelect, firstEnabled) { ToggleAction(onFirstSelect, firstEnabled, menuState, 0) })
        val secondLabel = stringResource(R.string.apptype_second)
        AppComponents.TextButton(secondLabel, secondEnabled, remember(onSecondSelect, secondEnabled) { ToggleAction(onSecondSelect, secondEnabled, menuState, 1) })
        // When showThird is false, the third button is left out entirely. thirdEnabled still
        // affects the "only one selected" highlight above.
        if (showThird) {
            val thirdLabel = stringResource(R.string.apptype_third)
            AppComponents.TextButton(thirdLabel, thirdEnabled, remember(onThirdSelect, thirdEnabled) { ToggleAction(onThirdSelect, thirdEnabled, menuState, 2) })
        }
    }
}
