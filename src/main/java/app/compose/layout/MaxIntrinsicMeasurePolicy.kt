/*
 * Combines two intrinsic measure policies by answering each intrinsic query with the larger of the
 * two results. Example: a min width of 40 from left and 60 from right gives 60. Equality is
 * order-sensitive, because left is compared with left and right with right, and toString prints
 * both joined by a union sign.
 */
package app.compose.layout

import kotlin.math.max
import unit.Density
import unit.IntrinsicMeasureScope

class MaxIntrinsicMeasurePolicy(
    val left: IntrinsicMeasurePolicy,
    val right: IntrinsicMeasurePolicy
): IntrinsicMeasurePolicy {
    override fun minIntrinsicWidth(density: Density, height: IntrinsicMeasureScope): Int {
        return max(left.minIntrinsicWidth(density, height), right.minIntrinsicWidth(density, height))
    }

    override fun minIntrinsicHeight(density: Density): Int {
        return max(left.minIntrinsicHeight(density), right.minIntrinsicHeight(density))
    }

    override fun maxIntrinsicHeight(density: Density): Int {
        return max(left.maxIntrinsicHeight(density), right.maxIntrinsicHeight(density))
    }

    override fun maxIntrinsicWidth(density: Density, height: IntrinsicMeasureScope): Int {
        return max(left.maxIntrinsicWidth(density, height), right.maxIntrinsicWidth(density, height))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxIntrinsicMeasurePolicy) return false

        return other.left == left &&
            other.right == right
    }

    /**
     * The hash weights right by 31, so swapping left and right usually changes it, consistent with
     * the order-sensitive equals.
     */
    override fun hashCode(): Int = right.hashCode() * 31 + left.hashCode()

    override fun toString(): String = "($left \u222a $right)"
}
