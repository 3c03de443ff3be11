/*
 * A kind-dispatched callback with three untyped slots and an Int offset whose meaning depends on
 * kind. Kind 0 places row children. Kind 1 updates a horizontal scroller from the cursor rectangle
 * and then places the scrolled text content. Kind 2 nudges one weight, kind 3 applies a style to
 * one list entry, and any other kind records state reads for a derived state. The first
 * constructor fixes kind 2; the other two take the kind as a parameter.
 */
package app.compose.layout

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import app.compose.runtime.LevelCounter
import app.compose.text.HorizontalScrollData
import app.compose.text.LayoutResultHolder
import app.compose.text.cursorRectInScroller
import app.model.StyleOption
import app.util.updateListItem
import kotlin.math.min
import kotlin.math.roundToInt

class MeasureCallback : (Any?) -> Unit {
    val kind: Int
    val items: Any?
    val provider: Any?
    val values: Any?
    val offset: Int

    constructor(
        startPosition: Int,
        weights: List<*>,
        coerceInRegions: List<*>,
        safeAnySnapshot: Function3<*, *, *, *>
    ) {
        offset = startPosition
        items = weights
        values = coerceInRegions
        provider = safeAnySnapshot
        kind = 2
    }

    constructor(
        dynamic: Any?,
        state: Any?,
        offset: Int,
        context: Any?,
        kind: Int,
    ) {
        items = dynamic
        provider = state
        this.offset = offset
        values = context
        this.kind = kind
    }

    /**
     * The last Int is the kind, not a second offset.
     */
    constructor(
        target: Any?,
        childModifiers: Any?,
        childMeasures: Any?,
        valueOffset: Int,
        valueOffsetA: Int
    ) {
        items = target
        provider = childModifiers
        values = childMeasures
        offset = valueOffset
        kind = valueOffsetA
    }

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val placementScope = scope as Placeable.PlacementScope
                (items as Array<Placeable?>).forEachIndexed { i, child ->
                    val placeable = child!!
                    val parentData = placeable.parentData as? RowColumnParentData
                    val policy = provider as AlignmentData
                    val crossAxisAlignment = parentData?.crossAxisAlignment
                    // A child's own cross-axis alignment wins over the row's vertical alignment.
                    // Both get the free height, so a 40-high child centred in a 100-high row sits
                    // at y = 30.
                    val y = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(offset - placeable.height, LayoutDirection.Ltr)
                    } else {
                        policy.verticalAlignment.align(0, offset - placeable.height)
                    }
                    with(placementScope) {
                        placeable.place((values as IntArray)[i], y)
                    }
                }
            }
            1 -> {
                val placementScope = scope as Placeable.PlacementScope
                val scrollData = items as HorizontalScrollData
                val cursorOffset = scrollData.cursorOffset
                val layoutResult = (scrollData.layoutResultProvider() as LayoutResultHolder?)?.layoutResult
                val rtl = (provider as MeasureScope).layoutDirection == LayoutDirection.Rtl
                val placeable = values as Placeable
                val cursorRect = cursorRectInScroller(
                    placementScope,
                    cursorOffset,
                    scrollData.transformedText,
                    layoutResult,
                    rtl,
                    placeable.width
                )
                // The scroller is updated from the cursor rectangle before placing. The content is
                // then shifted left by the scroll position, rounded, so 12.6 pixels places it at x
                // = -13.
                val scroller = scrollData.scroller
                scroller.update(Orientation.Horizontal, cursorRect, offset, placeable.width)
                with(placementScope) {
                    placeable.placeRelative((-scroller.offsetState.floatValue).roundToInt(), 0)
                }
            }
            2 -> {
                val delta = scope as Float
                val weights = items as List<Number>
                // scope is a drag delta added to the weight at index offset and clamped to 0..1,
                // so 0.9 plus 0.3 gives 1.0. The change goes into a copy, and the callback gets
                // the untouched values list, the new weights and the index.
                val updated = (weights[offset].toFloat() + delta).coerceIn(0f, 1f)
                val newWeights = weights.toMutableList()
                newWeights[offset] = updated
                (provider as (Any?, Any?, Any?) -> Any?)(values as List<*>, newWeights, offset)
            }
            3 -> {
                val style = scope as StyleOption
                val applyStyle = StyleLambda(23, style)
                val styles = provider as List<*>
                // After the entry at offset is updated, the Boolean state is cleared.
                updateListItem(items as Function1<*, *>, styles, offset, applyStyle)
                (values as MutableState<Boolean>).value = false
            }
            else -> {
                // A derived state that reads itself would recurse, so it fails at once.
                if (scope === items as DerivedState<*>) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }

                if (scope is StateObject) {
                    // Each state object keeps the lowest read level seen: with the counter at 5
                    // and offset 2 the level is 3, and an earlier 1 stays. A state not yet in the
                    // map is compared against Int.MAX_VALUE.
                    val readLevel = (provider as LevelCounter).value - offset
                    val levels = values as MutableObjectIntMap<Any>
                    levels[scope] = min(readLevel, levels.getOrDefault(scope, Int.MAX_VALUE))
                }
            }
        }
    }
}
