/*
 * Draws a material3 Surface for callers that pass the composer, changed word and default mask
 * directly. The packed-long overload turns its colours into Color through ValueClasses and hands
 * everything to the Color overload. That overload resolves each masked argument to Surface's
 * default and runs the call on the caller's composer.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3 `Surface` (the non-clickable one) with the explicit-composer signature its compiled
 * callers use: modifier, shape, color, contentColor, tonal and shadow elevation, border, content,
 * composer, changed and the default mask (bit n set: parameter n takes its default).
 */
object SurfaceWrapper {
    /**
     * Colours arrive here as packed 64-bit values; every other argument is passed on unchanged.
     */
    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int
    ) = Surface(modifier, shape, ValueClasses.color(color), ValueClasses.color(contentColor), tonalElevation, shadowElevation, border, content, composer, changed, default)

    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Color, contentColor: Color, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int
    ) {
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            // The surface colour is settled first because the default content colour is derived
            // from it.
            val surfaceColor = if (isDefault(2)) MaterialTheme.colorScheme.surface else color
            // For example, default = 0x0C (bits 2 and 3) gives the theme's surface colour and
            // contentColorFor it. Elevations arrive as floats in dp. content is cast to a
            // @Composable lambda because it already has the composer-and-changed function form.
            Surface(
                modifier = if (isDefault(0) || modifier == null) Modifier else modifier,
                shape = if (isDefault(1) || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (isDefault(3)) contentColorFor(surfaceColor) else contentColor,
                tonalElevation = if (isDefault(4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (isDefault(5)) 0.dp else shadowElevation.dp,
                border = if (isDefault(6)) null else border,
                content = content as @Composable () -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
