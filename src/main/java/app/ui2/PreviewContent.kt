/*
 * Fills the screen with a column on the scheme background. It holds an AppCacheDialog built from
 * the theme texts and toggle buttons, an optional divider, and a banner shown or hidden with
 * animation. The options decide whether reset buttons appear and whether the dialog shows as busy.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dialog.PickerComposables
import app.ui3.ColorSchemeLocal
import app.ui3.TextStyle

@Composable
fun PreviewContent(
    theme: ThemeConfig,
    buttons: ToggleState,
    textStyle: TextStyle,
    cornerRadius: Float,
    options: PackBrowserChromeState,
    mask: Int,
    banner: BannerState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorSchemeLocal.current.background)
    ) {
        // dark is the negation of theme.enabled while idx passes the flag itself, so the dialog
        // gets both polarities of one boolean.
        val dark = !theme.enabled
        val idx = theme.enabled
        val buttonsState = buttons
        val flagsState = options
        // Both reset slots are null while options are hidden; the light slot passes false and the
        // dark slot true to ResetButton.
        val lightSlot: (@Composable () -> Unit)? =
            if (flagsState.visible) {
                { PickerComposables.ResetButton(false, flagsState) }
            } else null
        val darkSlot: (@Composable () -> Unit)? =
            if (flagsState.visible) {
                { PickerComposables.ResetButton(true, flagsState) }
            } else null
        // Keyed on both states, so the reset lambda keeps its identity until either state changes.
        val onReset: () -> Unit = remember(flagsState, buttonsState) {
            { flagsState.reset(buttonsState) }
        }
        val onBack = buttonsState.onBack
        PickerComposables.AppCacheDialog(
            theme.title,
            theme.subtitle,
            theme.summary,
            idx,
            dark,
            buttonsState.primary,
            buttonsState.secondary,
            onBack,
            textStyle,
            cornerRadius,
            lightSlot,
            darkSlot,
            onReset,
            flagsState.visible && flagsState.busy
        )
        // Any nonzero mask adds the divider between the dialog and the banner.
        if (mask != 0) HorizontalDivider()
        val bannerState = banner
        // Top-level overload, not the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(visible = bannerState.visible) {
            BannerContent(bannerState)
        }
    }
}
