/*
 * Writes a bitmap to one fixed PNG file in the cache and returns a content Uri for it.
 */
package components

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block RoundingUtils.saveBitmapToCache runs on the IO dispatcher: [bitmap] as a PNG in the cache,
 * handed out as a content Uri of the app's file provider (res/xml/file_paths.xml).
 */
class SaveBitmapBlock(val context: Context, val bitmap: Bitmap, completion: Continuation<*>?) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri {
        // mkdirs creates the images folder on first use; the file name never changes, so each save
        // replaces the last one.
        val file = File(File(context.cacheDir, "images").apply { mkdirs() }, "shared.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the one the FileProvider is declared with, and the images
        // folder must be among its paths, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    }
}
