package app.effect

import androidx.compose.ui.graphics.toArgb
import java.io.InputStream

/** The whole stream read as UTF-8 text, e.g. an SVG document; the caller closes the stream. */
fun readSvgString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

/**
 * The colorizer style stored under [key] (written by AppHelpers.encode); a plain [default]
 * colour when none is stored or the stored value does not read back.
 */
fun readColorizerStyle(
    preferences: androidx.datastore.preferences.core.Preferences,
    key: androidx.datastore.preferences.core.Preferences.Key<String>,
    default: androidx.compose.ui.graphics.Color
): app.effect2.ColorizerStyle =
    preferences[key]?.let { runCatching { app.util.AppHelpers.decode(it) }.getOrNull() }
        ?: app.effect2.ColorizerStyle(firstColor = default.toArgb())

/**
 * Whether [config] changes an icon at all: colourising, inversion, blending, monochrome, a
 * shadow, a shape, a scale other than 1, padding, or an offscreen effect.
 */
fun hasEffects(config: app.effect2.IconSet): Boolean =
    config.editType != app.iconpack2.ImageEditType.NONE || config.invert || config.blend ||
        config.monochrome || config.shadow || config.shape != app.effect2.PresetShape.NONE ||
        config.foregroundScale != 1f || config.backgroundScale != 1f ||
        config.paddingMode != app.effect2.PaddingMode.NONE || needsOffscreenLayer(config)
