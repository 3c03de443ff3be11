/*
 * Draws an icon in a fixed 48 dp box. A ready bitmap comes before the icon model's painter, and a
 * 24 dp spinner shows only while loading with neither available. Otherwise the box stays empty but
 * keeps its size.
 */
package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.icons.IconModel

/** An icon in a 48 dp box: [bitmap], else [icon]; a progress ring while [loading] and neither is there. */
@Composable
fun ImageIcon(bitmap: ImageBitmap?, icon: IconModel?, loading: Boolean) {
    Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) {
        // The order of the branches sets the precedence, so a bitmap is drawn even while loading.
        when {
            bitmap != null -> Image(bitmap, null, Modifier.fillMaxSize())
            icon != null -> Image(icon.painter(), null, Modifier.fillMaxSize())
            loading -> CircularProgressIndicator(Modifier.size(24.dp))
        }
    }
}
