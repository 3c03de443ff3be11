package app.main

import android.graphics.Bitmap

/** An imported bitmap together with its optional gallery path. */
data class OnlineImageImport(val bitmap: Bitmap, val galleryPath: String?)
