/*
 * Reports the current scroll offset once if it has drifted from threshold. It then watches
 * sourceState and hands each change in its rounded value to HapticSliderCollector.
 */
package app.ui2

import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.abs
import kotlin.math.roundToInt

internal class OffsetChangeCollector(
    private val threshold: Float,
    private val scrollOffset: MutableFloatState,
    private val callback: MutableState<(Float) -> Unit>,
    private val sourceState: MutableFloatState,
    private val view: View,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val previewCache: RulerScale,
) {

    suspend fun collect(scope: CoroutineScope) {
        // The 1e-5 tolerance ignores float noise: 0.500001 against 0.5 does not fire, but 0.6
        // does.
        if (abs(scrollOffset.floatValue - threshold) > 1e-5f) {
            callback.value(scrollOffset.floatValue)
        }
        // Rounding plus distinctUntilChanged passes on only whole-number steps: 3.4 to 3.45 stays
        // 3 and is dropped, while 3.6 gives 4. The collection suspends until the coroutine is
        // cancelled.
        snapshotFlow { sourceState.floatValue.roundToInt() }.distinctUntilChanged().collect(
            HapticSliderCollector(
                view,
                valueRange,
                previewCache,
                scrollOffset,
                callback,
            ),
        )
    }
}
