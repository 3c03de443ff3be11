package app.effect2

/**
 * Background shape an icon is drawn on and clipped to; NONE draws no shape. Stored in the settings
 * by ordinal. The first commit names only NONE; the others are the usual icon mask shapes, which
 * ShapePaths draws.
 */
enum class PresetShape {
    NONE,
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE,
    SQUARE,
    TEARDROP,
}
