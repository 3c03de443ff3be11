/*
 * Copies the current IconSet with the style and its firstColor, then hands the copy to the suspend
 * function held in onUpdate and returns that function's result.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import app.effect2.IconSet

private suspend fun styleUpdateCoroutine(
    style: ColorizerStyle,
    onUpdate: MutableState<suspend (IconSet) -> Any?>,
    config: MutableState<IconSet>
): Any? {
    val update = onUpdate.value
    val current = config.value
    return update(current.copy(firstColor = style.firstColor, colorizerStyle = style))
}
