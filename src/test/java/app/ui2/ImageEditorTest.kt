/*
 * Top-level helpers open Mail's icon screen and its image editor, find nodes by content
 * description, and apply and save an edit. Saving waits until the app provider holds a new
 * BitmapIcon2 bitmap. The editor sits in a dialog, so touches go to the latest dialog's decor
 * view, and the main looper is idled after each event. ImageEditorTest chains one app session
 * through three edits, passing each saved bitmap as [before] so the next save can be told apart.
 * ImageEditorVerticalOffsetTest checks the vertical slider on its own.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.core.graphics.drawable.toBitmap
import app.drawable.BitmapIcon2
import app.image.contentBounds
import app.main.GlobalOptionsViewModel
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.robolectric.android.controller.ActivityController
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Opens Mail's icon screen and its image editor, waiting for [shown]: the activity's controller, the options' view model and Mail's original icon. */
private fun openEditor(context: ZalmerenApplication, shown: String): Triple<ActivityController<MainActivity>, GlobalOptionsViewModel, Bitmap> {
    val controller = FreshApp.openMainActivity(context)
    val options = ViewModelProvider(controller.get())[GlobalOptionsViewModel::class.java]
    // Mail's icon is captured as a bitmap before any edit, as the reference for every later
    // comparison.
    val original = options.appProvider.apps.first { it.packageName == "com.example.mail" }.icon.toBitmap()
    reopenEditor(controller.get(), shown)
    return Triple(controller, options, original)
}

/** Opens Mail's icon screen and its image editor in the running app, waiting for [shown]. */
private fun reopenEditor(activity: MainActivity, shown: String) {
    // Clicks Mail, waits for Edit, clicks it, then waits for [shown], so the editor's tools are
    // present when the helper returns.
    ComposeSemantics.click(activity, "Mail")
    assertTrue(ComposeSemantics.awaitUntil { "Edit" in ComposeSemantics.texts(activity) })
    ComposeSemantics.click(activity, "Edit")
    assertTrue(ComposeSemantics.awaitUntil { shown in ComposeSemantics.texts(activity) })
}

/**
 * Matches a node whose content description contains [label]; first throws if none does.
 */
