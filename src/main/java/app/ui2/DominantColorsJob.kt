/*
 * Finds the main colors of a bitmap by k-means over a stride sample of its pixels with alpha of at
 * least 128, and returns one segment per color with the share of sampled pixels it covers. The
 * cluster count is read from a Compose State on each call. Clusters whose rounded colors coincide
 * are folded into one, and the list is ordered by SortComparator(8).
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import app.comparators.SortComparator
import app.effect2.ColorSegment
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class DominantColorsJob(
    val icon: Bitmap,
    val colorCountState: State<Int>
) : suspend (CoroutineScope) -> List<ColorSegment> {

    override suspend fun invoke(scope: CoroutineScope): List<ColorSegment> {
        val baseSize = PreviewSize.value
        val k = (colorCountState.value as Number).toInt()
        val bmp = icon
        // Clamped to 2..12, so a count of 1 becomes 2 and a count of 20 becomes 12.
        val clusterCount = k.coerceIn(2, 12)
        val width = bmp.width
        val pixelCount = bmp.height * width
        val pixelArray = IntArray(pixelCount)
        bmp.getPixels(pixelArray, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        // A 100x100 icon has 10000 pixels, which gives stride 2 and 5000 samples; below 8192
        // pixels every pixel is read.
        val stride = Math.max(1, pixelCount / 4096)
        val sampled = ArrayList<Int>(Math.min(pixelCount, 4096))
        var i = 0
        while (i < pixelCount) {
            val argb = pixelArray[i]
            if (Color.alpha(argb) >= 128) sampled.add(argb)
            i += stride
        }
        // If no pixel has alpha of 128 or more, the empty list is returned.
        if (sampled.isEmpty()) return emptyList()
        val sorted = sampled.sortedWith(SortComparator(9))
        // Seed the centroids evenly across the sorted samples
        val centroids = FloatArray(clusterCount * 3)
        var seedIndex = 0
        while (seedIndex < clusterCount) {
            // With 101 samples and 5 clusters the seed indices are 0, 25, 50, 75 and 100; fewer
            // samples than clusters repeat seeds.
            val seed = sorted[(sorted.size - 1) * seedIndex / Math.max(1, clusterCount - 1)]
            val base = seedIndex * 3
            centroids[base] = Color.red(seed).toFloat()
            centroids[base + 1] = Color.green(seed).toFloat()
            centroids[base + 2] = Color.blue(seed).toFloat()
            seedIndex++
        }
        // k-means over the sampled pixels, fixed number of rounds
        val assignments = IntArray(sampled.size)
        // Eight rounds always run, with no convergence check.
        for (iteration in 0 until 8) {
            sampled.forEachIndexed { index, argb ->
                var best = Float.MAX_VALUE
                var bestCluster = 0
                for (cluster in 0 until clusterCount) {
                    val dr = Color.red(argb).toFloat()
                    val base = cluster * 3
                    val redDelta = dr - centroids[base]
                    val greenDelta = Color.green(argb) - centroids[base + 1]
                    val blueDelta = Color.blue(argb) - centroids[base + 2]
                    val distance = blueDelta * blueDelta + (greenDelta * greenDelta + redDelta * redDelta)
                    // Strict less-than sends ties to the lower index, so a repeated seed later in
                    // the array gets no pixels.
                    if (distance < best) {
                        best = distance
                        bestCluster = cluster
                    }
                }
                assignments[index] = bestCluster
            }
            val sums = FloatArray(clusterCount * 3)
            val counts = IntArray(clusterCount)
            sampled.forEachIndexed { index, argb ->
                val cluster = assignments[index]
                val base = cluster * 3
                sums[base] += Color.red(argb).toFloat()
                sums[base + 1] += Color.green(argb).toFloat()
                sums[base + 2] += Color.blue(argb).toFloat()
                counts[cluster]++
            }
            for (cluster in 0 until clusterCount) {
                // An empty cluster keeps its last centroid instead of dividing by zero.
                if (counts[cluster] != 0) {
                    for (channel in 0 until 3) {
                        val idx = cluster * 3 + channel
                        centroids[idx] = sums[idx] / counts[cluster]
                    }
                }
            }
        }
        val clusterSizes = IntArray(clusterCount)
        for (index in 0 until sampled.size) {
            clusterSizes[assignments[index]]++
        }
        // Empty clusters are dropped, and coverage is the share of samples, so 1250 of 5000 gives
        // 0.25.
        val segments = (0 until clusterCount)
            .filter { clusterSizes[it] > 0 }
            .map { cluster ->
                val base = cluster * 3
                // Rounding and clamping to 0..255 with full alpha can give two clusters the same
                // color.
                ColorSegment(
                    Color.argb(
                        255,
                        centroids[base].roundToInt().coerceIn(0, 255),
                        centroids[base + 1].roundToInt().coerceIn(0, 255),
                        centroids[base + 2].roundToInt().coerceIn(0, 255)
                    ),
                    clusterSizes[cluster].toFloat() / sampled.size
                )
            }
        // Merge clusters that ended on the same color
        return segments
            .groupBy { it.color }
            .map { (color, group) -> ColorSegment(color, group.sumOf { it.coverage.toDouble() }.toFloat()) }
            .sortedWith(SortComparator(8))
    }
}
