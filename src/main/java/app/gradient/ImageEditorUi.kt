@file:JvmName("ImageEditorUi")

package app.gradient

import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import app.effect2.GradientEndpoints
import app.effect2.GradientType
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * The shader of a colorizer gradient over a width x height area. A linear gradient runs through
 * the centre at angleDegrees (0 is left to right, 90 top to bottom) and reaches the corners; a
 * radial one spreads from the centre to the farther edge. Positions are used only when there is
 * one per colour; otherwise the colours are spread evenly.
 */
fun createGradientShader(
    colors: List<Int>,
    type: GradientType,
    angleDegrees: Float,
    width: Int,
    height: Int,
    positions: List<Float>,
): Shader {
    // A gradient needs two colours, so a single colour is repeated.
    val colorArray = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
    val positionArray = if (positions.size == colorArray.size) positions.toFloatArray() else null
    val cx = width / 2f
    val cy = height / 2f
    return when (type) {
        GradientType.RADIAL -> RadialGradient(
            cx, cy, maxOf(maxOf(cx, cy), 1f), colorArray, positionArray, Shader.TileMode.CLAMP
        )
        GradientType.LINEAR -> {
            val ends = linearEndpoints(angleDegrees, width, height)
            LinearGradient(
                ends.startX, ends.startY, ends.endX, ends.endY,
                colorArray, positionArray, Shader.TileMode.CLAMP
            )
        }
    }
}

/** Start and end of a linear gradient through the centre that covers the whole area. */
fun linearEndpoints(angleDegrees: Float, width: Int, height: Int): GradientEndpoints {
    val rad = Math.toRadians(angleDegrees.toDouble())
    val dx = cos(rad).toFloat()
    val dy = sin(rad).toFloat()
    // Half the length of the area projected on the gradient direction.
    val half = abs(dx) * width / 2f + abs(dy) * height / 2f
    val cx = width / 2f
    val cy = height / 2f
    return GradientEndpoints(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half)
}


/** Saves [bitmap] as a new PNG in files/uploaded_images, where the uploads list reads it; null when it cannot be written. */
fun saveBitmapToFile(context: android.content.Context, bitmap: android.graphics.Bitmap): java.io.File? = runCatching {
    val directory = java.io.File(context.filesDir, "uploaded_images").apply { mkdirs() }
    val file = java.io.File(directory, "image_${System.currentTimeMillis()}_${System.nanoTime() % 1000000}.png")
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    file
}.getOrNull()

/** The angle brought into 0 until 360 degrees. */
fun normalizeAngle(angle: Float): Float = (angle % 360f + 360f) % 360f

/** Positions for [count] stops spread evenly from 0 to 1; a single stop sits at 0. */
fun evenPositions(count: Int): List<Float> =
    List(count) { if (count > 1) it / (count - 1f) else 0f }

/** Positions clamped to 0..1 and made non-decreasing, as a gradient brush needs its stops. */
fun normalizePositions(positions: List<Float>): List<Float> {
    var last = 0f
    return positions.map { position ->
        last = maxOf(last, position.coerceIn(0f, 1f))
        last
    }
}
