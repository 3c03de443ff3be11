/*
 * Drives the uploads panel end to end on a fresh app through ComposeSemantics, reading the uploads
 * folder on disk after each step to confirm it. The Mail entry opens the icon screen, and the
 * Uploaded images entry opens the gallery. The helpers find a node by a substring of its content
 * description, then climb to the nearest ancestor that carries the action, because the described
 * node may be an image inside the clickable one. The steps must run in the order written, since
 * each one starts from the state the last one left: one file in uploads, then in the trash, back
 * again, chosen, and finally gone. exportedPicture captures what Export writes through MediaStore,
 * so the test can check its pixels.
 */
package app.ui2

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The uploaded images, opened from an app's icon screen: an image picked through the import button
 * lands in uploads and shows in the gallery; selected, it goes to the trash and comes back with
 * undo; chosen, it becomes the new icon, which Export saves among the pictures; deleted again and
 * the message dismissed, it is gone for good.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadsPanelTest {
    /**
     * Robolectric's application, cast to the app's own class by the declared type.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    /**
     * Turns a false result into a failed assertion, so a condition that never holds within
     * ComposeSemantics' default 20 s stops the test at this step.
     */
    private fun awaitUntil(done: () -> Boolean) {
        assertTrue(ComposeSemantics.awaitUntil(done = done))
    }

    /**
     * Matches the first node whose description contains [description] as a substring, then idles
     * the looper so the long press's effect is composed before the next lookup.
     */
    private fun longClick(activity: Activity, description: String) {
        val node = ComposeSemantics.nodes(activity).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Walks up the parents to the first node with a long-click action; first throws if no node
        // up to the root has one.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * True when any node's description contains [name]; the gallery describes each upload by its
     * file name, so the test can look it up by the name on disk.
     */
    private fun shown(activity: Activity, name: String) =
        ComposeSemantics.nodes(activity).any { name in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Waits for [name] in the gallery, selects it, deletes it and waits for the message. */
    private fun trash(activity: Activity, name: String) {
        awaitUntil { shown(activity, name) }
        longClick(activity, name)
        // The gallery's Delete, in the dialog over the icon screen: the last node so described.
        val delete = ComposeSemantics.nodes(activity).last { "Delete" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The Delete node may be only an icon, so its nearest clickable ancestor takes the click.
        generateSequence(delete) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // One file was selected, so the message counts exactly one.
        awaitUntil { "1 moved to trash" in ComposeSemantics.texts(activity) }
    }

    @Test
    fun pickedImageIsUploadedTrashedRestoredChosenExportedAndDeleted(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val controller = FreshApp.openMainActivity(context)
        val activity = controller.get()
        // uploaded() keeps only plain files, so the .trash subfolder inside uploads is never
        // counted as an upload.
        val uploads = File(activity.filesDir, "uploaded_images")
        val trash = File(uploads, ".trash")
        fun uploaded() = uploads.listFiles { file -> file.isFile }.orEmpty().toList()
        // openMainActivity installed Mail; clicking it opens its icon screen, which is ready once
        // the Uploaded images entry shows.
        ComposeSemantics.click(activity, "Mail")
        awaitUntil { "Uploaded images" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "Uploaded images")

        // The import button opens the system picker; the image it returns is saved to uploads.
        ComposeSemantics.click(activity, "Import image")
        // Under Robolectric the picker is not run; the request is recorded, and its intent's type
        // shows that only images are asked for.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", request.intent.type)
        val picked = File(activity.cacheDir, "picked.png")
        // The picked image is a 40×40 bitmap filled with red and saved as PNG; the solid red lets
        // the export checks find it again in the saved pixels.
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the recorded request with RESULT_OK and a file URI, as the system picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // awaitUntil idles the looper and sleeps between checks until exactly one file is in
        // uploads.
        awaitUntil { uploaded().size == 1 }
        val upload = uploaded().single()

        // Selected and deleted, it moves to the trash; undo brings it back.
        trash(activity, upload.name)
        // The trash holds the file under its original name, and uploads is left empty.
        assertEquals(listOf(upload.name), trash.list()!!.toList())
        assertTrue(uploaded().isEmpty())
        ComposeSemantics.click(activity, "Undo")
        // Comparing File objects compares paths, so undo must put the file back under the same
        // name in the same folder.
        awaitUntil { uploaded() == listOf(upload) && shown(activity, upload.name) }
        assertTrue(trash.list()!!.isEmpty())

        // A click chooses it as the new icon; Export saves that among the pictures, as it is or rounded.
        ComposeSemantics.click(activity, upload.name)
        // Each export registers a new capture stream before clicking [label], so the two exports
        // don't share bytes.
        fun export(label: String) = activity.exportedPicture { ComposeSemantics.click(activity, label) }
        val png = export("Export")
        // The centre and the corner are both the picked red, so the plain export keeps the whole
        // square.
        assertEquals(Color.RED, png.getPixel(png.width / 2, png.height / 2))
        assertEquals(Color.RED, png.getPixel(0, 0))
        // Rounded, its corners are clear.
        val rounded = export("Export rounded")
        assertEquals(Color.RED, rounded.getPixel(rounded.width / 2, rounded.height / 2))
        // Alpha 0 at (0, 0) shows that the rounded export cut the corner, while its centre stays
        // red.
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)))

        // Deleted again and the message dismissed, it is gone for good.
        ComposeSemantics.click(activity, "Uploaded images")
        trash(activity, upload.name)
        // Dismissing the message instead of pressing Undo empties the trash, which the next line
        // waits for.
        ComposeSemantics.click(activity, "Dismiss")
        awaitUntil { trash.list()!!.isEmpty() }
        assertTrue(uploaded().isEmpty())
        // Takes the activity through pause, stop and destroy, so it is down before the next test.
        controller.pause().stop().destroy()
    }

    companion object {
        /** The picture that [export] saves among the pictures through MediaStore. */
        fun Activity.exportedPicture(export: () -> Unit): Bitmap {
            // Robolectric's resolver hands out this stream for the expected URI, so the exported
            // bytes collect here.
            val exported = ByteArrayOutputStream()
            // Robolectric's resolver numbers the pictures inserted; the one after this takes the export.
            val last = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
            // Worked case: if the probe insert gets id 7, the stream is registered for id 8, the
            // id the export's own insert is expected to receive.
            shadowOf(contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(last) + 1), exported)
            export()
            // The write can land after the click returns, so the buffer is polled; the assertion
            // fails if it is still empty after 20 s.
            assertTrue(ComposeSemantics.awaitUntil { exported.size() > 0 })
            return BitmapFactory.decodeByteArray(exported.toByteArray(), 0, exported.size())
        }
    }
}
