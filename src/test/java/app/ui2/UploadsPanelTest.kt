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
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.drawable.BitmapIcon2
import dev.sytaTia.zalmeren.ComposeSemantics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The uploaded images: an image picked through the import button lands in uploads and shows in the
 * gallery; selected, it goes to the trash, comes back with undo, and is deleted for good when the
 * message is dismissed. The per-app icon screen that opens the gallery is not in the build, so the
 * test hosts [UploadsPanel] as that screen would for its image source, and starts the export as
 * that screen's export action would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadsPanelTest {

    private fun awaitUntil(done: () -> Boolean) {
        assertTrue(ComposeSemantics.awaitUntil(done = done))
    }

    private fun longClick(activity: Activity, description: String) {
        val node = ComposeSemantics.nodes(activity).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickedImageIsUploadedTrashedRestoredDeletedAndExported() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val uploads = File(activity.filesDir, "uploaded_images")
        val trash = File(uploads, ".trash")
        fun uploaded() = uploads.listFiles { file -> file.isFile }.orEmpty().toList()
        val chosen = mutableStateOf<String?>(null)
        activity.setContent { MaterialTheme { UploadsPanel(null, chosen.value, { chosen.value = it }) } }

        // The import button opens the system picker; the image it returns is saved to uploads.
        ComposeSemantics.click(activity, "Import image")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("image/*", request.intent.type)
        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        awaitUntil { uploaded().size == 1 }
        val upload = uploaded().single()
        awaitUntil { ComposeSemantics.nodes(activity).any { upload.name in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

        // A click chooses the image.
        ComposeSemantics.click(activity, upload.name)
        assertEquals(upload.absolutePath, chosen.value)

        // Selected and deleted, it moves to the trash; undo brings it back.
        longClick(activity, upload.name)
        ComposeSemantics.click(activity, "Delete")
        awaitUntil { "1 moved to trash" in ComposeSemantics.texts(activity) }
        assertEquals(listOf(upload.name), trash.list()!!.toList())
        assertTrue(uploaded().isEmpty())
        ComposeSemantics.click(activity, "Undo")
        awaitUntil { uploaded() == listOf(upload) }
        assertTrue(trash.list()!!.isEmpty())

        // Exporting the chosen image, rounded, writes it among the pictures with clear corners.
        val resolver = shadowOf(activity.contentResolver)
        val exported = ByteArrayOutputStream()
        // Robolectric's resolver numbers the pictures inserted; the one after this takes the export.
        val last = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(last) + 1), exported)
        val failures = ArrayList<String>()
        val icon = BitmapIcon2(BitmapFactory.decodeFile(upload.path))
        runBlocking { ExportBitmapCoroutine(true, activity, { failures += it }, "com.example.mail", icon).invokeSuspend() }
        assertTrue(failures.isEmpty())
        val png = BitmapFactory.decodeByteArray(exported.toByteArray(), 0, exported.size())
        assertEquals(Color.RED, png.getPixel(20, 20))
        assertEquals(0, Color.alpha(png.getPixel(0, 0)))

        // Deleted again and the message dismissed, it is gone for good.
        longClick(activity, upload.name)
        ComposeSemantics.click(activity, "Delete")
        awaitUntil { "1 moved to trash" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "Dismiss")
        awaitUntil { trash.list()!!.isEmpty() }
        assertTrue(uploaded().isEmpty())
    }
}
