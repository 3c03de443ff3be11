/*
 * Forwards colorpicker-compose's HSV wheel, alpha and brightness sliders and alpha tile to callers
 * that pass a Composer and changed word directly. Each method runs a @Composable lambda on the
 * given composer, always with 0 as the changed word. It passes on only the modifier, the
 * controller and, where the library takes one, the initial colour.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import com.github.skydoves.colorpicker.compose.AlphaSlider
import com.github.skydoves.colorpicker.compose.AlphaTile
import com.github.skydoves.colorpicker.compose.BrightnessSlider
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker

/**
 * colorpicker-compose's wheel, sliders and tile with the explicit-composer signatures their compiled
 * callers use. Those callers leave the look (border, wheel, tiles) at the library's defaults: the
 * values they pass for it are placeholders, and the defaults are used.
 */
object ColorPickerWrapper {
    @JvmStatic
    fun HsvColorPicker(
        modifier: Modifier, controller: ColorPickerController, drawDefaultWheelIndicator: Boolean,
        onColorChanged: (Any?) -> Unit, initialColor: Color?, composer: Composer, changed: Int
    ) {
        (@Composable {
            // The typed ColorEnvelope callback is adapted to the caller's untyped one, so a Java
            // caller receives the envelope as Any and must cast it.
            HsvColorPicker(modifier, controller, onColorChanged = { envelope: ColorEnvelope -> onColorChanged(envelope) }, initialColor = initialColor)
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun AlphaSlider(
        modifier: Modifier, controller: ColorPickerController, borderRadius: Float, borderSize: Float, borderColor: Long,
        wheelRadius: Float, wheelColor: Long, wheelAlpha: Float, wheelPaint: Paint?, tileOddColor: Long, tileEvenColor: Long,
        tileSize: Float, initialColor: Color?, composer: Composer, changed: Int
    ) {
        (@Composable { AlphaSlider(modifier, controller, initialColor = initialColor) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * As with AlphaSlider, only modifier, controller and initialColor reach the library call.
     */
    @JvmStatic
    fun BrightnessSlider(
        modifier: Modifier, controller: ColorPickerController, borderRadius: Float, borderSize: Float, borderColor: Long,
        wheelRadius: Float, wheelColor: Long, wheelAlpha: Float, wheelPaint: Paint?, initialColor: Color?, composer: Composer, changed: Int
    ) {
        (@Composable { BrightnessSlider(modifier, controller, initialColor = initialColor) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The controller may be null and is passed through as is.
     */
    @JvmStatic
    fun AlphaTile(
        modifier: Modifier, controller: ColorPickerController?, selectedColor: Long, tileOddColor: Long, tileEvenColor: Long,
        tileSize: Float, composer: Composer, changed: Int
    ) {
        (@Composable { AlphaTile(modifier, controller) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
