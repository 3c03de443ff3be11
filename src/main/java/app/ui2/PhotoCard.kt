/*
 * Implements a photo card as a composable function object, whose invoke method lays out a centred,
 * padded column built entirely from its constructor values. A top row shows the cover image, with
 * the overlay image beside it when details are on. Below it come a caption, a details toggle and a
 * progress control. The toggle and the progress control report user changes through the header and
 * indicator callbacks.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.DetailControls
import app.gradient.ImageEditorUi

/*
* PhotoCard shows a photo. With details shown it adds the overlay image,
* a caption and the progress control.
*/
class PhotoCard(
    val showDetails: Boolean,
    val header: (Boolean) -> Unit,
    val progress: Float,
    val indicator: (Float) -> Unit,
    val cover: Bitmap,
    val overlay: Bitmap?,
    val background: Bitmap
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Column(
        Modifier.fillMaxSize().padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            Image(BitmapPainter(cover.asImageBitmap()), null, Modifier.padding(2.dp).size(108.dp))
            // The overlay appears only if details are on and overlay is non-null, so a null
            // overlay leaves just the cover.
            if (showDetails) overlay?.let { ImageEditorUi.OverlayImage(background, it) }
        }
        if (showDetails) Text(stringResource(2131755200), color = Color.White)
        // The toggle is always shown and passes new states to header, but showDetails is a fixed
        // val, so the layout changes only through another PhotoCard.
        DetailControls.Toggle(showDetails, header)
        // The progress value and its indicator callback are used only while details are on.
        if (showDetails) DetailControls.Progress(progress, indicator)

    }
}
