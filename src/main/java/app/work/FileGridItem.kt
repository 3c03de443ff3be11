/*
 * Draws one square, rounded, clickable cell of the uploaded-image grid from an image file. The
 * file is decoded at reduced size once per path and modification time, then cropped to fill the
 * cell. The frame colour and the tick follow the two flags, and both kinds of click go straight to
 * the caller.
 */
package app.work

import android.graphics.BitmapFactory
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * One uploaded image in the gallery grid, named by its file name: framed while it is the chosen
 * image, ticked while it is in the selection; a click and a long click run the given actions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FileGridItem(file: File, isSelected: Boolean, checked: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // One shape serves both the clip and the border, so the frame follows the rounded corners.
    val shape = RoundedCornerShape(12.dp)
    val frame = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent
    // A small sample of the file is enough for a grid cell; a file moved away meanwhile shows none.
    val image = remember(file.path, file.lastModified()) {
        // A sample size of 4 keeps every fourth pixel each way, so a 2000×2000 file decodes as
        // 500×500, a sixteenth of the memory. Keying on the modification time decodes a file again
        // when it is rewritten under the same path. A stream BitmapFactory cannot decode gives
        // null, and a thrown error is caught, so both leave the cell without a picture.
        runCatching { file.inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 4 }) } }
            .getOrNull()?.asImageBitmap()
    }
    // The order matters: padding first puts the 4 dp gap outside the touch area, and clipping
    // before border and click keeps the frame and the ripple inside the rounded shape.
    Box(
        Modifier.padding(4.dp).aspectRatio(1f).clip(shape).border(2.dp, frame, shape)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
    ) {
        // Without a picture the cell still shows its frame and tick and still takes clicks.
        if (image != null) {
            Image(image, file.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        if (checked) {
            // The tick has no content description, so screen readers skip it; it sits in the
            // top-end corner, 4 dp in.
            Icon(Icons.Filled.CheckCircle, null, Modifier.align(Alignment.TopEnd).padding(4.dp), MaterialTheme.colorScheme.primary)
        }
    }
}
