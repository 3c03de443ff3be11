/*
 * Defines the contract every editable icon drawable meets. Subclasses supply a Compose painter,
 * the 256px preview bitmap and the base64 stored form. The other bitmap sizes fall back to the
 * preview, so a subclass overrides only the ones that differ.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Base of the editable icons (BitmapIcon, BitmapIcon2, CroppedIcon, VectorIcon): a drawable that
 * can give a painter, bitmaps of several sizes and its base64 XML or PNG form.
 */
abstract class Icon : Drawable() {

    /**
     * Read during composition, so callers in a composable get the painter for the icon's current
     * state.
     */
    @Suppress("ComposableNaming")
    @Composable
    abstract fun painter(): Painter

    /** The 256 px bitmap used for previews. */
    abstract fun previewBitmap(): Bitmap

    /** The bitmap of the icon as it is shown and drawn. */
    open fun iconBitmap(): Bitmap = previewBitmap()

    /**
     * Defaults to iconBitmap, so a subclass that overrides only iconBitmap changes both.
     */
    open fun displayBitmap(): Bitmap = iconBitmap()

    /**
     * Defaults to the 256px preview, so it is no larger than that unless a subclass overrides it.
     */
    open fun largeBitmap(): Bitmap = previewBitmap()

    /** Base64 of the icon's stored form. */
    abstract fun encode(): String

    /** Whether the bitmap is an alpha mask that takes the colour filter. */
    open fun isFilterEnabled(): Boolean = false

    /**
     * Not open, so the only way for a subclass to change what toBitmap returns is to override
     * iconBitmap.
     */
    fun toBitmap(): Bitmap = iconBitmap()
}
