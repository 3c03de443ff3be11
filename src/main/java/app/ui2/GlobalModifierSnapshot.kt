/*
 * Holds one immutable set of global icon settings: the primary, secondary and fallback sources,
 * shape, scaling, outline and colorizer options, and four flags choosing which icon categories are
 * affected.
 */
package app.ui2

import app.effect2.ColorizerStyle
import app.effect2.PresetShape
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType

/**
 * Being a data class, equal fields give equal snapshots, and copy() yields a changed snapshot
 * without touching this one.
 */
data class GlobalModifierSnapshot(val primarySource: IconPackType, val primaryIconPack: String, val secondarySource: IconPackType, val secondaryIconPack: String, val fallbackSource: FallbackSource, val shape: PresetShape, val shapeCrop: Boolean, val shapeScalePercent: Int, val shapeStyle: ColorizerStyle, val iconScalePercent: Int, val outlineAdd: Boolean, val outlineWidth: Int, val outlineStyle: ColorizerStyle, val colorize: Boolean, val colorizerStyle: ColorizerStyle, val applyGenerated: Boolean, val applyExisting: Boolean, val applyCustom: Boolean, val includeEmpty: Boolean)
