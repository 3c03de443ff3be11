/*
 * Builds a colorized Look from a picked ColorizerStyle and passes it to a callback. On each call
 * it reads both the callback from settingsState and the base Look from styleInput, so later writes
 * to either state take effect on the next pick.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import app.effect2.Look
import app.iconpack2.ImageEditType

/** Applies a picked colorizer style to the current look and hands the result to the stored callback. */
class StyleUpdater(
    val settingsState: MutableState<Any?>,
    val styleInput: MutableState<Any?>
) : suspend (ColorizerStyle) -> Any? {
    override suspend fun invoke(style: ColorizerStyle): Any? {
        val label = settingsState.value as suspend (Look) -> Any?
        val styleInput = styleInput.value as Look
        // copy keeps every field of the base Look that is not listed here, forces COLORIZE mode,
        // takes the colors and gradient settings from the style, and clears gradientStops to an
        // empty list.
        val settingsState = styleInput.copy(
            mode = ImageEditType.COLORIZE,
            secondColor = style.secondColor,
            flat = style.flat,
            lighten = style.lighten,
            monochrome = style.monochrome,
            inverse = style.inverse,
            firstColor = style.firstColor,
            gradientType = style.gradientType,
            gradientPositions = style.gradientPositions,
            gradientAngle = style.gradientAngle,
            gradientCenter = style.gradientCenter,
            gradientStops = emptyList()
        )
        // Whatever the callback returns is passed straight back to the caller.
        return label(settingsState)
    }
}
