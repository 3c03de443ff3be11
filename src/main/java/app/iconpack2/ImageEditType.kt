/*
 * Each value has a heading in imageEditTypeLabels, so a new value needs a label there.
 */
package app.iconpack2

/**
 * How an icon layer is edited: not at all, from an image, text, an SVG, a path, layered, or
 * colourised. Stored in the settings by ordinal.
 */
enum class ImageEditType {
    NONE,
    IMAGE,
    TEXT,
    SVG,
    PATH,
    LAYERS,
    COLORIZE,
}
