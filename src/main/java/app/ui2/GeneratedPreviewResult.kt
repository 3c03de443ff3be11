/*
 * Holds a nullable Bitmap and a loading flag, with value-based equality.
 */
package app.ui2

import android.graphics.Bitmap

data class GeneratedPreviewResult(
    @JvmField val bitmap: Bitmap?,
    @JvmField val loading: Boolean
)
