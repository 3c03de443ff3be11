/*
 * Fills a box with either the icon's painter, inset by 2dp, or an add icon at half the slot size
 * when there is no icon. While `contentVisible` is true it also draws a circular progress
 * indicator of the same half size. With padding 48, the add icon and the indicator are both 24dp.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.PickerComposables

@Composable
fun ThumbnailSlot(
    content: app.drawable.Icon?,
    padding: Float,
    contentVisible: MutableState<Boolean>,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = t0.c_2.s) {
        if (content != null) {
            Image(
                content.painter(),
                null,
                Modifier
                    .padding(2.dp)
                    .fillMaxSize(),
            )
        } else {
            // A nested box keeps the add icon aligned the same way as the image.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = t0.c_2.s) {
                Icon(
                    imageVector = PickerComposables.getAddIcon(),
                    contentDescription = null,
                    modifier = Modifier.size((padding / 2).dp),
                    tint = c0.k0_2.a.current.B
                )
            }
        }

        // Drawn after the image or add icon, so the Box stacks the indicator on top of them.
        if (contentVisible.value) {
            CircularProgressIndicator(
                modifier = Modifier.size((padding / 2f).dp),
                color = c0.k0_2.a.current.a,
                strokeWidth = 2.dp
            )
        }
    }
}
