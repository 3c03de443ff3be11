/*
 * Checks IconEffectRenderer's effects by rendering a 64px icon that holds a red square and probing
 * single pixels of the result. Each case copies the neutral IconSet plain and changes only the
 * fields of one effect. NATIVE graphics mode makes Robolectric draw real pixels, so getPixel reads
 * what the renderer painted.
 */
package app.effect2

import android.graphics.Bitmap
import android.graphics.Color
import app.drawable.BitmapIcon2
import app.iconpack2.ArchiveEntry
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Each effect of IconEffectRenderer changes the pixels it should on a red square icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconEffectRendererTest {

    /**
     * The baseline settings every case copies. The cases change them only through copy with named
     * fields.
     */
    private val plain = IconSet(
        IconPackType.NONE, ImageEditType.NONE, ArchiveEntry.FULL_NAME, "", Color.BLACK, 0, false, false, false, true,
    )

    /** A 64px transparent icon with an opaque red square over 24..39 in both directions. */
    private fun render(options: IconSet): Bitmap {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // The square is 16px wide with its centre at 32, the middle of the 64px bitmap.
        for (x in 24 until 40) for (y in 24 until 40) bitmap.setPixel(x, y, Color.RED)
        val resources = RuntimeEnvironment.getApplication().resources
        return IconEffectRenderer(resources, options).render(BitmapIcon2(bitmap)).toBitmap()
    }

    @Test
    fun scaleOffsetTintAndShadowMoveAndRecolourTheSquare() {
        // Half size about the centre after a shift of a quarter to the right: 36..43 x 28..35.
        val moved = render(plain.copy(scale = 0.5f, offsetX = 0.25f))
        // The shift of 0.25 × 64 = 16px moves the square to 40..55. Halving about the centre 32
        // gives 32 + (40 − 32) / 2 = 36 to 32 + (56 − 32) / 2 = 44, so x = 40 is inside, 32 is now
        // empty, and 50 is past the right edge.
        assertEquals(Color.RED, moved.getPixel(40, 32))
        assertEquals(0, Color.alpha(moved.getPixel(32, 32)))
        assertEquals(0, Color.alpha(moved.getPixel(50, 32)))

        val tinted = render(plain.copy(tintMode = OutlineMode.INNER, tintColor = Color.GREEN))
        // An inner tint recolours only opaque pixels: the square's centre turns green and the
        // transparent corner stays clear.
        assertEquals(Color.GREEN, tinted.getPixel(32, 32))
        assertEquals(0, Color.alpha(tinted.getPixel(10, 10)))

        // Distance 16 of a 256px icon is 4px here; angle 180 casts the shadow straight down.
        val shadowed = render(plain.copy(shadowEnabled = true, shadowOpacity = 1f, shadowBlur = 0f, shadowDistance = 16f, shadowAngle = 180f))
        // The shadow moves the square 4px down, to rows 28..43. Row 42 lies below the square's
        // last row, 39, so it shows black. The square is still drawn red over the shadow, and row
        // 21 above it is clear.
        assertEquals(Color.BLACK, shadowed.getPixel(32, 42))
        assertEquals(Color.RED, shadowed.getPixel(32, 32))
        assertEquals(0, Color.alpha(shadowed.getPixel(32, 21)))
    }

    @Test
    fun outlineShapeIsFilledAndClippedWithItsColourOrGradient() {
        // The result is at least 256px; the square is stretched to 96..159.
        val circle = render(plain.copy(outlineShape = PresetShape.CIRCLE, outlineColor = Color.BLUE))
        // The square scales by 256 / 64 = 4, so 24..39 becomes 96..159.
        assertEquals(256, circle.width)
        assertEquals(Color.RED, circle.getPixel(128, 128))
        // y = 40 is above the square but inside the circle, so it shows the outline colour. The
        // corner at (5, 5) lies outside the circle and stays transparent.
        assertEquals(Color.BLUE, circle.getPixel(128, 40))
        assertEquals(0, Color.alpha(circle.getPixel(5, 5)))

        val gradient = ColorizerStyle(mode = ColorMode.GRADIENT, firstColor = Color.RED, gradientStops = listOf(Color.BLUE))
        val filled = render(plain.copy(outlineShape = PresetShape.SQUARE, outlineStyle = gradient))
        // Row 40 is outside the stretched square, so these pixels come from the shape's gradient
        // fill. x = 2 and x = 253 sit near its two ends.
        val left = filled.getPixel(2, 40)
        val right = filled.getPixel(253, 40)
        // The 240 and 15 bounds allow for slight blending of the two colours near each edge.
        assertTrue(Color.red(left) > 240 && Color.blue(left) < 15)
        assertTrue(Color.blue(right) > 240 && Color.red(right) < 15)
    }
}
