package app.svg

import vector.VectorElement
import vector.VectorNode

class NodeWrapper(val node: VectorNode) : TransformNode(false) {
    override fun scale(sx: Float, sy: Float): VectorElement = node
    override fun translate(tx: Float, ty: Float): VectorElement = node
    override fun transform(
        rotate: Float,
        pivotX: Float,
        pivotY: Float
    ): VectorElement = node

}
