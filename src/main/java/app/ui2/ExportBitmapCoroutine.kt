/*
 * Renders an icon's large bitmap on the Default dispatcher and saves it either plain or with
 * rounded corners. It sends path to the sink only when the save reports failure.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import app.bitmaps.saveBitmap
import app.bitmaps.saveRoundedBitmap
import app.drawable.Icon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportBitmapCoroutine(
    val roundCorners: Boolean,
    val context: Context,
    val onDone: MessageSink,
    val path: String,
    val request: Icon,
) {

    suspend fun invokeSuspend() {
        val bitmap = withContext(Dispatchers.Default) {
            request.largeBitmap() as Bitmap?
        }
        // roundCorners chooses the save routine. Either routine gets the bitmap as largeBitmap
        // returned it, even when that is null.
        val saved = if (!roundCorners) {
            saveBitmap(context, bitmap)
        } else {
            saveRoundedBitmap(context, bitmap)
        }
        if (!saved) {
            onDone.send(path)
        }
    }
}
