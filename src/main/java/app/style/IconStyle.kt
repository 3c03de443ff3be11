package app.style

import app.effect2.ColorMode
import app.effect2.GradientType
import app.iconpack2.ArchiveEntry
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType

/**
 * How the icons of a pack are made, read from the settings by IconHelper.readSettings: the source,
 * edit type and text of the primary and secondary layers, the icon (accent) and background colours
 * as ARGB, the colour or gradient fill, and the fallback source.
 */
data class IconStyle(
    val packType: IconPackType,
    val editType: ImageEditType,
    val archiveEntry: ArchiveEntry,
    val archiveEntryName: String?,
    val accentColor: Int,
    val backgroundColor: Int,
    val matchLayerColors: Boolean,
    val matchLayerShapes: Boolean,
    val matchBackground: Boolean,
    val monochrome: Boolean,
    val secondaryPackType: IconPackType,
    val secondaryEditType: ImageEditType,
    val secondaryArchiveEntry: ArchiveEntry,
    val secondaryArchiveEntryName: String?,
    val colorMode: ColorMode,
    val gradientType: GradientType,
    val gradientColors: List<Int>,
    val gradientStops: List<Float>,
    val backgroundFill: Int,
    val gradientAngle: Float,
    val overlayType: OverlayType,
    val styleName: String,
    val fallbackSource: FallbackSource,
)
