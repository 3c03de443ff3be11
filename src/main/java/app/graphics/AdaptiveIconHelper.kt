package app.graphics

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi

/** The API 26 calls on adaptive icons, kept apart so older versions never load them. */
@RequiresApi(26)
object AdaptiveIconHelper {
    @JvmStatic
    fun asAdaptiveIcon(drawable: Drawable): AdaptiveIconDrawable = drawable as AdaptiveIconDrawable

    @JvmStatic
    fun getForeground(icon: AdaptiveIconDrawable): Drawable = icon.foreground

    @JvmStatic
    fun getBackground(icon: AdaptiveIconDrawable): Drawable = icon.background
}
