/*
 * Draws a square slot of the given size for animated-visibility content, showing the bitmap
 * clipped to rounded corners when there is one and otherwise a tinted placeholder surface of the
 * same size and shape.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.Dp

class AnimatedBitmapContent(
    val bitmap: Bitmap?,
    val size: Dp,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val sizedModifier = Modifier.size(size)
        // Corner radius is a quarter of the side, e.g. 48.dp gives 12.dp corners, and both
        // branches share it.
        val shape = RoundedCornerShape(size / 4)
        // A local copy lets the null check below smart-cast.
        val bitmap = bitmap

        if (bitmap != null) {
            // A null description marks the image as decorative for accessibility services.
            Image(
                painter = BitmapPainter(bitmap.asImageBitmap()),
                contentDescription = null,
                modifier = sizedModifier.clip(shape),
            )
        } else {
            Surface(
                modifier = sizedModifier,
                shape = shape,
                color = MaterialTheme.colorScheme.surfaceVariant,
                content = PlaceholderContent(size),
            )
        }
    }
}
