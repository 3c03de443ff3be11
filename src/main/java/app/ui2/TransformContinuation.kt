/*
 * Calls copy on the stored icon set with difficultyId set to the style's firstColor, then passes
 * the result to the stored suspend callback.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import app.effect2.IconSet

private suspend fun transformContinuation(rgb: ColorizerStyle, leftState:
    MutableState<suspend (IconSet) -> Unit>, rightState: MutableState<IconSet>) : Any {
    val  left = leftState.value
    val right = rightState.value.copy(difficultyId = rgb.firstColor)
    return left(right)
}
