/*
 * Drawing helpers: outlines for the preset shapes, a row for the crash log list, and a conversion
 * from path editor entries to vector paths. buildPath works in a square of side size with radius
 * half that side. The crash row hands its content to ReleaseHeaderLambda.
 */
package app.ui2

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crash.CrashReport
import app.effect2.PresetShape
import app.theme.AppShapes
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

object ShapePaths {

    /**
     * The outline of [shape] filling a size x size square at the origin, or null for
     * [PresetShape.NONE]. The squircle is the superellipse |x|^4 + |y|^4 = 1; the teardrop is a
     * circle whose bottom-right quarter is a square with a small rounded corner.
     */
    @JvmStatic
    fun buildPath(shape: PresetShape, size: Float): Path? {
        // Every round shape is measured from this half side: size 100 gives centre (50, 50) and
        // radius 50.
        val r = size / 2f
        val path = Path()
        when (shape) {
            PresetShape.NONE -> return null
            PresetShape.CIRCLE -> path.addCircle(r, r, r, Path.Direction.CW)
            PresetShape.SQUARE -> path.addRect(0f, 0f, size, size, Path.Direction.CW)
            PresetShape.ROUNDED_SQUARE -> {
                // The corner radius is a fifth of the side, so 20 for size 100.
                val corner = size * 0.2f
                path.addRoundRect(RectF(0f, 0f, size, size), corner, corner, Path.Direction.CW)
            }
            PresetShape.SQUIRCLE -> {
                // The curve is approximated by 128 straight segments; more steps give a smoother
                // outline but a larger path.
                val steps = 128
                for (i in 0 until steps) {
                    val t = 2.0 * Math.PI * i / steps
                    val c = cos(t)
                    val s = sin(t)
                    // The signed square root of cos maps the unit circle onto |x|^4 + |y|^4 = 1.
                    // At 45 degrees, cos is about 0.707 and its root is about 0.841, and 0.841^4 +
                    // 0.841^4 is about 1. sign keeps each point in its quadrant.
                    val x = r + r * (sign(c) * sqrt(abs(c))).toFloat()
                    val y = r + r * (sign(s) * sqrt(abs(s))).toFloat()
                    // The first point, at t = 0, is (size, r); close() joins the last segment back
                    // to it.
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
            }
            PresetShape.TEARDROP -> {
                // The rounded corner of the square quarter is 15% of the side, so 15 for size 100.
                val small = size * 0.15f
                // Radii come in x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. The three pairs of radius r make the round part, and the
                // pair of small radii makes the bottom-right corner.
                path.addRoundRect(
                    RectF(0f, 0f, size, size),
                    floatArrayOf(r, r, r, r, small, small, r, r),
                    Path.Direction.CW,
                )
            }
        }
        return path
    }

    /** A crash report in the crash log list: its date and first line; [onClick] opens it. */
    @JvmStatic
    @Composable
    fun ShowCrashItem(report: CrashReport, onClick: () -> Unit) {
        // Clicking anywhere on the surface calls onClick; its shape and colour come from the app's
        // theme.
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = AppShapes.innerShape,
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            // The header lambda is built from the report and invoked at once as the surface's
            // content.
            ReleaseHeaderLambda(report, 0)()
        }
    }

    /**
     * A path editor entry as a node of a VectorIcon: a filled entry keeps the path as it is; one
     * not filled is drawn as its outline, baseStroke x zoom wide, in its stroke or else its fill.
     */
    @JvmStatic
    fun toPathPoint(entry: PathEntry, zoom: Float): app.drawable.VectorPath =
        app.drawable.VectorPath(entry.path).apply {
            if (!entry.filled) {
                // The outline keeps an existing stroke brush and otherwise takes the fill's, so an
                // entry with only a fill still shows.
                strokeBrush = strokeBrush ?: fillBrush
                // The fill is cleared only after it has been copied, so the shape is not also
                // filled; doing this first would lose the brush.
                fillBrush = null
                // The width scales with zoom: baseStroke 2 at zoom 1.5 gives 3.
                strokeWidth = entry.baseStroke * zoom
            }
        }
}
