/*
 * Holds a loaded flag and a bitmap that may be null.
 */
package app.ui2

import android.graphics.Bitmap

data class PresetPreviewResult(
    val loaded: Boolean,
    val bitmap: Bitmap?
)
