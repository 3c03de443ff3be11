/*
 * Runs PaletteLoader, MaskGenerator and loadSquareBitmap directly in runBlocking, passing the
 * states they write into, on a bitmap built fresh for each test. The last test hosts StyleEditor
 * in a plain ComponentActivity with the style in a mutableStateOf. The sheet's callback writes
 * that state, so the result is read straight from style.value.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.asAndroidBitmap
import app.effect2.ColorSegment
import app.effect2.ColorizerStyle
import dev.sytaTia.zalmeren.ComposeSemantics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Colour tools on a 100x100 bitmap, the top 70 rows red and the bottom 30 blue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColourToolsTest {

    /**
     * A new bitmap on every call, so no test sees pixels another has changed.
     */
    private fun twoColours(): Bitmap {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 100) for (y in 0 until 100) bitmap.setPixel(x, y, if (y < 70) Color.RED else Color.BLUE)
        return bitmap
    }

    @Test
    fun paletteHasTheTwoColoursWithTheirShares() {
        val palette = mutableStateOf<List<*>>(emptyList<Any>())
        // invoke(this) runs the loader in the runBlocking scope. The loader gets a state holding 6
        // and writes its list into palette.
        runBlocking { PaletteLoader(twoColours(), mutableStateOf(6), palette).invoke(this) }

        // Only two colours exist, so the list has two segments; the expected order puts the larger
        // share first.
        assertEquals(listOf(ColorSegment(Color.RED, 0.7f), ColorSegment(Color.BLUE, 0.3f)), palette.value)
    }

    @Test
    fun maskMarksExactlyThePickedColour() {
        // Run with null for the second argument and blue as the only target; the result is
        // nullable and checked next.
        val masks = runBlocking { MaskGenerator(twoColours(), null, listOf(Color.BLUE), 0.1f).invoke(this) }

        assertNotNull(masks)
        val area = masks!!.area.asAndroidBitmap()
        for (x in 0 until 100) for (y in 0 until 100) {
            // Red rows must be fully transparent (0) in the mask, and blue rows opaque white.
            assertEquals("pixel $x,$y", if (y < 70) 0 else Color.WHITE, area.getPixel(x, y))
        }
        assertEquals(0.072f, masks.meanLuminance, 0.001f)
    }

    @Test
    fun pickedImageIsPaddedToACentredSquare() {
        val file = File.createTempFile("picked", ".png")
        val wide = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        wide.eraseColor(Color.RED)
        // PNG is lossless, so the file reads back with the exact red pixels.
        file.outputStream().use { wide.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val square = mutableStateOf<Bitmap?>(null)
        val frame = mutableStateOf<Bitmap?>(null)

        // Given the path in a state, a no-op callback, a message sink that drops messages and
        // "error" as its text; it writes into square and frame.
        runBlocking { loadSquareBitmap(mutableStateOf(file.path), { _, _ -> }, MessageSink { }, "error", square, frame) }

        val padded = square.value!!
        assertEquals(100, padded.width)
        assertEquals(100, padded.height)
        // 20 transparent rows above and below the 60 rows of the image
        assertEquals(0, padded.getPixel(50, 19))
        assertEquals(Color.RED, padded.getPixel(50, 20))
        assertEquals(Color.RED, padded.getPixel(50, 79))
        assertEquals(0, padded.getPixel(50, 80))
        assertEquals(100, frame.value!!.width)
    }

    @Test
    fun colourPickedOnTheSheetIsHandedBack() {
        val style = mutableStateOf(ColorizerStyle(firstColor = Color.RED))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { StyleEditor(style.value, { style.value = it }, null, true) } }
        // Clicking the hex text of the current colour opens the colour sheet.
        ComposeSemantics.click(activity, "#FF0000")
        // A cleared hex field is refused like any text that Color.parseColor can't read.
        ComposeSemantics.setText(activity, "")

        // The sheet's fields are hex, R, G and B: blue raised to 255 moves the wheel to magenta,
        // which the wheel reports as the user's pick.
        ComposeSemantics.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[3]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("255"))
        // Apply hands the sheet's colour back through the callback into style.
        ComposeSemantics.click(activity, "Apply")

        val picked = style.value.firstColor
        // One step of slack on each channel allows for rounding through the wheel.
        assertTrue("picked #%08X".format(picked), Color.red(picked) >= 254 && Color.green(picked) <= 1 && Color.blue(picked) >= 254)
    }
}
