/*
 * Edits and inspects vector groups path by path, and converts path nodes to and from other forms.
 * Every path edit goes through forEachPath, which walks nested groups, and mapNodes, which wraps
 * each node with toTransformNode, lets the wrapper produce a replacement node and swaps the path's
 * node list in place. The groups are therefore changed directly, not copied. groupBounds measures
 * paths through the same walk. toPathData writes nodes as SVG path text, and addPath and
 * toColorHex turn int codes and colours into the forms Compose and vector XML use.
 */
package app.vector

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.toPath
import app.drawable.VectorGroup
import app.drawable.VectorNode
import app.drawable.VectorPath
import app.svg.AffineNodeFactory
import app.svg.NodeWrapper
import app.svg.PivotTransform
import app.svg.ScaleNodeFactory
import app.svg.TransformNode

/**
 * The transform wrapper of one path node. Relative nodes ignore the pivot, so a translation
 * leaves them where they are and a rotation turns them about the origin.
 */
fun PathNode.toTransformNode(): TransformNode = when (this) {
    is PathNode.CurveTo -> AffineNodeFactory(x1, y1, x2, y2, x3, y3, false, 0)
    is PathNode.LineTo -> AffineNodeFactory(x, y, 0f, 0f, 0f, 0f, false, 1)
    is PathNode.MoveTo -> AffineNodeFactory(x, y, 0f, 0f, 0f, 0f, false, 2)
    is PathNode.QuadTo -> AffineNodeFactory(x1, y1, x2, y2, 0f, 0f, false, 3)
    is PathNode.ReflectiveCurveTo -> AffineNodeFactory(x1, y1, x2, y2, 0f, 0f, false, 4)
    is PathNode.ReflectiveQuadTo -> AffineNodeFactory(x, y, 0f, 0f, 0f, 0f, false, 5)
    is PathNode.RelativeCurveTo -> AffineNodeFactory(dx1, dy1, dx2, dy2, dx3, dy3, true, 6)
    is PathNode.RelativeLineTo -> AffineNodeFactory(dx, dy, 0f, 0f, 0f, 0f, true, 7)
    is PathNode.RelativeMoveTo -> AffineNodeFactory(dx, dy, 0f, 0f, 0f, 0f, true, 8)
    is PathNode.RelativeQuadTo -> AffineNodeFactory(dx1, dy1, dx2, dy2, 0f, 0f, true, 9)
    is PathNode.RelativeReflectiveCurveTo -> AffineNodeFactory(dx1, dy1, dx2, dy2, 0f, 0f, true, 10)
    is PathNode.RelativeReflectiveQuadTo -> AffineNodeFactory(dx, dy, 0f, 0f, 0f, 0f, true, 11)
    is PathNode.HorizontalTo -> ScaleNodeFactory(x, 0f, false, 0)
    is PathNode.RelativeHorizontalTo -> ScaleNodeFactory(dx, 0f, true, 1)
    is PathNode.RelativeVerticalTo -> ScaleNodeFactory(0f, dy, true, 2)
    is PathNode.VerticalTo -> ScaleNodeFactory(0f, y, false, 3)
    is PathNode.ArcTo -> PivotTransform(
        horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc,
        arcStartX, arcStartY, false, 0
    )
    is PathNode.RelativeArcTo -> PivotTransform(
        horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc,
        arcStartDx, arcStartDy, true, 1
    )
    else -> NodeWrapper(this)
}

/**
 * Walks depth first, so a nested group's paths are visited where that group stands among its
 * siblings, in the order of the children lists.
 */
private fun VectorGroup.forEachPath(block: (VectorPath) -> Unit) {
    for (child in nodes) {
        // These are two separate ifs, not an else chain, so a child that is neither a group nor a
        // path is skipped.
        if (child is VectorGroup) child.forEachPath(block)
        if (child is VectorPath) block(child)
    }
}

