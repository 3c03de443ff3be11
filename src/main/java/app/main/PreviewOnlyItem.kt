package app.main

import androidx.compose.ui.graphics.ImageBitmap

/** An imported image that can only be previewed. */
data class PreviewOnlyItem(val bitmap: ImageBitmap) : ServiceMarker
