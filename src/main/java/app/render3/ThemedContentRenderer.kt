package app.render3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Draws the content inside a Box whose graphics layer is driven by [theme]
 */
class ThemedContentRenderer(
    val theme: v.l0_2,
    val elevation: Long,
    val shape: f1.O_2,
    val colors: p0.d_2
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        // Keyed on theme, so the layer block is rebuilt only when the theme changes, not on every
        // recomposition.
        val layerBlock = remember(theme) { GraphicsLayerBlock(theme, 1) }
        Box(modifier.graphicsLayer(layerBlock)) {
            // The content style is applied inside the layered Box, so it is drawn with the theme's
            // layer transform.
            ProvideContentStyle(elevation, shape, colors)
        }
    }

}