private fun VectorPath.mapNodes(block: (TransformNode) -> PathNode) {
    // Every node is mapped before the list is touched. If block throws, the path keeps its old
    // nodes, and the node count and order never change.
    val mapped = nodes.map { block(it.toTransformNode()) }
    // Refilling the same list instead of assigning a new one means everything that holds this list
    // sees the edited path; nodes must be a mutable list.
    nodes.clear()
    nodes.addAll(mapped)
}

/** Moves every path of the group, and of the groups inside it, by (tx, ty). */
fun VectorGroup.translateGroup(tx: Float, ty: Float) {
    // Each node's wrapper does the moving; stroke widths and other path attributes stay as they
    // are.
    forEachPath { path -> path.mapNodes { it.translate(tx, ty) } }
}

/** Scales every path about the origin; stroke widths scale by the mean factor. */
fun VectorGroup.scaleGroup(sx: Float, sy: Float) {
    forEachPath { path ->
        path.mapNodes { it.scale(sx, sy) }
        // Stroke widths follow the mean of the two factors; for example, sx 2 and sy 4 make the
        // stroke 3 times as wide.
        path.strokeWidth *= (sx + sy) / 2f
    }
}

/**
 * Moves the paths so that a following scaleGroup(sx, sy) scales them about (cx, cy) instead of
 * the origin.
 */
fun VectorGroup.scaleAround(sx: Float, sy: Float, cx: Float, cy: Float) {
    // Scaling about c gives x' = sx·x + c(1 − sx), while scaleGroup after a move by t gives sx·(x
    // + t), so t = c(1 − sx)/sx. For example, sx 2 and cx 10 give t = −5: x 10 moves to 5, then
    // scales back to 10. This only moves the paths; the caller must still call scaleGroup with the
    // same factors.
    translateGroup(cx * (1f - sx) / sx, cy * (1f - sy) / sy)
}

/** A new list holding the group's children. */
fun VectorGroup.copyNodes(): List<VectorNode> = ArrayList(nodes)

/** The union of the bounds of every path in the group; an empty group gives Rect.Zero. */
fun groupBounds(group: VectorGroup): Rect {
    // Starting from null instead of Rect.Zero keeps the origin out of the union; otherwise a group
    // lying at (10,10)-(20,20) would report (0,0)-(20,20).
    var bounds: Rect? = null
    group.forEachPath { path ->
        val b = path.nodes.toPath().getBounds()
        // Takes the union edge by edge; for example, (0,0,4,4) and (2,1,8,3) give (0,0,8,4).
        bounds = bounds?.let { Rect(minOf(it.left, b.left), minOf(it.top, b.top), maxOf(it.right, b.right), maxOf(it.bottom, b.bottom)) } ?: b
    }
    return bounds ?: Rect.Zero
}

/**
 * ImageVector.Builder.addPath for Java callers, with the fill type, cap and join as their int
 * codes (fill 0 non-zero, 1 even-odd; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round,
 * 2 bevel).
 */
fun addPath(
    builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
    fillAlpha: Float, strokeAlpha: Float, strokeWidth: Float, strokeMiterLimit: Float,
    trimPathStart: Float, trimPathEnd: Float, trimPathOffset: Float,
    fillType: Int, strokeLineCap: Int, strokeLineJoin: Int,
    fill: androidx.compose.ui.graphics.Brush?, stroke: androidx.compose.ui.graphics.Brush?,
    name: String, nodes: List<PathNode>,
): androidx.compose.ui.graphics.vector.ImageVector.Builder = builder.addPath(
    pathData = nodes,
    pathFillType = if (fillType == 1) androidx.compose.ui.graphics.PathFillType.EvenOdd else androidx.compose.ui.graphics.PathFillType.NonZero,
    name = name,
    fill = fill,
    fillAlpha = fillAlpha,
    stroke = stroke,
    strokeAlpha = strokeAlpha,
    strokeLineWidth = strokeWidth,
    strokeLineCap = when (strokeLineCap) { 1 -> androidx.compose.ui.graphics.StrokeCap.Round; 2 -> androidx.compose.ui.graphics.StrokeCap.Square; else -> androidx.compose.ui.graphics.StrokeCap.Butt },
    strokeLineJoin = when (strokeLineJoin) { 1 -> androidx.compose.ui.graphics.StrokeJoin.Round; 2 -> androidx.compose.ui.graphics.StrokeJoin.Bevel; else -> androidx.compose.ui.graphics.StrokeJoin.Miter },
    strokeLineMiter = strokeMiterLimit,
    trimPathStart = trimPathStart,
    trimPathEnd = trimPathEnd,
    trimPathOffset = trimPathOffset,
)

