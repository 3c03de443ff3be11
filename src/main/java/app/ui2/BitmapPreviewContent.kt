/*
 * Draws a bitmap in one of two layouts chosen by kind, as a composable body that receives the
 * Composer and the change flags as untyped arguments. Kind 0 centres a 240dp image, with a
 * localized description, inside a box padded by 32dp. Any other kind draws a 36dp image clipped to
 * rounded corners, or nothing when the bitmap is null.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drawable.BitmapIcon2
import dev.sytaTia.zalmeren.R

/**
 * Composable body that renders a Bitmap preview.
 *
 * Kind 0 shows a large padded preview image; any other kind shows a small
 * rounded thumbnail when a bitmap is present.
 */
class BitmapPreviewContent(
    val bitmap: Bitmap?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Composer
        val changedBits = (changed as Number).toInt()

        if (kind == 0) {
            // The group is skipped only when the low two bits of changedBits equal 2 and the
            // composer reports skipping. For example, changedBits 6 gives 6 and 3 = 2, while 1 or
            // 3 always recompose.
            if ((changedBits and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val mod = Modifier.padding(32.dp)
                Box(mod, contentAlignment = Alignment.Center) {
                    val description = stringResource(R.string.preview)
                    val imageModifier = Modifier
                        .size(240.dp)
                    Image(
                        bitmap = bitmap!!.asImageBitmap(),
                        contentDescription = description,
                        modifier = imageModifier,
                    )
                }
            }
        } else {
            if ((changedBits and 3) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // A null bitmap ends the call early, so this branch draws nothing and adds no
                // description.
                val p = bitmap ?: return

                // The thumbnail is drawn through a painter from BitmapIcon2, not through the
                // ImageBitmap conversion used by kind 0.
                val painter = BitmapIcon2(p).painter()

                var modifier: Modifier = Modifier.size(36.dp)

                // Clipping comes after sizing, so the 9dp corners are cut from the 36dp box.
                modifier = modifier.clip(RoundedCornerShape(9.dp))

                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = modifier,
                )
            }
        }
    }
}
