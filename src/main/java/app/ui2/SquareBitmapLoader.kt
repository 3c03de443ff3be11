/*
 * Decodes an image file on the IO dispatcher, pads it to a centred square, and publishes it to
 * arg1 together with a red frame mask of the same size in arg2. A null path clears both bitmaps
 * and calls onResult(null, null). A failed decode does the same, and also clears path and sends
 * arg0 through errorState. On success, onResult is not called.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSquareBitmap(
    path: MutableState<String?>,
    onResult: (Any?, Any?) -> Unit,
    errorState: MessageSink,
    arg0: String,
    arg1: MutableState<Bitmap?>,
    arg2: MutableState<Bitmap?>
) {
    val currentPath = path.value
    if (currentPath == null) {
        arg1.value = null
        arg2.value = null
        onResult(null, null)
        return
    }

    // decodeFile returns null for a missing or undecodable file, and that result takes the run
    // branch.
    val rawBitmap = withContext(Dispatchers.IO) { 
        BitmapFactory.decodeFile(currentPath)
    } ?: run {
        arg1.value = null
        arg2.value = null
        path.value = null
        onResult(null, null)
        errorState.send(arg0)
        return
    }

    // Pad to a centred square if not already square
    val finalBitmap = if (rawBitmap.width != rawBitmap.height) {
        // For a 300x200 image, maxDim is 300, dx is 0 and dy is 50, so the image fills rows 50 to
        // 250 with transparent bands above and below.
        val maxDim = Math.max(rawBitmap.width, rawBitmap.height)
        val matrix = Matrix()
        val dx = (maxDim - rawBitmap.width) / 2.0f
        val dy = (maxDim - rawBitmap.height) / 2.0f
        matrix.postTranslate(dx, dy)
        
        val canvasBitmap = Bitmap.createBitmap(maxDim, maxDim, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        canvas.drawBitmap(rawBitmap, matrix, Paint())
        canvasBitmap
    } else {
        rawBitmap
    }

    arg1.value = finalBitmap

    // Frame mask: the whole bitmap minus an inner rectangle inset by a sixth on each side
    val width = finalBitmap.width
    val height = finalBitmap.height
    
    // A width of 300 gives an inset of 50 and an inner right edge of 250.
    val offsetX = width / 6.0f
    val offsetY = height / 6.0f
    
    val innerRight = width - offsetX
    val innerBottom = height - offsetY

    // This local shadows the path parameter for the rest of the function.
    val path = Path()
    path.moveTo(0.0f, 0.0f)
    path.lineTo(width.toFloat(), 0.0f)
    path.lineTo(width.toFloat(), height.toFloat())
    path.lineTo(0.0f, height.toFloat())
    val androidPath = path.asAndroidPath()
    androidPath.close()
    
    // The inner rectangle is traced in the opposite direction to the outer one, so the default
    // non-zero fill leaves it as a hole.
    path.moveTo(offsetX, offsetY)
    path.lineTo(offsetX, innerBottom)
    path.lineTo(innerRight, innerBottom)
    path.lineTo(innerRight, offsetY)
    androidPath.close()

    val paint = Paint()
    val c = androidx.compose.ui.graphics.Color.Red
    paint.color = c.toArgb()
    paint.style = Paint.Style.FILL
    
    val shadowBitmap = Bitmap.createBitmap(finalBitmap.width, finalBitmap.height, Bitmap.Config.ARGB_8888)
    val shadowCanvas = Canvas(shadowBitmap)
    shadowCanvas.drawPath(androidPath, paint)

    arg2.value = shadowBitmap
}
