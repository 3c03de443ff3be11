/*
 * Acts as a no-argument function object whose invoke switches on action. Codes 0 through 6 each
 * write a fixed pair of values into the two states, either directly or through TypefaceCreator and
 * PickerComposables helpers, and then return Unit. Any other code reads both states as packed
 * coordinates and returns the quadrant, from 1 to 4, of the point around the origin. It returns 0
 * instead when either state is null.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.typeface.creator.TypefaceCreator
import app.dialog.PickerComposables

class StateAction2(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                firstState.value = null // reset
                secondState.value = false
            }

            1 -> {
                // The second state is cleared only when PickerComposables.isChecked reports false
                // for the first.
                if (!PickerComposables.isChecked(firstState))
                    secondState.value = null // reset
            }

            2 -> {
                TypefaceCreator.updateToggle(firstState, false)
                secondState.value = null // reset
            }

            3 -> {
                firstState.value = null // reset
                secondState.value = false
            }

            4 -> {
                TypefaceCreator.updateToggle(firstState, false)
                TypefaceCreator.updateFlag(secondState, true)
            }

            5 -> {
                firstState.value = false
                secondState.value = null // reset
            }

            6 -> {
                firstState.value = null // reset
                secondState.value = true
            }

            else -> {
                // Both states must be set before they are read as coordinates; otherwise 0 is
                // returned instead of a quadrant.
                if (firstState.value == null || secondState.value == null) return 0
                val origin = (firstState.value as R0.w_2).c(0L)
                val point = (secondState.value as z0.a_2).a
                // Each Long packs two Float bit patterns, with x in the high 32 bits and y in the
                // low 32 bits.
                val originX = Float.fromBits((origin shr 32).toInt())
                val originY = Float.fromBits((origin and 0xffffffffL).toInt())
                val pointX = Float.fromBits((point shr 32).toInt())
                val pointY = Float.fromBits((point and 0xffffffffL).toInt())
                // Quadrant (1..4) of the point relative to the origin of the coordinates
                return if (pointX <= originX) {
                    if (pointY < originY) 1 else 3
                } else {
                    if (pointY < originY) 2 else 4
                }
            }
        }
        // Reached by action codes 0 through 6 only, since the other branch always returns.
        return Unit
    }
}
