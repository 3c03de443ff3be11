/*
 * Builds two selection masks from a bitmap that may first be cropped to a rect, and averages the
 * luminance of the pixels that match. Pixels are read once into an array and tested against the
 * target colours into a boolean grid. That grid then drives a solid white mask of every match and
 * a second mask that stripes only the band near the mask's edge. Both masks and the average come
 * back in SelectionMasks, or null when there are no colours or no matches.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.compose.ui.graphics.asImageBitmap
import app.color.ColorMatchUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min

class MaskGenerator(
    private val source: Bitmap,
    private val crop: Rect?,
    private val colors: List<Int>,
    private val tolerance: Float
) : suspend (CoroutineScope) -> SelectionMasks? {
    override suspend fun invoke(scope: CoroutineScope): SelectionMasks? {
        val rect = crop
        val sourceBmp = if (rect != null) {
            // The rect must lie inside the source bitmap, or createBitmap throws.
            Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
        } else source
        // With no target colours nothing can match.
        if (colors.isEmpty()) return null
        val targetSize = sourceBmp.width * sourceBmp.height
        val pixels = IntArray(targetSize)
        sourceBmp.getPixels(pixels, 0, sourceBmp.width, 0, 0, sourceBmp.width, sourceBmp.height)
        val matches = BooleanArray(targetSize)
        var luminanceSum = 0f
        var matchCount = 0
        for (i in pixels.indices) {
            val color = pixels[i]
            // Fully transparent pixels never match, whatever their RGB values.
            val isMatch = Color.alpha(color) != 0 && ColorMatchUtils.isColorNearTargets(
                color = color,
                targetColors = colors,
                tolerance = tolerance
            )
            matches[i] = isMatch
            if (isMatch) {
                // The weights sum to 1.0, so each pixel adds 0 to 1, and pure white adds exactly
                // 1.0.
                luminanceSum += (
                    (Color.red(pixels[i]) * 0.213f) +
                    (Color.green(pixels[i]) * 0.715f) +
                    (Color.blue(pixels[i]) * 0.072f)
                ) / 255.0f
                matchCount++
            }
        }
        if (matchCount == 0) return null

        // -1 is opaque white, and unmatched entries stay 0, which is fully transparent.
        val white = -1
        val minSide = min(sourceBmp.width, sourceBmp.height)
        // Example: for 900x600 the shorter side is 600, so edgeDepth is max(2, 13) = 13 and
        // dotSpacing is max(52, 30) = 52. For a 60 px side the values are 2 and max(8, 3) = 8.
        val edgeDepth = max(2, minSide / 45)
        val dotSpacing = max(edgeDepth * 4, minSide / 20)

        val pixelsList = IntArray(targetSize)
        val pixelsDot = IntArray(targetSize)

        for (i in 0 until sourceBmp.height) {
            for (j in 0 until sourceBmp.width) {
                val index = i * sourceBmp.width + j
                if (matches[index]) {
                    pixelsList[index] = white

                    // A pixel is interior when all four neighbours up to edgeDepth away match; only non-interior pixels get the dot pattern.
                    var interior = false
                    // The first neighbour that is not set ends the loop with interior still false.
                    // Only pixels whose row and column neighbours all match out to edgeDepth count
                    // as interior.
                    for (distance in 1..edgeDepth) {
                        if (!isMaskSet(sourceBmp.width, sourceBmp.height, matches, j - distance, i)) break
                        if (!isMaskSet(sourceBmp.width, sourceBmp.height, matches, j + distance, i)) break
                        if (!isMaskSet(sourceBmp.width, sourceBmp.height, matches, j, i - distance)) break
                        if (!isMaskSet(sourceBmp.width, sourceBmp.height, matches, j, i + distance)) break
                        if (distance == edgeDepth) {
                            interior = true
                            break
                        }
                    }
                    // The pixel is drawn when the integer band (j + i) / dotSpacing is even. With
                    // spacing 8, sums 0–7 are drawn and sums 8–15 are skipped, which gives
                    // diagonal stripes.
                    if (!interior && ((j + i) / dotSpacing) % 2 == 0) {
                        pixelsDot[index] = white
                    }
                }
            }
        }
        val maskImage = Bitmap.createBitmap(pixelsList, sourceBmp.width, sourceBmp.height, Bitmap.Config.ARGB_8888).asImageBitmap()
        val dotsImage = Bitmap.createBitmap(pixelsDot, sourceBmp.width, sourceBmp.height, Bitmap.Config.ARGB_8888).asImageBitmap()
        // matchCount is at least 1 here because of the earlier return, so the division is defined.
        val result = SelectionMasks(
            maskImage,
            dotsImage,
            luminanceSum / matchCount
        )
        return result
    }
}
