/*
 * Turns each URI into a saved image file and returns the files that were written, in input order.
 * A URI that cannot be decoded or saved, or that throws, is skipped, and the shared `failure` flag
 * is set. The flag is never reset to false.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.effect.decodeBitmapFromUri
import app.effect.drawableToBitmap
import app.gradient.saveBitmapToFile
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun saveImages(
    uris: List<Uri>,
    context: Context,
    resources: Resources,
    failure: Ref.BooleanRef
): java.util.ArrayList<File> {
    val paths = ArrayList<File>()
    for (uri in uris) {
        var saved: File? = null
        try {
            val bmp = decodeBitmapFromUri(context, uri)
            val realBitmap = if (bmp != null) drawableToBitmap(BitmapDrawable(resources, bmp)) else null
            saved = if (realBitmap != null) saveBitmapToFile(context, realBitmap) else null
            if (saved == null) failure.element = true
        } catch (e: Exception) {
            failure.element = true
        }
        if (saved != null) paths.add(saved)
    }
    return paths
}
