package app.ui2

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.graphics.Color
import app.effect2.ColorMode
import app.effect2.GradientType
import app.effect2.OutlineMode
import app.effect2.PresetShape as ToolMode

/**
 * Compose state for the editor's adjustment, color, stroke, highlight and layer settings; reading
 * these in composition causes recomposition when they change.
 */
class EditorStateHolder {
    /**
     * Float values use mutableFloatStateOf to avoid boxing on every read and write.
     */
    @JvmField val sharpenAmount = mutableFloatStateOf(2.5F)
    @JvmField val clarityAmount = mutableFloatStateOf(2.0F)
    @JvmField val blur = mutableStateOf(false)
    @JvmField val grayscale = mutableStateOf(false)
    @JvmField val autoEnhance = mutableStateOf(false)
    @JvmField val sepia = mutableStateOf(false)
    @JvmField val invert = mutableStateOf(false)
    @JvmField val colorMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val gradientType = mutableStateOf(GradientType.LINEAR)
    /**
     * -16777216 is 0xFF000000, opaque black, used as the default shadow color for each color
     * group.
     */
    @JvmField val shadowColor = mutableStateOf(Color(-16777216))
    @JvmField val maskItems = mutableStateOf(emptyList<Any?>())
    @JvmField val vignetteAmount = mutableFloatStateOf(0.0F)
    @JvmField val filterList = mutableStateOf(emptyList<Any?>())
    @JvmField val exposure = mutableFloatStateOf(1.0F)
    @JvmField val stickers = mutableStateOf(emptyList<Any?>())
    @JvmField val grainAmount = mutableFloatStateOf(0.1F)
    @JvmField val cropping = mutableStateOf(false)
    @JvmField val rotationAngle = mutableFloatStateOf(0.0F)
    @JvmField val straightenAngle = mutableFloatStateOf(0.0F)
    @JvmField val toolMode = mutableStateOf(ToolMode.NONE)
    @JvmField val showToolbar = mutableStateOf(true)
    @JvmField val zoomLevel = mutableFloatStateOf(1.0F)
    @JvmField val backgroundColor = mutableStateOf(Color.White)
    @JvmField val textColorMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val textGradient = mutableStateOf(GradientType.LINEAR)
    @JvmField val textShadowColor = mutableStateOf(Color(-16777216))
    @JvmField val textLayers = mutableStateOf(emptyList<Any?>())
    @JvmField val textRotation = mutableFloatStateOf(0.0F)
    @JvmField val cropMode = mutableStateOf(OutlineMode.NONE)
    @JvmField val textSpacing = mutableFloatStateOf(6.0F)
    @JvmField val strokeColor = mutableStateOf(Color.Black)
    @JvmField val strokeMode = mutableStateOf(ColorMode.SINGLE_COLOR)
    @JvmField val strokeGradient = mutableStateOf(GradientType.LINEAR)
    @JvmField val strokeShadowColor = mutableStateOf(Color(-16777216))
    @JvmField val strokeList = mutableStateOf(emptyList<Any?>())
    @JvmField val strokeWidthLevel = mutableFloatStateOf(0.0F)
    @JvmField val lockAspect = mutableStateOf(false)
    @JvmField val fontSize = mutableFloatStateOf(12.0F)
    @JvmField val lineSpacing = mutableFloatStateOf(7.0F)
    @JvmField val hueAngle = mutableFloatStateOf(135.0F)
    @JvmField val flipped = mutableStateOf(false)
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
     * Getters and setters read and write the backing state values, so calls through them also
     * trigger recomposition.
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

    companion object {
        /**
         * Saver used to persist and restore the adjustment state.
         */
        @JvmField
        val adjustmentSaver: Saver<EditorStateHolder, Any> = listSaver(
            // The first commit's list saver (save: DispatchFunction2 kind 16, excluded, keyed by
            // the settings' names) stores the values in declaration order here.
            save = { holder -> holder.floats().map { it.floatValue } + holder.flags().map { it.value } },
            restore = { values ->
                EditorStateHolder().apply {
                    val floats = floats()
                    floats.forEachIndexed { i, state -> state.floatValue = values[i] as Float }
                    flags().forEachIndexed { i, state -> state.value = values[floats.size + i] as Boolean }
                }
            },
        )
    }

    private fun floats() = listOf(
        sharpenAmount, clarityAmount, vignetteAmount, exposure, grainAmount, rotationAngle, straightenAngle, zoomLevel,
        textRotation, textSpacing, strokeWidthLevel, fontSize, lineSpacing, hueAngle, saturation, vibrance,
    )

    private fun flags() = listOf(blur, grayscale, autoEnhance, sepia, invert, cropping, showToolbar, lockAspect, flipped)
}
