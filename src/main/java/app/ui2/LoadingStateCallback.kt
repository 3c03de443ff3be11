/*
 * Turns a loading report from the icon browser's lists into Compose state, so the header and the
 * controls recompose as loading starts and stops.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The online icon browser's loading callback (BackupOptionContent, kind 2): its lists report
 * whether they are loading, which [checkedState] holds; while it is set the header shows its
 * spinner and the back button and lists are disabled. [pendingState] is the browser's other flag,
 * which kind 2 leaves as it is.
 */
class LoadingStateCallback(
    val checkedState: MutableState<Boolean>,
    val pendingState: MutableState<Boolean>,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // Only checkedState is written, and the last report wins: a true followed by a false
        // leaves the header idle.
        checkedState.value = loading
    }
}
