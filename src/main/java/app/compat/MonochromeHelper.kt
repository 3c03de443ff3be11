package app.compat

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi

/** The API 33 call on adaptive icons, kept apart so older versions never load it. */
@RequiresApi(33)
object MonochromeHelper {
    /** The themed-icon layer, or null when the icon has none. */
    @JvmStatic
    fun getMonochrome(icon: AdaptiveIconDrawable): Drawable? = icon.monochrome
}
