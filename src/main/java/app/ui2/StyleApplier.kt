/*
 * Routes a chosen ColorizerStyle to one of three setters by mode, then clears the loading flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle

private class StyleApplier(
    private val mode: Int,
    private val setSecondaryStyle: SettingsState,
    private val isLoading: MutableState<Boolean>
) : (ColorizerStyle) -> Unit {
    override fun invoke(style: ColorizerStyle) {
        // Mode 0 sets the primary style and 1 the secondary; any other value falls through to the
        // text style.
        when (mode) {
            0 -> setSecondaryStyle.setPrimaryStyle(style)
            1 -> setSecondaryStyle.setSecondaryStyle(style)
            else -> setSecondaryStyle.setTextStyle(style)
        }
        isLoading.value = false
    }
}
