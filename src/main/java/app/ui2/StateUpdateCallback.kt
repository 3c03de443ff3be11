/*
 * Stores its argument in density, sets applier, then calls onNodePlaced. A non-zero state takes a
 * ColorizerStyle and sets applier to Color(firstColor). Zero takes an IconPackType and sets
 * applier to an empty list.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.effect2.ColorizerStyle
import app.iconpack2.IconPackType

private class StateUpdateCallback(
    private val state: Int,
    private val onNodePlaced: () -> Unit,
    private val density: MutableState<Any?>,
    private val applier: MutableState<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (state != 0) {
            p1 as ColorizerStyle
            density.value = p1
            applier.value = Color(p1.firstColor)
            onNodePlaced()
            return
        }
        p1 as IconPackType
        density.value = p1
        applier.value = emptyList<Any?>()
        onNodePlaced()
    }
}
