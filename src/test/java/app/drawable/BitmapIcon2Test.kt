/*
 * Checks BitmapIcon2 in two ways. Encoding an icon and decoding it with BitmapAlphaUtils must give
 * back the same size and pixels. A scale factor must zoom about the centre when the icon bitmap is
 * drawn. Native graphics mode is used so that pixel reads reflect real drawing.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Color
import app.imaging.BitmapAlphaUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A bitmap becomes an editable icon; its encoded form reads back to the same pixels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapIcon2Test {

    @Test
    fun encodedIconReadsBackTheSame() {
        // An 8×8 ARGB image, so every colour is stored exactly with full alpha.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        // One pixel differs from the rest, so a flipped or shifted decode would fail.
        bitmap.setPixel(1, 2, Color.BLUE)
        val icon: Icon = BitmapIcon2(bitmap)

        // The round trip goes through `encode` and the shared decoder, not through the icon
        // itself.
        val decoded = BitmapAlphaUtils.decodeBitmap(icon.encode())

        assertEquals(8, decoded.width)
        assertEquals(8, decoded.height)
        // The odd pixel is still at (1, 2), so rows and columns were not swapped.
        assertEquals(Color.BLUE, decoded.getPixel(1, 2))
        assertEquals(Color.RED, decoded.getPixel(5, 5))
        // The preview is drawn from the same image, so its corner is red too.
        assertEquals(Color.RED, icon.previewBitmap().getPixel(0, 0))
    }

    @Test
    fun scaleZoomsAboutTheCentre() {
        // Left half red, right half blue; zooming by 2 leaves the centre columns at the edges.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Columns 0–3 are red and columns 4–7 are blue.
        for (x in 0 until 8) for (y in 0 until 8) bitmap.setPixel(x, y, if (x < 4) Color.RED else Color.BLUE)
        // The false flag and a factor of 2f.
        val scaled = BitmapIcon2(bitmap, false, 2f).iconBitmap()
        // If the image is zoomed ×2 about x = 4, output column 0 reads source column 4 + (0 − 4) /
        // 2 = 2, which is red.
        assertEquals(Color.RED, scaled.getPixel(0, 4))
        // Column 7 maps to 4 + 3 / 2 = 5.5, which is blue.
        assertEquals(Color.BLUE, scaled.getPixel(7, 4))
        // (1, 1) maps to about source column 2.5, which is still red.
        assertEquals(Color.RED, scaled.getPixel(1, 1))
    }
}
