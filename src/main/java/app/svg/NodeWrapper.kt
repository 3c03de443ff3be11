/*
 * Wraps a PathNode so that scaling, translating and transforming all return it unchanged and
 * ignore every argument.
 */
package app.svg

import androidx.compose.ui.graphics.vector.PathNode

class NodeWrapper(val node: PathNode) : TransformNode(false) {
    override fun scale(sx: Float, sy: Float): PathNode = node
    override fun translate(tx: Float, ty: Float): PathNode = node
    override fun transform(
        rotate: Float,
        pivotX: Float,
        pivotY: Float
    ): PathNode = node

}
