/*
 * Draws a square, rounded, bordered tile and fills it with ThumbnailSlot. The tile's side is
 * `padding` dp and its border color comes from `duration`. A click sets `transitionState` to true,
 * but the tile is clickable only when `content` is non-null. `contentVisible` is passed on to
 * ThumbnailSlot, which shows a spinner while it is true.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@androidx.compose.runtime.Composable
fun AnimatedVisibilityScope.AnimatedPanel(
    padding: Float,
    content: app.drawable.Icon?,
    duration: Color,
    transitionState: MutableState<Boolean>,
    contentVisible: MutableState<Boolean>,
) {
    // remember keeps the same lambda across recompositions, so the clickable modifier receives a
    // stable callback.
    val onClick = remember { { transitionState.value = true } }
    // Corner radius is a quarter of the side, so with padding 64 the tile is 64dp square with 16dp
    // corners.
    Surface(
        modifier = Modifier
            .size(padding.dp)
            .clickable(content != null, onClick = onClick),
        shape = RoundedCornerShape((padding / 4).dp),
        color = c0.k0_2.a.current.r,
        border = BorderStroke(2.dp, duration),
    ) {
        ThumbnailSlot(
            content,
            padding,
            contentVisible,
        )
    }
}
