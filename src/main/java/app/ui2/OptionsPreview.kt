/*
 * Holds the hero bitmap, app name, optional icon and loading flag.
 */
package app.ui2

import android.graphics.Bitmap
import app.drawable.Icon

data class OptionsPreview(
    val heroBitmap: Bitmap?,
    val appName: String,
    val icon: Icon?,
    val loading: Boolean
)
