package app.effect2

/**
 * Background shape an icon is drawn on and clipped to; NONE draws no shape. Stored in the settings
 * by ordinal. Only NONE is named by the code; the other names are the usual icon mask shapes.
 */
enum class PresetShape {
    NONE,
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE,
    SQUARE,
    TEARDROP,
}