private fun node(activity: MainActivity, label: String): SemanticsNode =
    ComposeSemantics.nodes(activity).first { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Applies the edit and saves it as the app's icon; gives the saved bitmap once it replaces [before]. */
private fun applyAndSave(activity: MainActivity, options: GlobalOptionsViewModel, before: Bitmap? = null): Bitmap {
    ComposeSemantics.click(activity, "Apply")
    // The screen's two icon-only buttons are back and save; save is on once the edit is the new icon.
    val save = ComposeSemantics.unlabelledButtons(activity).last()
    assertTrue(!save.config.contains(SemanticsProperties.Disabled))
    save.config[SemanticsActions.OnClick].action!!.invoke()
    // Mail's custom icon as a BitmapIcon2's bitmap, or null when it is missing or another kind.
    fun saved() = (options.appProvider.apps.first { it.packageName == "com.example.mail" }.customIcon as? BitmapIcon2)?.bitmap
    // The identity check against [before] waits for a new bitmap object. Without it, the icon
    // saved earlier would satisfy the wait at once.
    assertTrue(ComposeSemantics.awaitUntil { saved().let { it != null && it !== before } })
    return saved()!!
}

/** The image editor on an app's icon: crop an edge, erase a stroke, move the image with the horizontal offset slider, apply and save; then center it; then remove its background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    /** Touches the editor's image at mid-height across [points] (fractions of its width) as one finger. */
    private fun stroke(activity: MainActivity, vararg points: Float) {
        // Window pixels; each point is a fraction of the editor image's width, at half its height.
        val bounds = node(activity, "Image editor").boundsInWindow
        // The editor is in a dialog, so events go to that dialog's window, not the activity's.
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, point ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val x = bounds.left + point * bounds.width
            val y = bounds.top + 0.5f * bounds.height
            // All events share one down time, and each point comes 20 ms after the last.
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, y, 0))
            // Idling after each event lets Compose handle it before the next one arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun croppingErasingMovingCenteringAndRemovingTheBackgroundChangeTheSavedIcon(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val (controller, options, original) = openEditor(context, "Crop")
        val activity = controller.get()

        // The left edge is dragged a quarter in; a stroke is erased across the middle; the image moves a quarter left.
        ComposeSemantics.click(activity, "Crop")
        // The crop handle goes from 0 to a quarter of the width. The repeated 0.25 makes the last
        // move and the up land at the same place.
        stroke(activity, 0f, 0.1f, 0.2f, 0.25f, 0.25f)
        ComposeSemantics.click(activity, "Erase")
        stroke(activity, 0.3f, 0.5f, 0.7f, 0.9f, 0.9f)
        // Sets the slider to −0.25 through its semantics action instead of a drag.
        node(activity, "Horizontal offset").config[SemanticsActions.SetProgress].action!!.invoke(-0.25f)
        val saved = applyAndSave(activity, options)
        // A quarter of the width is cut away on the left.
        val cut = original.width / 4
        assertEquals(original.height, saved.height)
        // One pixel of slack either side allows for rounding of the crop.
        assertTrue("${saved.width} of ${original.width}", saved.width in original.width - cut - 1..original.width - cut + 1)
        // The erased stroke cleared the middle row from 0.3 to 0.9 of the width, away from its ends.
        val y = original.height / 2
        // Example: at width 100 the band is 35..85, inside the stroke's 30..90.
        val band = (0.35f * original.width).toInt()..(0.85f * original.width).toInt()
        // The original must have opaque pixels in the band, or clearing it would prove nothing.
        assertTrue(band.any { Color.alpha(original.getPixel(it, y)) == 255 })
        // it − cut maps an original column to the saved one, which starts cut pixels further left.
        assertTrue(band.all { Color.alpha(saved.getPixel(it - cut, y)) == 0 })
        // Elsewhere the opaque pixels sit a quarter of the width further left, as the offset slider moved them.
        var compared = 0
        // The right half of the top quarter rows, away from the erased middle row.
        for (x in original.width / 2 until original.width) for (row in 0 until original.height / 4) {
            val before = original.getPixel(x, row)
            if (Color.alpha(before) < 255) continue
            // Example: at width 100 with cut 25, original column 60 is read at 60 − 25 − 25 = 10.
            val after = saved.getPixel(x - original.width / 4 - cut, row)
            // Green may drift by 3 from resampling.
            assertTrue("$x,$row ${Integer.toHexString(before)} -> ${Integer.toHexString(after)}", Color.alpha(after) == 255 && kotlin.math.abs(Color.green(after) - Color.green(before)) <= 3)
            compared++
        }
        // At least one opaque pixel must have been compared.
        assertTrue(compared > 0)

        // Opened again, the image moved a quarter left: auto-center puts it back in the middle.
        reopenEditor(activity, "Auto-center")
        // The slider is moved off centre again so auto-center has an offset to undo.
        node(activity, "Horizontal offset").config[SemanticsActions.SetProgress].action!!.invoke(-0.25f)
        ComposeSemantics.click(activity, "Auto-center")
        val centred = applyAndSave(activity, options, saved)
        val bounds = contentBounds(centred)!!
        // Equal margins make left + right equal the width. Example: content from 20 to 80 in a 100
        // px icon gives 100.
        assertTrue("$bounds in ${centred.width}x${centred.height}", abs(bounds.left + bounds.right - centred.width) <= 2)
        assertTrue("$bounds in ${centred.width}x${centred.height}", abs(bounds.top + bounds.bottom - centred.height) <= 2)

        // Opened again, a tap on the background's blue in the remove-background picker clears it and keeps the white figure.
        reopenEditor(activity, "Remove background")
        ComposeSemantics.click(activity, "Remove background")
        assertTrue(ComposeSemantics.awaitUntil { "Tap the areas to remove" in ComposeSemantics.texts(activity) })
        // The picker's preview is below the tool chips, its image inset by 6 dp: the tap lands on a blue cell of the grid.
        val column = ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.boundsInWindow
        val dp = activity.resources.displayMetrics.density
        val tapX = column.left + (6 + 0.713f * 248) * dp
        val tapY = column.top + (16 + 48 + 6 + 0.215f * 248) * dp
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, tapX, tapY, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, tapX, tapY, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Waits until the picker has recorded the tapped colour as a target.
        assertTrue(ComposeSemantics.awaitUntil { "1 colours picked" in ComposeSemantics.texts(activity) })
        val cleared = applyAndSave(activity, options, centred)
        val blue = Color.rgb(71, 93, 146)
        // Every pixel of the centred icon with its coordinates, so the checks below can name
        // failing pixels.
        val pixels = (0 until centred.width).flatMap { px -> (0 until centred.height).map { py -> Triple(centred.getPixel(px, py), px, py) } }
        // Both colours must be present in quantity, so the per-pixel checks cover real areas.
        assertTrue(pixels.count { it.first == blue } > 100 && pixels.count { it.first == Color.WHITE } > 100)
        for ((before, px, py) in pixels) {
            // Every blue pixel must end fully transparent, while white pixels stay exactly white.
            if (before == blue) assertEquals("$px,$py", 0, Color.alpha(cleared.getPixel(px, py)))
            if (before == Color.WHITE) assertEquals("$px,$py", Color.WHITE, cleared.getPixel(px, py))
        }
        controller.pause().stop().destroy()
    }
}

/** The image editor's vertical offset slider; a class of its own, so that it starts the app in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorVerticalOffsetTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    /** The vertical offset slider is vertical and shows its value mirrored: raised a quarter, it moves the image a quarter of its height up. */
    @Test
    fun raisingTheVerticalOffsetSliderMovesTheImageUp(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // Waits for the vertical slider's title before searching for the slider.
        val (controller, options, original) = openEditor(context, "Vertical offset")
        val activity = controller.get()
        // The horizontal offset slider is the other one over -0.5..0.5; it carries its title as content description.
        val slider = ComposeSemantics.nodes(activity).first {
            val range = it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range
            it.config.contains(SemanticsActions.SetProgress) && !it.config.contains(SemanticsProperties.ContentDescription) &&
                range?.start == -0.5f && range.endInclusive == 0.5f
        }
        // Taller than wide, so the slider is laid out vertically.
        assertTrue(slider.boundsInWindow.height > slider.boundsInWindow.width)
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0.25f)
        val saved = applyAndSave(activity, options)
        // Example: an original 100 px high gives quarter = 25, and row 40 is read at row 15 of the
        // saved icon.
        val quarter = original.height / 4
        var compared = 0
        for (x in 0 until original.width) for (row in quarter until original.height) {
            val before = original.getPixel(x, row)
            if (Color.alpha(before) < 255) continue
            val after = saved.getPixel(x, row - quarter)
            assertTrue("$x,$row ${Integer.toHexString(before)} -> ${Integer.toHexString(after)}", Color.alpha(after) == 255 && abs(Color.green(after) - Color.green(before)) <= 3)
            compared++
        }
        assertTrue(compared > 0)
        // The image moved up, so its bottom row is left fully transparent.
        assertTrue((0 until saved.width).all { Color.alpha(saved.getPixel(it, saved.height - 1)) == 0 })
        controller.pause().stop().destroy()
    }
}
