package app.drawable

import G0.M_2

/**
 * Copies the fields of an M_2 path; the fill, stroke and width fields stay mutable after
 * construction.
 */
class VectorPath internal constructor(
    vectorPath: M_2
) : VectorNode() {
    val name = vectorPath.o
    val nodes = vectorPath.p.toMutableList()
    val fillType = vectorPath.q
    var fillBrush = vectorPath.r
    var fillAlpha = vectorPath.s
    var strokeBrush = vectorPath.t
    var strokeAlpha = vectorPath.u
    var strokeWidth = vectorPath.v
    val strokeCap = vectorPath.w
    val strokeJoin = vectorPath.x
    val strokeMiterLimit = vectorPath.y
    val trimPathStart = vectorPath.z
    val trimPathEnd = vectorPath.A
    val trimPathOffset = vectorPath.B
}
