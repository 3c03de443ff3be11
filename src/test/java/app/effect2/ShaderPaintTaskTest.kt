/*
 * Paints ColorizerStyle gradients onto a blank 100px bitmap through ShaderPaintTask and reads
 * pixels back to check where each colour lands. The linear test checks that the default angle runs
 * red to blue from left to right and that 90 degrees turns it to run top to bottom. The radial
 * test checks a white centre, a black corner, and equal colours at equal distances from the
 * centre.
 */
package app.effect2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A gradient fill paints the expected colours across the bitmap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShaderPaintTaskTest {

    private fun paint(style: ColorizerStyle): Bitmap {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // invoke paints the style straight onto the bitmap through the canvas, sized to the full
        // 100 × 100.
        ShaderPaintTask(Canvas(bitmap), bitmap, true, style, 100, 100, null).invoke()
        return bitmap
    }

    @Test
    fun linearGradientRunsAlongItsAngle() {
        val style = ColorizerStyle(
            mode = ColorMode.GRADIENT,
            firstColor = Color.RED,
            gradientStops = listOf(Color.BLUE),
        )
        val horizontal = paint(style)
        val left = horizontal.getPixel(1, 50)
        val right = horizontal.getPixel(98, 50)
        // x = 1 and x = 98 sit just inside the two ends, so the bounds allow a little blending.
        assertTrue(Color.red(left) > 240 && Color.blue(left) < 15)
        assertTrue(Color.blue(right) > 240 && Color.red(right) < 15)
        // Along a column the colour does not change.
        assertEquals(horizontal.getPixel(50, 5), horizontal.getPixel(50, 95))

        // copy keeps the colours and changes only the angle, so the same red-to-blue change now
        // runs down the column.
        val vertical = paint(style.copy(gradientAngle = 90f))
        assertTrue(Color.red(vertical.getPixel(50, 1)) > 240)
        assertTrue(Color.blue(vertical.getPixel(50, 98)) > 240)
    }

    @Test
    fun radialGradientSpreadsFromTheCentre() {
        val style = ColorizerStyle(
            mode = ColorMode.GRADIENT,
            gradientType = GradientType.RADIAL,
            firstColor = Color.WHITE,
            gradientStops = listOf(Color.BLACK),
        )
        val bitmap = paint(style)
        assertTrue(Color.red(bitmap.getPixel(50, 50)) > 240)
        // The corner lies beyond the gradient's reach, so it takes the last stop, black.
        assertTrue(Color.red(bitmap.getPixel(0, 0)) < 15)
        // Pixel centres 10.5 and 89.5 both lie 39.5 from the centre at 50, so a radial fill gives
        // them the same colour.
        assertEquals(bitmap.getPixel(10, 50), bitmap.getPixel(89, 50))
    }
}
