package app.compose

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultPathName
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * `ImageVector.Builder(...)` and `Builder.addPath(...)` with the signatures their compiled icon
 * builders use (Dp as float, Color as its packed long, the fill type, cap and join as their ints,
 * then the default mask: bit n set, parameter n takes its default), as material-icons' `materialIcon`
 * and `materialPath` call them.
 */
object ImageVectorBuilderWrapper {
    @JvmStatic
    fun builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int
    ): ImageVector.Builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else ValueClasses.color(tintColor),
        if (default and 64 != 0 || tintBlendMode == 5) BlendMode.SrcIn else BlendMode.SrcOver,
        autoMirror
    )

    /** Without a name and with miter 1 and the trim values at their defaults, as `materialPath` passes them. */
    @JvmStatic
    fun addPath(
        builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, fill: Brush?, fillAlpha: Float,
        stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, default: Int
    ): ImageVector.Builder = builder.addPath(
        pathData,
        if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        DefaultPathName,
        fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
        when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
        1f
    )

    /** The outlined path step `M x,y h dx v dy` shared by several icon builders. */
    @JvmStatic
    fun moveToThenHV(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }
}
