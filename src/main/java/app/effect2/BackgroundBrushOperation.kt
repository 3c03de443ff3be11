/*
 * Pairs an Action with a Bitmap mask as one brush record.
 */
package app.effect2

import android.graphics.Bitmap

data class BackgroundBrushOperation(
    val action: Action,
    val mask: Bitmap
)
