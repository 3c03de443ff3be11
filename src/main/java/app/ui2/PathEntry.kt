package app.ui2

import app.svg.VectorPathData

/**
 * baseStroke is kept separate from path so that stroke width can be scaled independently.
 */
data class PathEntry(
    val path: VectorPathData,
    val filled: Boolean,
    val baseStroke: Float
)
