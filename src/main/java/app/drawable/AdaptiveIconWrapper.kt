/*
 * Uses a drawable as an adaptive foreground layer, then draws only that layer without any mask.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable

class AdaptiveIconWrapper(source: Drawable) : AdaptiveIconDrawable(null, source) {
    override fun draw(canvas: Canvas) {
        foreground.draw(canvas)
    }
}
