/*
 * Handles a chosen style by clearing a boolean state, then dispatching the style to the view model
 * under one of three setting keys picked by variant.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import app.iconpack2.ColorStyleKeys
import app.main.MainViewModel
import app.settings.SettingKeys

class StyleSelectAction(
    private val scope: MainViewModel,
    private val enabledState: MutableState<Boolean>,
    private val variant: Int
) {
    operator fun invoke(style: ColorizerStyle) {
        // Variant 0 stores under firstStyle, 1 under secondStyle, and any other value under
        // thirdStyle. Every branch sets enabledState to false before dispatching.
        when (variant) {
            0 -> {
                enabledState.value = false
                scope.dispatchStyle(ColorStyleKeys(SettingKeys.firstStyle, style, null))
            }

            1 -> {
                enabledState.value = false
                scope.dispatchStyle(ColorStyleKeys(SettingKeys.secondStyle, style, null))
            }

            else -> {
                enabledState.value = false
                scope.dispatchStyle(ColorStyleKeys(SettingKeys.thirdStyle, style, null))
            }
        }
    }
}
