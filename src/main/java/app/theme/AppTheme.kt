/*
 * Builds the app's Material theme. A packed-colour helper turns the palette's constants into two
 * fixed colour schemes, one light and one dark. The dark or light choice defaults to a setting
 * read from the preferences store as a flow. The theme composable then picks the system's dynamic
 * scheme or the matching fixed one, and passes the choice to MaterialTheme with the app's
 * typography.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.iconpack2.AppSettings
import app.main.getDataStore2
import kotlinx.coroutines.flow.map

/**
 * Color's ULong constructor takes the value as packed colour bits, unchanged, so the palette
 * constants must already hold colours in that form.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** The fixed light scheme, from the app's palette, for devices without system colours. */
private val LightColors = lightColorScheme(
    primary = color(ColorPalette.colorFFA83912), onPrimary = color(ColorPalette.colorFFFFFFFF),
    primaryContainer = color(ColorPalette.colorFFFFDBD0), onPrimaryContainer = color(ColorPalette.colorFF3A0B00),
    inversePrimary = color(ColorPalette.colorFFFFB59E),
    secondary = color(ColorPalette.colorFF77574D), onSecondary = color(ColorPalette.colorFFFFFFFF),
    secondaryContainer = color(ColorPalette.colorFFFFDBD0), onSecondaryContainer = color(ColorPalette.colorFF2C160E),
    tertiary = color(ColorPalette.colorFF6B5E2F), onTertiary = color(ColorPalette.colorFFFFFFFF),
    tertiaryContainer = color(ColorPalette.colorFFF4E2A7), onTertiaryContainer = color(ColorPalette.colorFF221B00),
    background = color(ColorPalette.colorFFFFFBFF), onBackground = color(ColorPalette.colorFF201A18),
    surface = color(ColorPalette.colorFFFFFBFF), onSurface = color(ColorPalette.colorFF201A18),
    surfaceVariant = color(ColorPalette.colorFFF5DED7), onSurfaceVariant = color(ColorPalette.colorFF53433F),
    surfaceTint = color(ColorPalette.colorFFA83912),
    inverseSurface = color(ColorPalette.colorFF362F2D), inverseOnSurface = color(ColorPalette.colorFFFBEEEA),
    error = color(ColorPalette.colorFFBA1A1A), onError = color(ColorPalette.colorFFFFFFFF),
    errorContainer = color(ColorPalette.colorFFFFDAD6), onErrorContainer = color(ColorPalette.colorFF410002),
    outline = color(ColorPalette.colorFF85736E), outlineVariant = color(ColorPalette.colorFFD8C2BC),
    scrim = color(ColorPalette.colorFF000000),
)

/** The fixed dark scheme, from the app's palette, for devices without system colours. */
private val DarkColors = darkColorScheme(
    primary = color(ColorPalette.colorFFFFB59E), onPrimary = color(ColorPalette.colorFF5E1700),
    primaryContainer = color(ColorPalette.colorFF852400), onPrimaryContainer = color(ColorPalette.colorFFFFDBD0),
    inversePrimary = color(ColorPalette.colorFFA83912),
    secondary = color(ColorPalette.colorFFE7BDB1), onSecondary = color(ColorPalette.colorFF442A22),
    secondaryContainer = color(ColorPalette.colorFF5D4037), onSecondaryContainer = color(ColorPalette.colorFFFFDBD0),
    tertiary = color(ColorPalette.colorFFD7C68D), onTertiary = color(ColorPalette.colorFF3A3005),
    tertiaryContainer = color(ColorPalette.colorFF52461A), onTertiaryContainer = color(ColorPalette.colorFFF4E2A7),
    background = color(ColorPalette.colorFF201A18), onBackground = color(ColorPalette.colorFFEDE0DC),
    surface = color(ColorPalette.colorFF201A18), onSurface = color(ColorPalette.colorFFEDE0DC),
    surfaceVariant = color(ColorPalette.colorFF53433F), onSurfaceVariant = color(ColorPalette.colorFFD8C2BC),
    surfaceTint = color(ColorPalette.colorFFFFB59E),
    inverseSurface = color(ColorPalette.colorFFEDE0DC), inverseOnSurface = color(ColorPalette.colorFF201A18),
    error = color(ColorPalette.colorFFFFB4AB), onError = color(ColorPalette.colorFF690005),
    errorContainer = color(ColorPalette.colorFF93000A), onErrorContainer = color(ColorPalette.colorFFFFDAD6),
    outline = color(ColorPalette.colorFFA08C87), outlineVariant = color(ColorPalette.colorFF53433F),
    scrim = color(ColorPalette.colorFF000000),
)

/** The stored dark mode setting ([AppSettings.DARK_MODE]), or the system's while none is stored. */
@Composable
fun darkModeSetting(): Boolean {
    // The store is looked up from the current context on each composition. remember is keyed on
    // it, so the mapped flow is built only once per store.
    val store = getDataStore2(LocalContext.current)
    // null means both "not read yet" and "no value stored". In either case the system setting
    // applies, so a stored false on a dark system shows dark until the first read arrives.
    val stored by remember(store) { store.data.map { it[AppSettings.DARK_MODE] } }.collectAsState(null)
    return stored ?: isSystemInDarkTheme()
}

/**
 * The app's theme: system colours from Android 12 on when [dynamicColor] is set, the fixed
 * schemes otherwise, with default shapes and the app's [DefaultTypography].
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = darkModeSetting(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Dynamic schemes need Android 12, API 31. Below that, or when dynamicColor is false, the
    // fixed schemes apply.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= 31) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        if (darkTheme) DarkColors else LightColors
    }
    // No shapes are passed, so MaterialTheme keeps its default shapes.
    MaterialTheme(colorScheme = colorScheme, typography = DefaultTypography.defaultTypography, content = content)
}
