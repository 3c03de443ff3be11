/*
 * Renders an app's icon slot, centered in a box that fills its parent, by choosing one of four
 * outcomes in a fixed priority order. A loaded bitmap is drawn at 56dp, clipped to IconShape, over
 * the tint. When no bitmap is loaded but the item has a customIcon, an empty 56dp box is shown.
 * Otherwise showFallback selects an error icon, and any remaining case gets a 40dp circular
 * placeholder. The class is itself a composable function of the optional bitmap, so an instance
 * can be passed wherever such a lambda is expected.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launcher.AppInfo
import app.shapes.IconShape

class AppIconContent(
    private val tint: Color,
    private val item: AppInfo,
    private val showFallback: Boolean
) : @Composable (ImageBitmap?) -> Unit {
    @Composable
    override operator fun invoke(
        icon: ImageBitmap?
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when {
                // The background comes after the clip, so the tint fills only the IconShape area
                // and shows through transparent pixels of the bitmap.
                icon != null -> Image(
                    BitmapPainter(icon),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp).clip(IconShape).background(tint)
                )
                // Keeps the same 56dp footprint as the loaded case, with nothing drawn.
                item.customIcon != null -> Box(Modifier.size(56.dp))
                showFallback -> ErrorIcon(
                    stringResource(2131755418),
                    null,
                    ColoredIconContent(1, MaterialTheme.colorScheme.outline)
                )
                else -> Surface(
                    Modifier.size(40.dp),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    content = defaultIconContent
                )
            }
        }
    }
}
