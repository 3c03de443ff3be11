/*
 * Wraps ImageSourceContent in a full-width Surface with PanelShape and the highest
 * surface-container color, forwarding every constructor value unchanged. The three MutableState
 * values are passed on as holders, so reads and writes inside ImageSourceContent act on the
 * caller's state.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.theme.PanelShape

/**
 * The parameter order here matches the argument order at the ImageSourceContent call, so adding or
 * reordering a value means changing both places.
 */
class ExpandedImagePreview(
    private val imageState: ImageEditType,
    private val imageId: Long,
    private val imageSource: IconPackType,
    private val layoutConfig: Attributes,
    private val visibleState: MutableState<Boolean>,
    private val coroutineScope: PresetState,
    private val bitmap: Bitmap,
    private val onImageClick: (Bitmap) -> Unit,
    private val placeholderBitmap: Bitmap,
    private val expandedState: MutableState<Boolean>,
    private val animated: Boolean,
    private val onDismiss: (Boolean) -> Unit,
    private val zoomed: Boolean,
    private val onZoom: (Boolean) -> Unit,
    private val closedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // All fifteen values are passed by position, and several share a type, such as the two
        // Bitmaps, the two Booleans and the two (Boolean) -> Unit callbacks, so swapping a pair
        // would still compile.
        Surface(modifier = Modifier.fillMaxWidth(), shape = PanelShape, color = MaterialTheme.colorScheme.surfaceContainerHighest) { ImageSourceContent(imageState, imageId, imageSource, layoutConfig, visibleState, coroutineScope, bitmap, onImageClick, placeholderBitmap, expandedState, animated, onDismiss, zoomed, onZoom, closedState) }
    }
}
