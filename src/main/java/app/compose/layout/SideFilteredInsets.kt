/*
 * Wraps another Insets and passes through only the sides whose bits are set in sides, reporting 0
 * for the rest. Left and right test a different bit depending on layout direction, so a mask can
 * hold start and end sides that resolve to left or right at query time. Top and bottom each have
 * one fixed bit. Equality and hashing use the delegate and the mask together.
 */
package app.compose.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Side bits: 8 and 2 let the left inset through in Ltr and Rtl, 4 and 1 the right inset,
// 16 the top inset and 32 the bottom inset.
class SideFilteredInsets(
    val delegate: Insets,
    val sides: Int
) : Insets {
    override fun getLeft(
        density: Density,
        layoutDirection: LayoutDirection
    ) =
        if ((sides and (
                if (layoutDirection == LayoutDirection.Ltr) {
                    8
                } else {
                    2
                }
            )) != 0
        ) {
            delegate.getLeft(density, layoutDirection)
        } else {
            0
        }

    override fun getTop(density: Density) = if ((sides and 0x10) != 0) {
        delegate.getTop(density)
    } else {
        0
    }

    override fun getBottom(density: Density) = if ((sides and 0x20) != 0) {
        delegate.getBottom(density)
    } else {
        0
    }

    override fun getRight(
        density: Density,
        layoutDirection: LayoutDirection
    ) =
        if ((sides and (
                if (layoutDirection == LayoutDirection.Ltr) {
                    4
                } else {
                    1
                }
            )) != 0
        ) {
            delegate.getRight(density, layoutDirection)
        } else {
            0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideFilteredInsets) return false

        return delegate == other.delegate && sides == other.sides
    }

    /**
     * Combines the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = delegate.hashCode()
        result = 31 * result + sides.hashCode()
        return result
    }

    override fun toString(): String {
        val sideNames = StringBuilder()
        // A name is added only when every bit of the matching mask is set, so a mask with just one
        // of the bits in a group names nothing for that group.
        if ((sides and CrossAxisAlignment.startSides) == CrossAxisAlignment.startSides) {
            CrossAxisAlignment.appendSideName(sideNames, "Start")
        }
        if ((sides and CrossAxisAlignment.leftSides) == CrossAxisAlignment.leftSides) {
            CrossAxisAlignment.appendSideName(sideNames, "Left")
        }
        if ((sides and 0x10) == 16) {
            CrossAxisAlignment.appendSideName(sideNames, "Top")
        }
        if ((sides and CrossAxisAlignment.endSides) == CrossAxisAlignment.endSides) {
            CrossAxisAlignment.appendSideName(sideNames, "End")
        }
        if ((sides and CrossAxisAlignment.rightSides) == CrossAxisAlignment.rightSides) {
            CrossAxisAlignment.appendSideName(sideNames, "Right")
        }
        if ((sides and 0x20) == 32) {
            CrossAxisAlignment.appendSideName(sideNames, "Bottom")
        }
        return "($delegate only WindowInsetsSides($sideNames))"
    }
}
