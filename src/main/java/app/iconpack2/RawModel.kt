package app.iconpack2

/**
 * One entry read from an icon pack's appfilter: an item, a calendar or a dynamic clock.
 */
sealed class RawModel
