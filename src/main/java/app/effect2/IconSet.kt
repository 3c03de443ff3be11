package app.effect2

import android.graphics.Bitmap
import android.graphics.Color
import app.iconpack2.ArchiveEntry
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType

/**
 * Everything one icon render pass needs: where the icon comes from (the pack and the host pack,
 * with the fallback between them), how the base icon is edited and coloured, its shape, scale and
 * padding, and the effects [IconEffectRenderer] adds afterwards (offset and scale, outline shape,
 * tint, shadow).
 *
 * The first ten values are always given; IconHelper.readSettings builds one from the settings
 * (app.style.IconStyle is this class); [flag] lets apps of a disabled user profile keep their icon.
 * Colours are ARGB ints; scales are fractions (1 is unchanged). Offsets are fractions of the
 * icon's size; [strokeScale], [shadowBlur] and [shadowDistance] are pixels of a 256px icon.
 */
data class IconSet(
    val type: IconPackType,
    val editType: ImageEditType,
    val archiveEntry: ArchiveEntry,
    val archiveEntryName: String,
    val foregroundColor: Int,
    val backgroundColor: Int,
    val matchLayerColors: Boolean,
    val matchLayerShapes: Boolean,
    val matchBackground: Boolean,
    val flag: Boolean,
    // The second layer's source, edit type and text; the first layer's when not set apart.
    val secondaryPackType: IconPackType = type,
    val secondaryEditType: ImageEditType = editType,
    val secondaryArchiveEntry: ArchiveEntry = archiveEntry,
    val secondaryArchiveEntryName: String? = null,
    // The background fill as ARGB, and the name of the style these settings were saved under.
    val backgroundFill: Int = backgroundColor,
    val styleName: String = "",
    // The pack the icons come from and the host pack, with the fallback between them.
    val iconPackName: String = "",
    val hostPackName: String = "",
    val fallbackMode: FallbackSource = FallbackSource.NONE,
    val width: Int = 0,
    val height: Int = 0,
    // Base icon: foreground colouring, background shape and padding.
    val foregroundScale: Float = 1f,
    val invert: Boolean = false,
    val blend: Boolean = false,
    val monochrome: Boolean = false,
    val shadow: Boolean = false,
    val fillMode: ColorMode = ColorMode.SINGLE_COLOR,
    val gradientType: GradientType = GradientType.LINEAR,
    val gradientColors: List<Int> = emptyList(),
    val gradientStops: List<Float> = emptyList(),
    val backgroundStyle: ColorizerStyle? = null,
    val gradientAngle: Float = 0f,
    val shape: PresetShape = PresetShape.NONE,
    val shapeTransparent: Boolean = true,
    val backgroundScale: Float = 1f,
    val paddingMode: PaddingMode = PaddingMode.NONE,
    val padding: Float = 6f,
    val borderColor: Int = 0,
    val borderStyle: ColorizerStyle? = null,
    // Effects drawn by IconEffectRenderer.
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val scale: Float = 1f,
    val outlineShape: PresetShape = PresetShape.NONE,
    val outlineColor: Int = Color.WHITE,
    val outlineStyle: ColorizerStyle? = null,
    val outlineWidth: Float = 1f,
    val outlineHollow: Boolean = false,
    val tintMode: OutlineMode = OutlineMode.NONE,
    val tintColor: Int = Color.BLACK,
    val tintGradient: ColorizerStyle? = null,
    val strokeScale: Float = 6f,
    val overlayBitmap: Bitmap? = null,
    val shadowEnabled: Boolean = false,
    val shadowStyle: ColorizerStyle = ColorizerStyle(firstColor = Color.BLACK),
    val shadowOpacity: Float = 0.5f,
    val shadowBlur: Float = 4f,
    val shadowDistance: Float = 4f,
    val shadowAngle: Float = 180f,
    val shadowInner: Boolean = false,
    // An app-name icon's font file, drawn in when [useFont] is on; the default typeface otherwise.
    val font: String? = null,
    val useFont: Boolean = false,
)
