/*
 * Flattens a colorizer style into storable values and writes them with the key set through
 * AppSettings.applyStyle; the enums go in as ordinals, so their declaration order decides what
 * stored values mean.
 */
package app.main

import app.datastore.PreferenceEditor
import app.iconpack2.AppSettings
import app.iconpack2.ColorStyleKeys
import app.effect2.ColorizerStyle
import app.launcher.ArgbConverter
import kotlin.math.roundToInt

suspend fun PreferenceEditor.applySettings(store: ColorStyleKeys, style: ColorizerStyle) {
    val mode = style.mode.ordinal
    val gradientType = style.gradientType.ordinal
    // roundToInt rounds halves upward, so 44.5 degrees is stored as 45 and 44.4 as 44.
    val angle = style.gradientAngle.roundToInt()
    val firstColor = ArgbConverter.toColorValue(style.firstColor)
    AppSettings.applyStyle(this, store, mode, gradientType, angle, firstColor, style.gradientStops, style.gradientPositions)
}
