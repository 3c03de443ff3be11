/*
 * Adapts a MutableState into a one-argument callback, writing any value without checking its type.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/** Writes what it is handed into [state]; the app list's search text goes through it. */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
