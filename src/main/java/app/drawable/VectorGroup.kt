package app.drawable

import G0.I_2
import G0.K_2
import G0.M_2

/**
 * Copies a group's fields and turns its child data into VectorGroup and VectorPath nodes,
 * recursing into nested groups.
 */
class VectorGroup internal constructor(
    vectorGroup: I_2
) : VectorNode() {
    val name = vectorGroup.o
    val pivotX = vectorGroup.p
    val pivotY = vectorGroup.q
    val scaleX = vectorGroup.r
    val scaleY = vectorGroup.s
    val translateX = vectorGroup.t
    var rotation = vectorGroup.u
    var translateY = vectorGroup.v
    val children = vectorGroup.w.toMutableList()
    val nodes = ArrayList<VectorNode>().apply {
        // Items that are neither I_2 nor M_2 are skipped.
        val nodeDataList = vectorGroup.x as ArrayList<K_2>
        nodeDataList.forEach {
            if(it is I_2) {
                add(VectorGroup(it))
            }
            if(it is M_2) {
                add(VectorPath(it))
            }
        }
    }
}
