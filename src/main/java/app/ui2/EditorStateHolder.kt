/*
 * Keeps the image editor's adjustable settings as Compose snapshot states and moves them into and
 * out of modifier presets. applyPreset decodes a payload with PresetPayloadCodec and copies each
 * section it holds into fixed states; exportPayload reads the same states back into a payload for
 * the sections in a key set, which presetKeys fills by default with the sections set away from
 * neutral. presetOptions describes those sections for the save dialog, and adjustmentSaver
 * persists only the float and boolean states, in the order floats() and flags() list them.
 */
package app.ui2

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.codec.PresetPayloadCodec
import app.effect2.ColorizerStyle
import app.effect2.ModifierPresetEffect
import app.effect2.ModifierPresetOutline
import app.effect2.ModifierPresetPayload
import app.effect2.ModifierPresetShadow
import app.effect2.ModifierPresetShape
import app.iconpack2.ImageEditType
import app.iconpack2.ModifierPreset
import dev.sytaTia.zalmeren.R
import kotlin.math.roundToInt
import app.effect2.ColorMode
import app.effect2.GradientType
import app.effect2.OutlineMode
import app.effect2.PresetShape as ToolMode

/**
 * Each setting lives in its own state object, so a composable reading one field recomposes only
 * when that field changes; the preset mapping, not the field names, decides which section a field
 * belongs to.
 */
class EditorStateHolder {
    /**
     * Effect section of a preset: sharpenAmount, clarityAmount and blur take its edge threshold,
     * edge smoothing and edge contrast, and grainAmount takes its background tolerance.
     */
    @JvmField val sharpenAmount = mutableFloatStateOf(2.5F)
    @JvmField val clarityAmount = mutableFloatStateOf(2.0F)
    @JvmField val blur = mutableStateOf(false)
    /**
     * The four flags from here and the colorMode, gradientType, shadowColor and vignetteAmount
     * states form the effect's colorizer style: flat, lighten, monochrome, inverse, mode, gradient
     * type, first color and gradient angle.
     */
    @JvmField val grayscale = mutableStateOf(false)
    @JvmField val autoEnhance = mutableStateOf(false)
    @JvmField val sepia = mutableStateOf(false)
    @JvmField val invert = mutableStateOf(false)
    @JvmField val colorMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val gradientType = mutableStateOf(GradientType.LINEAR)
    @JvmField val shadowColor = mutableStateOf(Color(-16777216))
    /**
     * List-valued states such as this one belong to neither a preset nor adjustmentSaver, so after
     * a saved-state restore they start again from an empty list.
     */
    @JvmField val maskItems = mutableStateOf(emptyList<Any?>())
    @JvmField val vignetteAmount = mutableFloatStateOf(0.0F)
    @JvmField val filterList = mutableStateOf(emptyList<Any?>())
    /**
     * exposure is the preset's icon scale; 1f counts as neutral, so presetKeys includes iconScale
     * only when it differs, and presetOptions shows it as a percent.
     */
    @JvmField val exposure = mutableFloatStateOf(1.0F)
    @JvmField val stickers = mutableStateOf(emptyList<Any?>())
    @JvmField val grainAmount = mutableFloatStateOf(0.1F)
    /**
     * cropping, rotationAngle and straightenAngle are in no preset section; only adjustmentSaver
     * keeps them.
     */
    @JvmField val cropping = mutableStateOf(false)
    @JvmField val rotationAngle = mutableFloatStateOf(0.0F)
    @JvmField val straightenAngle = mutableFloatStateOf(0.0F)
    /**
     * Shape section: toolMode is the shape (NONE means no shape), showToolbar its crop flag,
     * zoomLevel its scale, and backgroundColor, textColorMode, textGradient and textRotation its
     * colorizer's first color, mode, gradient type and gradient angle.
     */
    @JvmField val toolMode = mutableStateOf(ToolMode.NONE)
    @JvmField val showToolbar = mutableStateOf(true)
    @JvmField val zoomLevel = mutableFloatStateOf(1.0F)
    @JvmField val backgroundColor = mutableStateOf(Color.White)
    @JvmField val textColorMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val textGradient = mutableStateOf(GradientType.LINEAR)
    @JvmField val textShadowColor = mutableStateOf(Color(-16777216))
    @JvmField val textLayers = mutableStateOf(emptyList<Any?>())
    @JvmField val textRotation = mutableFloatStateOf(0.0F)
    /**
     * Outline section: cropMode is the outline mode, textSpacing its width, and strokeColor,
     * strokeMode, strokeGradient and strokeWidthLevel its colorizer's first color, mode, gradient
     * type and gradient angle.
     */
    @JvmField val cropMode = mutableStateOf(OutlineMode.NONE)
    @JvmField val textSpacing = mutableFloatStateOf(6.0F)
    @JvmField val strokeColor = mutableStateOf(Color.Black)
    @JvmField val strokeMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val strokeGradient = mutableStateOf(GradientType.LINEAR)
    @JvmField val strokeShadowColor = mutableStateOf(Color(-16777216))
    @JvmField val strokeList = mutableStateOf(emptyList<Any?>())
    @JvmField val strokeWidthLevel = mutableFloatStateOf(0.0F)
    /**
     * Shadow section: lockAspect turns the shadow on and decides whether presetKeys includes it;
     * fontSize, lineSpacing, hueAngle and flipped are its blur, distance, angle and all-directions
     * flag.
     */
    @JvmField val lockAspect = mutableStateOf(false)
    @JvmField val fontSize = mutableFloatStateOf(12.0F)
    @JvmField val lineSpacing = mutableFloatStateOf(7.0F)
    @JvmField val hueAngle = mutableFloatStateOf(135.0F)
    @JvmField val flipped = mutableStateOf(false)
    /**
     * The shadow's colorizer: highlightColor, highlightMode, highlightGradient and saturation hold
     * its first color, mode, gradient type and gradient angle, and vibrance holds the shadow
     * opacity.
     */
    @JvmField val highlightColor = mutableStateOf(Color.Black)
    @JvmField val highlightMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val highlightGradient = mutableStateOf(GradientType.LINEAR)
    @JvmField val highlightShadowColor = mutableStateOf(Color(-16777216))
    @JvmField val highlightList = mutableStateOf(emptyList<Any?>())
    @JvmField val saturation = mutableFloatStateOf(0.0F)
    @JvmField val vibrance = mutableFloatStateOf(0.35F)
    @JvmField val layers = mutableStateOf(emptyList<Any?>())
    @JvmField val history = mutableStateOf(emptyList<Any?>())

