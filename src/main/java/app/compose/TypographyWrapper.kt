/*
 * Builds Compose text styles and a material3 Typography from plain Java arguments, turning each
 * packed size long into a TextUnit through ValueClasses.textUnit before calling the real
 * constructors.
 */
package app.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * TextStyle and material3 Typography for Java callers: both constructors take value classes or
 * default arguments, which Java cannot pass. Sizes come as packed TextUnit longs.
 */
object TypographyWrapper {
    /**
     * Every size goes through ValueClasses.textUnit, so a long without the sp or em type bits
     * leaves that size Unspecified; the other TextStyle properties keep their defaults.
     */
    @JvmStatic
    fun TextStyle(fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long): TextStyle = androidx.compose.ui.text.TextStyle(
        fontSize = ValueClasses.textUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
        letterSpacing = ValueClasses.textUnit(letterSpacing), lineHeight = ValueClasses.textUnit(lineHeight),
    )

    /** The default Typography with its body text style replaced. */
    @JvmStatic
    fun Typography(bodyLarge: TextStyle): Typography = androidx.compose.material3.Typography(bodyLarge = bodyLarge)
}
