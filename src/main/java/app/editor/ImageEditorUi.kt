/*
 * Builds the image source's gallery grid. EditorGridContent supplies the cells, and the image tile
 * is drawn by AdaptiveImage, which ShowAdaptiveImage exposes with an explicit composer. Each tile
 * hands its label back through onClick and onLongClick, so one callback can tell the tiles apart.
 */
package app.editor

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.EditorGridContent
import app.ui2.GallerySelection
import dev.sytaTia.zalmeren.R
import java.io.File

/** The image source's gallery: the image being edited above the uploaded images. */
object ImageEditorUi {

    /**
     * A grid of [EditorGridContent]: the tile of [image] (with [thumbnail] and [overlay]) when
     * there is one, the gallery header and the uploaded [files]. A click on a file chooses it
     * ([onChoose]) or, while [selection] holds paths, toggles it ([onSelectionChange]); a long
     * click adds it to the selection.
     */
    @JvmStatic
    @Composable
    fun ImageGallery(
        files: List<File>,
        image: Bitmap?,
        thumbnail: Bitmap?,
        enabled: Boolean,
        alpha: Float,
        chosenPath: String?,
        selection: GallerySelection,
        onImageClick: (Any?) -> Unit,
        onImageLongClick: (Any?) -> Unit,
        onSelectionChange: (Any?) -> Unit,
        onChoose: (Any?) -> Unit,
        overlay: (@Composable () -> Unit)?,
    ) {
        // Adaptive cells give as many columns of at least 96dp as the width allows.
        LazyVerticalGrid(GridCells.Adaptive(96.dp), Modifier.fillMaxWidth()) {
            // EditorGridContent is a grid-content builder; invoking it on this scope adds its
            // items to this grid.
            EditorGridContent(
                image, files, thumbnail, enabled, alpha, chosenPath, onImageClick, onImageLongClick,
                overlay, selection, onSelectionChange, onChoose,
            ).invoke(this)
        }
    }

    /** The image tile with the explicit-composer signature ImageItemContent calls. */
    @JvmStatic
    fun ShowAdaptiveImage(
        image: Bitmap?, thumbnail: Bitmap?, enabled: Boolean, alpha: Float, label: String?,
        onClick: ((Any?) -> Unit)?, onLongClick: ((Any?) -> Unit)?, overlay: (@Composable () -> Unit)?,
        composer: Composer, changed: Int,
    ) {
        (@Composable { AdaptiveImage(image, thumbnail, enabled, alpha, label, onClick, onLongClick, overlay) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * combinedClickable needs this opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun AdaptiveImage(
        image: Bitmap?, thumbnail: Bitmap?, enabled: Boolean, alpha: Float, label: String?,
        onClick: ((Any?) -> Unit)?, onLongClick: ((Any?) -> Unit)?, overlay: (@Composable () -> Unit)?,
    ) {
        // Each tile has a fixed height of 160dp and spans its cell's width. Clicks are off when
        // enabled is false. A null onLongClick leaves no long-press action, while a tap always
        // runs the handler, which does nothing when onClick is null.
        Box(
            Modifier.fillMaxWidth().height(160.dp).padding(4.dp).combinedClickable(
                enabled = enabled,
                onLongClick = onLongClick?.let { { it(label) } },
                onClick = { onClick?.invoke(label) },
            ),
        ) {
            // The image keeps its own size, is centred, and is drawn with the given alpha.
            if (image != null) {
                Image(image.asImageBitmap(), stringResource(R.string.source_image), Modifier.align(Alignment.Center), alpha = alpha)
            }
            // The thumbnail sits at 48dp in the bottom-end corner over the image, and it is
            // decorative, so it has no description.
            if (thumbnail != null) {
                Image(thumbnail.asImageBitmap(), null, Modifier.align(Alignment.BottomEnd).size(48.dp))
            }
            // The overlay is drawn last, so it lies on top of both images.
            overlay?.invoke()
        }
    }
}
