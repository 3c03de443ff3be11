/*
 * Packs several unrelated callbacks into one function object: kind selects the branch in invoke,
 * and the six untyped slots mean something different in each branch. Kind 0 places measured box
 * children, 1 handles a crop result, and 2 and 3 fill a lazy list and a lazy grid. Any other kind
 * maps a tap on an image to a palette color that is toggled in a selection. The two typed
 * constructors fix kind 2 and 4, and the general one takes the kind as given. Each branch casts
 * its slots, so a kind paired with the wrong slot contents throws a ClassCastException when
 * invoked.
 */
package app.compose.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import app.compose.runtime.GridRowLambda
import app.compose.text.IndexedKeyLambda
import app.effect2.ColorSegment
import app.ui.ColorMath
import app.ui.ItemLambdas
import app.ui.ItemListContent
import app.ui2.ItemRowContent
import app.ui2.ListIndexLambda
import app.ui.MessageSink
import app.ui2.ModifierPreviews
import app.ui.ResultHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComposeCallback : (Any?) -> Unit {
    val kind: Int
    val primary: Any?
    val items: Any?
    val extra: Any?
    val state: Any?
    val stateA: Any?
    val stateB: Any?


    constructor(
        rect: Rect?,
        bitmap: Bitmap,
        offset: LayoutCoordinates,
        colorSelections: List<ColorSegment>,
        selectedColors: MutableState<*>,
        toggleColor: MutableState<*>
    ) {
        primary = rect
        items = colorSelections
        extra = bitmap
        state = offset
        stateA = selectedColors
        stateB = toggleColor
        // Kind 4 has no branch of its own and falls through to the tap-to-color case in invoke.
        kind = 4
    }

    constructor(
        entries: List<*>,
        stateId: Long?,
        colors: ModifierPreviews,
        dispatchBlock: Function1<*, *>,
        outlineColor: MutableState<*>,
        logoSlot: MutableState<*>
    ) {
        items = entries
        primary = stateId
        extra = colors
        state = dispatchBlock
        stateA = outlineColor
        stateB = logoSlot
        kind = 2
    }

    constructor(
        primary: Any?,
        items: Any?,
        extra: Any?,
        state: Any?,
        stateA: Any?,
        stateB: Any?,
        kind: Int
    ) {
        this.primary = primary
        this.items = items
        this.extra = extra
        this.state = state
        this.stateA = stateA
        this.stateB = stateB
        this.kind = kind
    }

    override fun invoke(scope: Any?) {
        when (kind) {
            // primary and items are parallel: the i-th placeable was measured from the i-th
            // measurable, so i advances once per child. state and stateA hold the box width and
            // height, and stateB supplies the default alignment.
            0 -> {
                val placementScope = scope as Placeable.PlacementScope
                var i = 0
                (primary as Array<Placeable?>).forEach {
                    BoxMeasurePolicy.placeChild(
                        placementScope,
                        it as Placeable,
                        (items as List<Measurable>)[i++],
                        (extra as MeasureScope).layoutDirection,
                        (state as Ref.IntRef).element,
                        (stateA as Ref.IntRef).element,
                        (stateB as QualifiedSpec).alignment
                    )
                }
            }
            1 -> {
                // The Boolean passed in reports whether the selection was left unchanged, and it
                // is handed on to the save.
                val selectionUnchanged = scope as Boolean
                val result = (primary as ResultHolder).result()
                val sink = items as MessageSink
                // With no result, only the message in extra is sent; otherwise the save runs on
                // the given coroutine scope and reports through the same sink.
                if (result == null) {
                    sink.send(
                        extra as String
                    )
                } else {
                    val context = stateA as Context
                    val name = stateB as String
                    (state as CoroutineScope).launch {
                        CroppingUtil.saveCroppedBitmap(
                            result,
                            selectionUnchanged,
                            context,
                            name,
                            sink
                        )
                    }
                }
            }
            2 -> {
                // The list is captured in the key, content type and item lambdas as well as in the
                // count, so all four read the same items.
                val list = items as List<*>
                (scope as LazyListScope).items(
                    list.size,
                    IndexedKeyLambda(18, ItemLambdas(24), list),
                    ListIndexLambda(8, list),
                    GridRowLambda(
                        ItemListContent(
                            list,
                            primary as Long?,
                            extra as ModifierPreviews,
                            state as Function1<*, *>,
                            stateA as MutableState<*>,
                            stateB as MutableState<*>
                        ),
                        true,
                        802480018
                    )
                )
            }
            3 -> {
                // The list is read from the state when the grid content is built, so a later
                // change is seen only on the next invocation.
                val value = (primary as MutableState<List<*>>).value
                (scope as LazyGridScope).items(
                    count = value.size,
                    key = IndexedKeyLambda(22, ItemLambdas(29), value),
                    contentType = ListIndexLambda(12, value),
                    itemContent = GridRowLambda(
                        ItemRowContent(
                            value,
                            items as Int?,
                            extra as Set<*>,
                            state as String,
                            stateA as Set<*>,
                            stateB as Function3<*, *, *, *>,
                            0
                        ),
                        true,
                        -1117249557
                    )
                )
            }
            else -> {
                // Here scope is the tap position in the view's coordinates, and primary is an
                // optional crop rectangle on the bitmap.
                val position = scope as Offset
                val rect = primary as Rect?
                val left = rect?.left ?: 0
                val top = rect?.top ?: 0
                val bitmap = extra as Bitmap
                // Without a rectangle the whole bitmap is used: a 200x100 bitmap shown in a
                // 400x200 view maps a tap at (100, 50) to pixel (50, 25).
                val width = rect?.width() ?: bitmap.width
                val height = rect?.height() ?: bitmap.height
                val coordinates = state as LayoutCoordinates
                // Maps the touch position from the view's size onto the bitmap area.
                val x = left + (position.x / coordinates.size.width * width).toInt()
                val y = top + (position.y / coordinates.size.height * height).toInt()

                // Taps that map outside the bitmap are dropped, which also keeps getPixel in
                // range.
                if (x >= 0 && x < bitmap.width && y >= 0 && y < bitmap.height) {
                    val pixel = bitmap.getPixel(x, y)
                    // Fully transparent pixels select nothing. Otherwise the segment whose color
                    // is nearest by ColorMath.distance wins, and an empty segment list makes no
                    // change.
                    if (Color.alpha(pixel) != 0) {
                        (items as List<ColorSegment>).minByOrNull {
                            ColorMath.distance(pixel, it.color)
                        }?.let {
                            ColorMath.baseValue
                            val targets = (stateA as MutableState<List<Int>>).value
                            val onTargetsChange = (stateB as MutableState<(List<Int>) -> Unit>).value
                            val color = it.color
                            // The new list goes to the callback held in stateB, not into stateA: a
                            // color already selected is removed by its first occurrence, and any
                            // other color is appended.
                            onTargetsChange(
                                if (color in targets) {
                                    targets - color
                                } else {
                                    targets + color
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
