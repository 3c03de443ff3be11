package resources

import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dev.sytaTia.zalmeren.R

object ResourceUtil {
    /**
     * The Compose colour (packed as a long) of a colour value from vector XML: "#RGB", "#ARGB",
     * "#RRGGBB" or "#AARRGGBB", or a reference such as "@color/name" or "@android:color/name"
     * looked up in resources. A value that cannot be resolved gives fallback.
     */
    @JvmStatic
    fun resolveColor(resources: Resources?, value: String, fallback: Long): Long {
        if (value.startsWith("#")) {
            val hex = value.substring(1)
            val argb = when (hex.length) {
                3 -> "FF" + hex.map { "$it$it" }.joinToString("")
                4 -> hex.map { "$it$it" }.joinToString("")
                6 -> "FF$hex"
                8 -> hex
                else -> return fallback
            }
            val parsed = argb.toLongOrNull(16) ?: return fallback
            return Color(parsed.toInt()).value.toLong()
        }
        if (value.startsWith("@") && resources != null) {
            val reference = value.substring(1)
            val pkg = if (reference.startsWith("android:")) "android" else R::class.java.packageName
            val name = reference.substringAfter(':').substringAfter('/')
            val id = resources.getIdentifier(name, "color", pkg)
            if (id != 0) {
                @Suppress("DEPRECATION")
                return Color(resources.getColor(id)).value.toLong()
            }
        }
        return fallback
    }

    /** A solid brush of a packed Compose colour. */
    @JvmStatic
    fun solidBrush(color: Long): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

    /** The ARGB int of a packed Compose colour. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
