/*
 * Resets the current icon set's scale, offsets, preset shape, outline mode and font to their
 * defaults. It then passes that copy to the callback held in valueState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.IconSet
import app.effect2.OutlineMode
import app.effect2.PresetShape

class TextStyleResetJob(
    private val valueState: MutableState<suspend (IconSet) -> Unit>,
    private val styleState: MutableState<IconSet>
) {
    suspend operator fun invoke() {
        val style = styleState.value
        // The copy keeps every other field of the style. styleState is not written here; only the
        // callback receives the result.
        val core = style.copy(
            scale = 1f,
            offsetX = 0f,
            offsetY = 0f,
            presetShape = PresetShape.NONE,
            outlineMode = OutlineMode.NONE,
            font = null,
            useFont = false
        )
        // The callback is read from the state at call time, so whichever one was set most recently
        // is used.
        val callback = valueState.value
        callback(core)
    }
}
