/*
 * Pairs a Long stamp with an app icon bitmap that may be absent.
 */
package app.ui2

import androidx.compose.ui.graphics.ImageBitmap

data class CachedPackIcon(
    val stamp: Long,
    val bitmap: ImageBitmap?
)
