/*
 * Copies a Compose VectorGroup into a tree of this package's nodes. Its transform and clip data
 * become fields, and each child group or path is wrapped recursively into VectorGroup or
 * VectorPath.
 */
package app.drawable


class VectorGroup internal constructor(
    vectorGroup: androidx.compose.ui.graphics.vector.VectorGroup
) : VectorNode() {
    val name = vectorGroup.name
    val pivotX = vectorGroup.pivotX
    val pivotY = vectorGroup.pivotY
    val scaleX = vectorGroup.scaleX
    val scaleY = vectorGroup.scaleY
    val translateX = vectorGroup.translationX
    /**
     * Only rotation and translateY can be changed after copying.
     */
    var rotation = vectorGroup.rotation
    var translateY = vectorGroup.translationY
    val children = vectorGroup.clipPathData.toMutableList()
    val nodes = ArrayList<VectorNode>().apply {
        val nodeDataList = vectorGroup.toList()
        // Children that are neither groups nor paths are dropped.
        nodeDataList.forEach {
            if(it is androidx.compose.ui.graphics.vector.VectorGroup) {
                add(VectorGroup(it))
            }
            if(it is androidx.compose.ui.graphics.vector.VectorPath) {
                add(VectorPath(it))
            }
        }
    }
}
