/*
 * Draws a foundation Image from a Painter for callers that pass the composer and a default mask.
 * Each masked or null argument resolves to Image's own default.
 */
package app.compose

import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * foundation `Image(Painter, ...)` with the explicit-composer signature its compiled callers use:
 * painter, content description, modifier, alignment, content scale, alpha, color filter, composer,
 * changed and the default mask (bit 2 modifier, 3 alignment, 4 content scale, 5 alpha, 6 filter).
 */
object ImageWrapper {
    @JvmStatic
    fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
    ) {
        // Bit n of default stands for parameter n in the listed order, so bits 0 and 1 (painter
        // and description) are never tested.
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            // For example, default = 0x30 sets bits 4 and 5, so the image uses ContentScale.Fit
            // and DefaultAlpha while the other arguments are used as passed. A null alignment or
            // content scale falls back as a set bit would.
            Image(
                painter,
                contentDescription,
                modifier = if (isDefault(2) || modifier == null) Modifier else modifier,
                alignment = if (isDefault(3) || alignment == null) Alignment.Center else alignment,
                contentScale = if (isDefault(4) || contentScale == null) ContentScale.Fit else contentScale,
                alpha = if (isDefault(5)) DefaultAlpha else alpha,
                colorFilter = if (isDefault(6)) null else colorFilter
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
