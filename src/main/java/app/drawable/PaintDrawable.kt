/*
 * Base drawable that sends alpha and color filter to the paint supplied by a subclass.
 */
package app.drawable

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

abstract class PaintDrawable : Drawable() {
    abstract val paint: Paint

    final override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    final override fun setColorFilter(colorFilter: ColorFilter?) { paint.setColorFilter(colorFilter) }

    @Deprecated("Deprecated in Java")
    final override fun getOpacity(): Int = paint.alpha

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 12.4 gives 12, 12.5 gives 13.
     */
    fun measureTextWidth(str: String): Int = (paint.measureText(str, 0, str.length) + 0.5).toInt()
}
