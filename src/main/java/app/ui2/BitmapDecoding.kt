package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Decodes an image file; null when the file is missing or is not an image. */
fun decodeBitmap(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)
