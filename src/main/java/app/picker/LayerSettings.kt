package app.picker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.Preferences
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType

/** The two layers are linked when they take their icon from the same source and edit it the same way. */
fun areLayerTypesLinked(
    packType: IconPackType,
    editType: ImageEditType,
    secondaryPackType: IconPackType,
    secondaryEditType: ImageEditType,
): Boolean = packType == secondaryPackType && editType == secondaryEditType

/** The stored background fill as ARGB, or [fallback] when none is stored. */
fun readBackgroundFill(preferences: Preferences, key: Preferences.Key<Int>, fallback: Color): Int =
    preferences[key] ?: fallback.toArgb()
