/*
 * Declares the four effect choices, with no properties or behaviour.
 */
package app.ui2

/**
 * The global effect options of the menu sheet; EffectOptionSetter stores the chosen one by name.
 */
enum class EffectOption {
    SHAPE,
    SCALE,
    OUTLINE,
    COLORIZE,
}
