/*
 * Writes bitmaps as PNG files into the shared image collection through MediaStore. The rounded
 * variant first draws a rounded copy, then hands it to the same save path.
 */
package app.bitmaps

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Saves [bitmap] as a PNG among the device's pictures (Pictures/Zalmeren); false when there is no
 * bitmap or it cannot be written.
 */
fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean {
    if (bitmap == null) return false
    return runCatching {
        val values = ContentValues()
        // A millisecond timestamp keeps the names of successive saves apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "icon_${System.currentTimeMillis()}.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // RELATIVE_PATH exists only from Android 10 (Q) on, so older releases get no folder set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Zalmeren")
        }
        val resolver = context.contentResolver
        // Because runCatching's block is inline, this return false leaves saveBitmap itself.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // Returns compress's own result; a null stream gives false, and getOrDefault turns any
        // exception into false.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }.getOrDefault(false)
}

/** [saveBitmap] of [bitmap] with its corners rounded (a fifth of its shorter side) to transparency. */
fun saveRoundedBitmap(context: Context, bitmap: Bitmap?): Boolean {
    if (bitmap == null) return false
    val rounded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    // For example, a 200 × 120 bitmap gets a radius of 24 px.
    val radius = minOf(bitmap.width, bitmap.height) * 0.2f
    val canvas = Canvas(rounded)
    // The new ARGB_8888 bitmap starts fully transparent, so pixels outside the rounded clip stay
    // transparent.
    canvas.clipPath(Path().apply { addRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, Path.Direction.CW) })
    canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
    return saveBitmap(context, rounded)
}
