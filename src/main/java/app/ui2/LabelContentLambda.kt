/*
 * Supplies slider content bound to the float in density, with range 0.03 to 0.25, and sends each
 * new value to onNodePlaced. A non-zero state draws SliderRow and ignores p1. Zero casts p1 to
 * Modifier and passes it to AppEntity.labeledSlider.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.work.SliderRow

private class LabelContentLambda(
    private val state: Int,
    private val onNodePlaced: (Float) -> Unit,
    private val density: MutableFloatState
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        if (state != 0) {
            if (p3 and 17 == 16 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                SliderRow(
                    label = stringResource(2131755230),
                    value = density.floatValue,
                    onChange = onNodePlaced,
                    range = 0.03f..0.25f,
                    locked = false,
                    description = null,
                    onReset = null,
                    composer = p2,
                    changed = 384,
                    default = 496
                )
            }
            return
        }
        val modifier = p1 as Modifier
        var changed = p3
        // When bits 6 are unset, the modifier's change is unknown, so the composer is asked: 4
        // means changed and 2 means same. For example, p3 of 16 with an unchanged modifier gives
        // 18, and the body is skipped while skipping.
        if (changed and 6 == 0) {
            changed = changed or (if (p2.changed(modifier)) 4 else 2)
        }
        if (changed and 19 == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // changed shl 12 moves the modifier's bits 1-3 into bits 13-15. For example, 18 becomes
        // 8192, and or 384 gives 8576.
        AppEntity.labeledSlider(
            label = stringResource(2131755230),
            value = density.floatValue,
            onChange = onNodePlaced,
            range = 0.03f..0.25f,
            modifier = modifier,
            locked = false,
            useSlider = false,
            composer = p2,
            changed = changed shl 12 and 57344 or 384,
            default = 96
        )
    }
}
