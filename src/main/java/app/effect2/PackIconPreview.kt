/*
 * One pack icon ready for display: its resource, resolved Icon, preview bitmap and drawable name.
 */
package app.effect2

import app.drawable.Icon
import app.drawable.ResourceDrawable
import androidx.compose.ui.graphics.ImageBitmap

data class PackIconPreview(
    val resource: ResourceDrawable,
    val drawable: Icon,
    val preview: ImageBitmap,
    val drawableName: String,
)
