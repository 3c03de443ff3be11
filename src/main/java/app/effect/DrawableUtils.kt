/*
 * Small Android helpers for icon work. They turn a drawable into a bitmap, load a bitmap from a
 * Uri, handle adaptive icons across API levels, and step an XML pull parser to its next element.
 */
package app.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import org.xmlpull.v1.XmlPullParser

/**
 * The drawable drawn into a bitmap of its intrinsic size; a drawable without one (a colour, a
 * shape) is drawn at 256 x 256. A BitmapDrawable gives its own bitmap.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    // The drawable's own bitmap is returned rather than a new one, so a caller that changes or
    // recycles it affects the drawable too.
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    // A colour drawable reports -1, for example, so it is drawn at 256.
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 256
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 256
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // The bounds are saved and restored, so drawing here leaves the drawable laid out as it was
    // for its other users.
    val previousBounds = drawable.copyBounds()
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    drawable.bounds = previousBounds
    return bitmap
}

/** The image behind a content or file Uri, or null when it cannot be opened or decoded. */
fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? = runCatching {
    // A null stream, a stream that won't decode, and exceptions such as a missing file or a
    // refused permission all end as null; use closes the stream in every case.
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}.getOrNull()

/** Adaptive icons exist from API 26. */
fun isAdaptiveDrawable(drawable: Drawable): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable is AdaptiveIconDrawable

/** Whether the adaptive icon has a monochrome (themed icon) layer, which exists from API 33. */
fun isMonochromeIcon(icon: AdaptiveIconDrawable): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && icon.monochrome != null

/** An adaptive icon of the layers; the monochrome layer is kept from API 33. */
fun createAdaptiveIcon(foreground: Drawable, background: Drawable, monochrome: Drawable?): AdaptiveIconDrawable =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The platform constructor takes the background first, so the arguments are swapped
        // compared with this function's own order.
        AdaptiveIconDrawable(background, foreground, monochrome)
    } else {
        // Before API 33, any monochrome layer that was passed is dropped.
        AdaptiveIconDrawable(background, foreground)
    }

/**
 * Moves the parser to its next start tag (staying on the current one) and tells whether that
 * element has the given name; at the end of the document it gives false.
 */
fun hasXmlElement(parser: XmlPullParser, name: String): Boolean {
    // Starts from the current event, so a parser already on a start tag does not move.
    var event = parser.eventType
    while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
        event = parser.next()
    }
    // At the end of the document this gives false; the name comparison is case-sensitive.
    return event == XmlPullParser.START_TAG && parser.name == name
}
