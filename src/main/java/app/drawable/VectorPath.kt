/*
 * Copies a Compose VectorPath's path commands and drawing attributes into a node. The commands go
 * into a mutable list. The fill and stroke brushes, their alphas and the stroke width stay
 * changeable after copying.
 */
package app.drawable


class VectorPath internal constructor(
    vectorPath: androidx.compose.ui.graphics.vector.VectorPath
) : VectorNode() {
    val name = vectorPath.name
    val nodes = vectorPath.pathData.toMutableList()
    val fillType = vectorPath.pathFillType
    var fillBrush = vectorPath.fill
    var fillAlpha = vectorPath.fillAlpha
    var strokeBrush = vectorPath.stroke
    var strokeAlpha = vectorPath.strokeAlpha
    var strokeWidth = vectorPath.strokeLineWidth
    val strokeCap = vectorPath.strokeLineCap
    val strokeJoin = vectorPath.strokeLineJoin
    val strokeMiterLimit = vectorPath.strokeLineMiter
    val trimPathStart = vectorPath.trimPathStart
    val trimPathEnd = vectorPath.trimPathEnd
    val trimPathOffset = vectorPath.trimPathOffset
}
