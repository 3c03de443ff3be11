/*
 * Hosts ImageColorPicker alone in a plain ComponentActivity, on a bitmap with 70 red rows over 30
 * blue. The picked targets live in a mutableStateOf that the picker's callback writes, so each
 * pick recomposes the picker with the new list. The test reads the chips' texts and taps the
 * preview with real MotionEvents sent to the decor view. It idles the main looper so the tap is
 * handled, then checks the targets and the pixels the window draws.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import dev.sytaTia.zalmeren.ComposeSemantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The colour-target picker, hosted directly (the colorizer page that shows it is not in the first
 * commit): a tap on the image picks the palette colour under it as a target, and the preview hatches
 * the pixels of that colour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorTargetsTest {

    @Test
    fun tapOnTheImagePicksThePaletteColourUnderIt(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // The top 70 rows red, the bottom 30 blue
        val source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // 70 of 100 rows red and 30 blue give the shares the chips show as 70% and 30%.
        for (x in 0 until 100) for (y in 0 until 100) source.setPixel(x, y, if (y < 70) Color.RED else Color.BLUE)
        val targets = mutableStateOf(emptyList<Int>())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The selection callback writes targets, which feeds back as the picker's next targets
            // argument; the last callback does nothing.
            MaterialTheme { ImageColorPicker(source, targets.value, 0.1f, { targets.value = it }, {}) }
        }
        // The palette's chips give each colour's share
        assertTrue(ComposeSemantics.awaitUntil { "70%" in ComposeSemantics.texts(activity) })
        assertTrue("30%" in ComposeSemantics.texts(activity))

        // The preview is the first 260 dp square, its image inset by 6 dp: a tap a fifth of the way down lands on red.
        val bounds = ComposeSemantics.root(activity).semanticsOwner.rootSemanticsNode.boundsInWindow
        val dp = activity.resources.displayMetrics.density
        // Example: a 260 dp preview inset 6 dp on each side leaves a 248 dp image. 124 dp is its
        // middle across, and 50 dp down is about 0.2 of its height, inside the top 70% that is
        // red.
        val x = bounds.left + (6 + 124) * dp
        val y = bounds.top + (6 + 50) * dp
        val window = activity.window.decorView
        // Rows of the preview across the red part and across the blue part, as the window draws them
        fun row(canvasY: Int): List<Int> {
            val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(shot))
            // Samples image columns 20 to 220 dp, away from the edges. canvasY 100 of 248 is about
            // 40% down, in the red. 215 is about 87% down, in the blue.
            return (20..220).map { shot.getPixel((bounds.left + (6 + it) * dp).toInt(), (bounds.top + (6 + canvasY) * dp).toInt()) }
        }
        // Before any pick the red row is drawn plain, so a later change can only come from
        // hatching.
        assertTrue(row(100).all { it == Color.RED })
        val down = SystemClock.uptimeMillis()
        // Both events share the down time, and the up follows 50 ms later, which makes a tap
        // rather than a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Idling runs the queued input handling and recomposition before targets is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Color.RED), targets.value)
        // The target's chip shows its share beside the palette's, and the count is told.
        assertTrue(ComposeSemantics.awaitUntil { ComposeSemantics.texts(activity).count { it == "70%" } == 2 })
        assertTrue("1 colours picked" in ComposeSemantics.texts(activity))
        // The red pixels are hatched, the blue ones left as they are.
        assertTrue(ComposeSemantics.awaitUntil { row(100).any { it != Color.RED } })
        assertTrue(row(215).all { it == Color.BLUE })
    }
}
