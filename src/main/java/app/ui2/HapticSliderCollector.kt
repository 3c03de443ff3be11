/*
 * Collects integer ruler positions and maps each one to a value in the given range. When the value
 * really changes, it stores it, calls the current callback and plays a clock-tick haptic.
 */
package app.ui2

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class HapticSliderCollector(
    private val view: View,
    private val animation: ClosedFloatingPointRange<Float>,
    private val progressState: RulerScale,
    private val currentValue: MutableFloatState,
    private val onChanged: MutableState<(Float) -> Unit>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val newValue = rulerToPosition(this.animation, this.progressState, value.toFloat())

        // Changes of 1e-5 or less are dropped, so repeated ticks on the same value cause no
        // callback or haptic.
        if (abs(newValue - currentValue.floatValue) <= 1e-5f) return

        this.currentValue.floatValue = newValue
        this.onChanged.value(newValue)

        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
