/*
 * Saves a bitmap as a PNG in the cache and hands its content Uri to another app, either through an
 * edit chooser or by a direct send to one fixed package. Both methods report every failure as
 * false instead of throwing: a caching error, no matching activity, or a start that fails.
 */
package app.zalmeren.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import components.SaveBitmapBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A bitmap handed to another app: opened in an editor the user chooses, or sent to Image Toolbox.
 * R8 had merged these into RoundingUtils' companion; they stand here unchanged (its IO switch under
 * kotlinx's names) so that the icon screen does not wait on the rest of that class (see
 * excluded-sources.txt).
 */
object EditorIntents {
    @JvmStatic
    suspend fun openInEditor(context: Context, bitmap: Bitmap): Boolean {
        // Any failure while caching the bitmap ends in false, not an exception.
        val uri = runCatching { saveBitmapToCache(context, bitmap) }.getOrNull() ?: return false
        val intent = Intent("android.intent.action.EDIT")
        intent.setDataAndType(uri, "image/*")
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the file
        // provider Uri.
        intent.addFlags(1)
        // Returns false when no activity can handle the edit intent, before anything is
        // started.
        if (intent.resolveActivity(context.packageManager) == null) {
            return false
        }
        // A failure to start the chooser is also reported as false.
        return runCatching {
            // The chooser is shown even when only one editor matches; its title comes from a
            // string resource.
            context.startActivity(Intent.createChooser(intent, context.getString(2131755224)))
        }.isSuccess
    }

    @JvmStatic
    suspend fun shareToImageToolbox(context: Context, bitmap: Bitmap): Boolean {
        val uri = runCatching { saveBitmapToCache(context, bitmap) }.getOrNull() ?: return false
        val intent = Intent("android.intent.action.SEND")
        // The type is fixed to PNG because the cached file is always written as a PNG.
        intent.type = "image/png"
        intent.putExtra("android.intent.extra.STREAM", uri)
        // Grants the receiving app read access to the stream Uri, as for the edit.
        intent.addFlags(1)
        // The share is limited to a single fixed package. When it is not installed,
        // resolveActivity is null and false is returned.
        intent.setPackage("ru.tech.imageresizershrinker")
        if (intent.resolveActivity(context.packageManager) == null) {
            return false
        }
        return runCatching { context.startActivity(intent) }.isSuccess
    }

    @JvmStatic
    suspend fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri {
        // The write runs on the IO dispatcher while the caller suspends. Every call overwrites the
        // same cache file, so a Uri handed out earlier then shows the newer bitmap. Failures throw
        // here, and both callers turn them into false.
        return withContext(Dispatchers.IO, SaveBitmapBlock(context, bitmap, null))
    }
}
