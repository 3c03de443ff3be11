/*
 * Bundles the preference keys that together describe one color style, where only the legacy
 * gradient color key may be null.
 */
package app.iconpack2

import androidx.datastore.preferences.core.Preferences

data class ColorStyleKeys(
    val mode: Preferences.Key<*>,
    val gradientType: Preferences.Key<*>,
    val gradientAngle: Preferences.Key<*>,
    val firstColor: Preferences.Key<*>,
    val gradientColors: Preferences.Key<*>,
    val gradientPositions: Preferences.Key<*>,
    val legacyGradientColor: Preferences.Key<*>?,
)
