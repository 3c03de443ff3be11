/*
 * NONE is ordinal 0; a new value added last keeps stored ordinals valid.
 */
package app.iconpack2

/**
 * Where an icon comes from; stored in the settings by ordinal.
 */
enum class IconPackType {
    NONE,
    ICON_PACK,
    APPLICATION_ICON,
    APPLICATION_NAME,
}
