/*
 * Holds a vector path with its filled flag and base stroke value.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.VectorPath as VectorPathData

data class PathEntry(
    val path: VectorPathData,
    val filled: Boolean,
    val baseStroke: Float
)
