/*
 * Recenters the current icon set by zeroing both offsets, then hands the copy to the callback in
 * valueState. Scale and all other fields stay as they were.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.IconSet

class TextStyleUpdateJob(
    private val valueState: MutableState<suspend (IconSet) -> Unit>,
    private val styleState: MutableState<IconSet>
) {
    suspend operator fun invoke() {
        val style = styleState.value
        val updatedStyle = style.copy(
            offsetX = 0f,
            offsetY = 0f
        )
        // Read at call time, so the latest callback in the state is the one invoked.
        val updateFn = valueState.value
        updateFn(updatedStyle)
    }
}