/**
 * Whole numbers drop the fraction, so 2.0f is written as 2 and 2.5f as 2.5, which keeps the path
 * text short.
 */
private fun Float.num(): String = if (this == toLong().toFloat()) toLong().toString() else toString()

/** The SVG path-data text of a node list, e.g. "M2,2 L10,2 l0,8 Z"; PathParser reads it back. */
fun toPathData(nodes: List<PathNode>): String = nodes.joinToString(" ") { node ->
    fun p(vararg v: Float) = v.joinToString(",") { it.num() }
    // Arc flags are written as 1 or 0, as SVG path data expects.
    fun b(v: Boolean) = if (v) "1" else "0"
    // Arcs are written as rx,ry,rotation,large-arc flag,sweep flag,x,y. The else branch writes Z,
    // so the close node and any node type not listed come out as a close.
    when (node) {
        is PathNode.MoveTo -> "M" + p(node.x, node.y)
        is PathNode.RelativeMoveTo -> "m" + p(node.dx, node.dy)
        is PathNode.LineTo -> "L" + p(node.x, node.y)
        is PathNode.RelativeLineTo -> "l" + p(node.dx, node.dy)
        is PathNode.HorizontalTo -> "H" + node.x.num()
        is PathNode.RelativeHorizontalTo -> "h" + node.dx.num()
        is PathNode.VerticalTo -> "V" + node.y.num()
        is PathNode.RelativeVerticalTo -> "v" + node.dy.num()
        is PathNode.CurveTo -> "C" + p(node.x1, node.y1, node.x2, node.y2, node.x3, node.y3)
        is PathNode.RelativeCurveTo -> "c" + p(node.dx1, node.dy1, node.dx2, node.dy2, node.dx3, node.dy3)
        is PathNode.ReflectiveCurveTo -> "S" + p(node.x1, node.y1, node.x2, node.y2)
        is PathNode.RelativeReflectiveCurveTo -> "s" + p(node.dx1, node.dy1, node.dx2, node.dy2)
        is PathNode.QuadTo -> "Q" + p(node.x1, node.y1, node.x2, node.y2)
        is PathNode.RelativeQuadTo -> "q" + p(node.dx1, node.dy1, node.dx2, node.dy2)
        is PathNode.ReflectiveQuadTo -> "T" + p(node.x, node.y)
        is PathNode.RelativeReflectiveQuadTo -> "t" + p(node.dx, node.dy)
        is PathNode.ArcTo -> "A" + p(node.horizontalEllipseRadius, node.verticalEllipseRadius, node.theta) +
            "," + b(node.isMoreThanHalf) + "," + b(node.isPositiveArc) + "," + p(node.arcStartX, node.arcStartY)
        is PathNode.RelativeArcTo -> "a" + p(node.horizontalEllipseRadius, node.verticalEllipseRadius, node.theta) +
            "," + b(node.isMoreThanHalf) + "," + b(node.isPositiveArc) + "," + p(node.arcStartDx, node.arcStartDy)
        else -> "Z"
    }
}

/** "#AARRGGBB" of a colour, as vector XML writes it. */
fun toColorHex(color: androidx.compose.ui.graphics.Color): String =
    "#" + String.format("%08X", color.toArgb())