    /**
     * These accessors read or write the current value of the matching state, so a setter triggers
     * the same recomposition as writing the field directly.
     */
    fun getCropping(): Boolean = cropping.value
    fun getHistory(): List<Any?> = history.value
    fun getGrayscale(): Boolean = grayscale.value
    fun getInvert(): Boolean = invert.value
    fun getSepia(): Boolean = sepia.value
    fun getBlur(): Boolean = blur.value
    fun getLayers(): List<Any?> = layers.value
    fun getToolMode(): ToolMode = toolMode.value
    fun getCropMode(): OutlineMode = cropMode.value
    fun getFlipped(): Boolean = flipped.value
    fun getLockAspect(): Boolean = lockAspect.value
    fun getShowToolbar(): Boolean = showToolbar.value

    fun setCropping(value: Boolean) { this.cropping.value = value }
    fun setToolMode(value: ToolMode) { this.toolMode.value = value }
    fun setCropMode(value: OutlineMode) { this.cropMode.value = value }
    fun setFlipped(value: Boolean) { this.flipped.value = value }
    fun setLockAspect(value: Boolean) { this.lockAspect.value = value }
    fun setShowToolbar(value: Boolean) { this.showToolbar.value = value }

    /**
     * Modifier presets (PresetComposables): a preset holds some of five sections, by key: the
     * effect, the icon scale, the shape, the outline and the shadow. Loading one replaces the
     * settings of each section it holds and leaves the others.
     */
    fun applyPreset(preset: ModifierPreset) {
        val payload = PresetPayloadCodec.decode(preset.payload)
        // No state here takes the effect's edit type; exportPayload gets it from its imageEdit
        // argument instead.
        payload.effect?.let {
            sharpenAmount.floatValue = it.edgeThreshold
            clarityAmount.floatValue = it.edgeSmoothing
            blur.value = it.edgeContrast
            grainAmount.floatValue = it.backgroundTolerance
            val style = it.colorizerStyle
            shadowColor.value = Color(style.firstColor)
            colorMode.value = style.mode
            gradientType.value = style.gradientType
            vignetteAmount.floatValue = style.gradientAngle
            grayscale.value = style.flat
            autoEnhance.value = style.lighten
            sepia.value = style.monochrome
            invert.value = style.inverse
        }
        payload.iconScale?.let { exposure.floatValue = it }
        payload.shape?.let {
            toolMode.value = it.shape
            showToolbar.value = it.crop
            zoomLevel.floatValue = it.scale
            backgroundColor.value = Color(it.style.firstColor)
            textColorMode.value = it.style.mode
            textGradient.value = it.style.gradientType
            textRotation.floatValue = it.style.gradientAngle
        }
        payload.outline?.let {
            cropMode.value = it.mode
            textSpacing.floatValue = it.width
            strokeColor.value = Color(it.style.firstColor)
            strokeMode.value = it.style.mode
            strokeGradient.value = it.style.gradientType
            strokeWidthLevel.floatValue = it.style.gradientAngle
        }
        payload.shadow?.let {
            lockAspect.value = it.enabled
            fontSize.floatValue = it.blur
            lineSpacing.floatValue = it.distance
            hueAngle.floatValue = it.angle
            flipped.value = it.allDirections
            highlightColor.value = Color(it.style.firstColor)
            highlightMode.value = it.style.mode
            highlightGradient.value = it.style.gradientType
            saturation.floatValue = it.style.gradientAngle
            vibrance.floatValue = it.opacity
        }
    }

