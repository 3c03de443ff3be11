/*
 * Holds one stroke as a brush value, its points and an action.
 */
package app.ui2

import app.effect2.Action

data class BrushStroke(val brush: Float, val points: List<Any?>, val action: Action) {
    override fun toString(): String {
        return "BrushStroke(brush=${brush}, points=${points}, action=${action})"
    }
}
