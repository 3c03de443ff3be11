/*
 * A single-argument callback whose behaviour is chosen by kind, acting on its two shared states.
 * Kinds 0 and 3 to 6 store the argument and set or clear the flag. Kind 1 builds lazy-list items,
 * kind 2 conditionally stores an icon, and any other kind maps a colour-wheel touch to a colour.
 * Only that last case returns a value; the rest return Unit.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.icons.IconKeySelector
import app.iconify.OnlineIcon
import app.effect2.InstallOptions
import app.dao.RuleWithDetails
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class StateUpdateLambda(
    val valueState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                valueState.value = value as InstallOptions
                flagState.value = false
            }

            1 -> {
                val scope = value as LazyListScope
                A0.M_2.E(scope, null, ComposableSingletons.lambda1, 3)
                val items = valueState.value as List<*>
                val transform = IconKeySelector(20)
                // The item count comes from the list held in valueState, and that same list feeds
                // the key, content-type and renderer helpers. flagState goes only to the renderer.
                scope.items(
                    count = items.size,
                    key = M.P_2(5, transform, items),
                    contentType = ListIndexLambda(2, items),
                    itemContent = ItemListRenderer(items, flagState, 0),
                )
            }

            2 -> {
                val item = value as OnlineIcon
                // The icon is stored only when L0.c_2.x reports false for valueState.
                if (!L0.c_2.x(valueState)) {
                    flagState.value = item
                }
            }

            3 -> {
                valueState.value = value as String
                flagState.value = false
            }

            4 -> {
                valueState.value = value as Boolean
                flagState.value = false
            }

            5 -> {
                val selected = value as Boolean
                valueState.value = selected
                // Passing true clears the flag; false leaves it as it was.
                if (selected) {
                    flagState.value = false
                }
            }

            6 -> {
                valueState.value = value as RuleWithDetails
                // Unlike the other setters, storing a rule raises the flag.
                flagState.value = true
            }

            else -> {
                // Maps a touch position inside the colour wheel to a hue/saturation colour and the clamped touch point.
                val offset = value as Offset
                // In this case valueState holds the wheel centre and flagState the radius.
                val diff = offset - (valueState.value as Offset)
                val atan2 = atan2(diff.y, diff.x)
                // Radians times 57.295776 give degrees. Negating flips the screen's y-down angles,
                // and +360 then %360 maps the result into 0..360. For example, a touch straight
                // above the centre has atan2 -π/2, which gives hue 90.
                val angle = (-(57.295776f * atan2) + 360.0f) % 360.0f
                val distance = sqrt(diff.y * diff.y + diff.x * diff.x)
                // Saturation is distance over radius, capped at 1. For example, radius 100 and
                // distance 150 give 1.
                val clamped = min(
                    distance / (flagState.value as Number).toFloat(),
                    1.0f,
                )
                val clampedDistance = (flagState.value as Number).toFloat() * clamped
                // The touch point is pulled back onto the wheel along the same direction, so in
                // that example 150 becomes 100.
                val touchPoint = Offset(
                    cos(atan2) * clampedDistance,
                    sin(atan2) * clampedDistance,
                ) + (valueState.value as Offset)

                // Color.hsv rejects out-of-range or NaN components. For example, a zero radius
                // with a touch at the centre gives 0/0, and black is returned instead.
                return try {
                    Pair(
                        Color.hsv(angle, clamped, 1.0f),
                        touchPoint,
                    )
                } catch (ignored: IllegalArgumentException) {
                    Pair(
                        Color.hsv(0.0f, 0.0f, 0.0f),
                        touchPoint,
                    )
                }
            }
        }
        return Unit
    }
}
