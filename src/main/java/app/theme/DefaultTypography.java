/*
 * Builds, once when the class loads, a shared Typography from a single TextStyle: the platform
 * default font family at normal weight, 16sp size, 24sp line height and 0.5sp letter spacing.
 */
package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.TypographyWrapper;

/**
 * Gives one body text style; every other style keeps the Typography defaults.
 */
public abstract class DefaultTypography {
    public static final Typography defaultTypography;

    static {
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        // Sizes are held as long because Compose packs each sp value and its unit into one long.
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        long letterSpacing = TextUnitKt.getSp(0.5);
        TextStyle textStyle = TypographyWrapper.TextStyle(fontSize, fontWeight, fontFamily, letterSpacing, lineHeight);
        defaultTypography = TypographyWrapper.Typography(textStyle);
    }
}