    /** The current settings of the sections in [keys] as a preset payload; the effect is [imageEdit]'s. */
    fun exportPayload(imageEdit: ImageEditType, sourceId: Long, keys: Set<String> = presetKeys(imageEdit)): String =
        PresetPayloadCodec.serializePayload(
            ModifierPresetPayload(
                effect = if ("effect" !in keys) null else ModifierPresetEffect(
                    imageEdit, sharpenAmount.floatValue, clarityAmount.floatValue, blur.value, grainAmount.floatValue,
                    ColorizerStyle(
                        colorMode.value, gradientType.value, shadowColor.value.toArgb(), gradientAngle = vignetteAmount.floatValue,
                        flat = grayscale.value, monochrome = sepia.value, inverse = invert.value, lighten = autoEnhance.value,
                    ),
                ),
                iconScale = if ("iconScale" !in keys) null else exposure.floatValue,
                shape = if ("shape" !in keys) null else ModifierPresetShape(
                    toolMode.value, showToolbar.value, zoomLevel.floatValue,
                    ColorizerStyle(textColorMode.value, textGradient.value, backgroundColor.value.toArgb(), gradientAngle = textRotation.floatValue),
                ),
                outline = if ("outline" !in keys) null else ModifierPresetOutline(
                    cropMode.value, textSpacing.floatValue,
                    ColorizerStyle(strokeMode.value, strokeGradient.value, strokeColor.value.toArgb(), gradientAngle = strokeWidthLevel.floatValue),
                ),
                shadow = if ("shadow" !in keys) null else ModifierPresetShadow(
                    lockAspect.value, fontSize.floatValue, lineSpacing.floatValue, hueAngle.floatValue, flipped.value,
                    ColorizerStyle(highlightMode.value, highlightGradient.value, highlightColor.value.toArgb(), gradientAngle = saturation.floatValue),
                    vibrance.floatValue,
                ),
            ),
        )

