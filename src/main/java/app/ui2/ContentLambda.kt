/*
 * Wraps tooltip content so that the anchor's measured size is reported back and the content's
 * scale and opacity follow animated state.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContentLambda(
    anchorSize: MutableState<IntSize>,
    scale: State<Float>,
    fade: State<Float>,
    contentKey: State<Int>,
    content: @Composable TooltipScope.() -> Unit,
    tooltipScope: TooltipScope
) {
    // Every size change of the outer box is written into anchorSize, so callers can position
    // things against the measured anchor.
    Box(Modifier.onSizeChanged { anchorSize.value = it }) {
        // Restarts the animated content whenever the key changes.
        key(contentKey.value) {
            Box(
                Modifier.graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                    alpha = fade.value
                }
            ) {
                tooltipScope.content()
            }
        }
    }
}
