package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Body shared by three small suspend callbacks:
 *  - mode 0 cancels the job held in [target],
 *  - mode 1 runs the gesture-end action of [target],
 *  - any other mode marks the boolean flag in [target].
 */
@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private suspend fun StateResetSuspend(mode: Int, target: Any?) {
    // The cast depends on the mode, so a mismatched target fails with a ClassCastException here.
    when (mode) {
        // A null job is ignored rather than cancelled.
        0 -> (target as MutableState<Job?>).value?.cancel(null)
        1 -> (target as androidx.compose.material3.SliderState).onValueChangeFinished?.invoke()
        else -> (target as Ref.BooleanRef).element = true
    }
}
