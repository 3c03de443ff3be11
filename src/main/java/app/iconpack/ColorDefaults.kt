package app.iconpack

/**
 * The inset of the pack's icons, in percent of the icon's side on each edge: with the inset kept,
 * the icon is drawn inside the adaptive-icon safe zone (18 dp of 108 dp); otherwise edge to edge.
 */
object ColorDefaults {
    const val flaggedValue: Float = 100f * 18f / 108f
    const val defaultValue: Float = 0f
}
