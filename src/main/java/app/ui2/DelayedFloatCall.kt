package app.ui2

import kotlinx.coroutines.CoroutineScope

// Wraps animateScroll call with Int→Float coercion and provides a suspend invoke operator.
class DelayedFloatCall(
    val value: Int,
    val index: Int,
    val state: androidx.compose.runtime.MutableFloatState
) {
    /**
     * The scope parameter is not used; the call runs in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val intVal = value
        val floatVal = intVal.toFloat()
        animateScroll(index, state, floatVal)
    }
}