    /** The sections a new preset holds unless the user changes it: those set away from their neutral value. */
    fun presetKeys(imageEdit: ImageEditType): Set<String> = buildSet {
        // Example: with imageEdit NONE, exposure 1f, no shape, outline NONE and lockAspect false
        // the set is empty; raising exposure to 1.2f and turning lockAspect on gives iconScale and
        // shadow. The float comparison is exact, so any value off 1f counts.
        if (imageEdit != ImageEditType.NONE) add("effect")
        if (exposure.floatValue != 1f) add("iconScale")
        if (toolMode.value != ToolMode.NONE) add("shape")
        if (cropMode.value != OutlineMode.NONE) add("outline")
        if (lockAspect.value) add("shadow")
    }

    /** The sections as the save dialog lists them: key, name and the current value in words. */
    @Composable
    fun presetOptions(): List<PresetOption> {
        // percent scales a fraction by 100 and rounds to the nearest whole number: 0.35 gives 35
        // and 1.0 gives 100.
        val percent = { value: Float -> (value * 100).roundToInt() }
        val shape = toolMode.value
        return listOf(
            PresetOption("effect", stringResource(R.string.preset_include_effect), ""),
            PresetOption("iconScale", stringResource(R.string.icon_scale), "${percent(exposure.floatValue)}%"),
            PresetOption(
                "shape",
                stringResource(R.string.icon_shape),
                if (shape == ToolMode.NONE) {
                    stringResource(R.string.shape_none)
                } else {
                    // The enum name is lowercased, underscores become spaces and the first letter
                    // is capitalized, so a name such as SOME_SHAPE is shown as Some shape,
                    // followed by zoomLevel as a percent.
                    stringResource(R.string.preset_shape_value, shape.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, percent(zoomLevel.floatValue))
                },
            ),
            PresetOption(
                "outline",
                stringResource(R.string.outline),
                when (cropMode.value) {
                    // This when is used as a value and has no else branch, so adding an
                    // OutlineMode entry stops it compiling until a row for that mode is added
                    // here.
                    OutlineMode.NONE -> stringResource(R.string.none)
                    OutlineMode.INNER -> stringResource(R.string.outline_mode_inside)
                    OutlineMode.OUTER -> stringResource(R.string.outline_mode_outside)
                    OutlineMode.ADD -> stringResource(R.string.outline_mode_center)
                },
            ),
            PresetOption(
                "shadow",
                stringResource(R.string.shadow),
                if (lockAspect.value) {
                    // The shadow summary shows the blur rounded to a whole number and the opacity
                    // as a percent; for example 7.6 and 0.35 give 8 and 35.
                    stringResource(R.string.preset_shadow_value, fontSize.floatValue.roundToInt(), percent(vibrance.floatValue))
                } else {
                    stringResource(R.string.shadow_off)
                },
            ),
        )
    }

    companion object {
        @JvmField
        val adjustmentSaver: Saver<EditorStateHolder, Any> = listSaver(
            // The first commit's list saver (save: DispatchFunction2 kind 16, excluded, keyed by
            // the settings' names) stores the values in declaration order here.
            save = { holder -> holder.floats().map { it.floatValue } + holder.flags().map { it.value } },
            restore = { values ->
                EditorStateHolder().apply {
                    // Restore builds a fresh holder, so every state outside these two lists, such
                    // as colors, modes and lists, keeps its default. Booleans start at index
                    // floats.size: with 16 floats, blur is read from index 16 and flipped from 24,
                    // and reordering or extending floats() or flags() shifts these indices for
                    // lists saved earlier.
                    val floats = floats()
                    floats.forEachIndexed { i, state -> state.floatValue = values[i] as Float }
                    flags().forEachIndexed { i, state -> state.value = values[floats.size + i] as Boolean }
                }
            },
        )
    }

    /**
     * A new list is built on each call; save and restore both call this same function, so they
     * agree on the order within one build.
     */
    private fun floats() = listOf(
        sharpenAmount, clarityAmount, vignetteAmount, exposure, grainAmount, rotationAngle, straightenAngle, zoomLevel,
        textRotation, textSpacing, strokeWidthLevel, fontSize, lineSpacing, hueAngle, saturation, vibrance,
    )

    private fun flags() = listOf(blur, grayscale, autoEnhance, sepia, invert, cropping, showToolbar, lockAspect, flipped)
}

/** One section of a modifier preset as the save dialog offers it. */
data class PresetOption(val key: String, val title: String, val summary: String)
