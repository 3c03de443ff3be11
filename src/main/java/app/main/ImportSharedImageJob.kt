/*
 * Decodes an image shared into the app from its URI, saves it through saveBitmapToFile, and
 * reports the outcome through the activity's message sender. Decoding and saving both run on the
 * calling thread, and a null decode or any exception counts as a failed import.
 */
package app.main

import android.net.Uri
import android.util.Log
import app.effect.decodeBitmapFromUri
import app.gradient.saveBitmapToFile
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R
import java.util.concurrent.CancellationException

/**
 * Handle externally imported images from other apps
 */
class ImportSharedImageJob(private val activity: MainActivity, private val uri: Uri) {
    fun run() {
        val imported = try {
            val decoded = decodeBitmapFromUri(activity.applicationContext, uri)
            if (decoded != null) {
                saveBitmapToFile(activity.applicationContext, decoded)
                true
            } else false
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.e("MainActivity", "Cannot import the shared image", error)
            false
        }

        // Exactly one message is sent per call, whether the import succeeded or failed.
        activity.messageSender.send(
            activity.getString(if (imported) R.string.toast_image_imported else R.string.msg_cannot_open_file),
        )
    }
}

/** Imports an image shared to the activity, as MainActivity calls it. */
fun importSharedImage(activity: MainActivity, uri: Uri) = ImportSharedImageJob(activity, uri).run()
