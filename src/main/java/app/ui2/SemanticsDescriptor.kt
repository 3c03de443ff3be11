/*
 * Fills accessibility semantics for one indexed item: a description, a progress value in 0 to 1
 * and a click action.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo

class SemanticsDescriptor(
    private val label: String,
    private val count: Int,
    private val progress: Float,
    private val state: MutableState<Int>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // label is a format string given a one-based position, e.g. count 2 passes 3.
        receiver.contentDescription = label.format(count + 1)
        receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
        receiver.onClick {
            // Stores count, not count + 1, so the state stays zero-based; returning true reports
            // the click as handled.
            state.value = count
            true
        }
    }
}
