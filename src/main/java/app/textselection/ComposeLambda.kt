/*
 * A one-argument function with four bodies picked by kind. Kind 0 draws target with style when the
 * visible callback returns true. Kind 1 forwards a float position to a callback. Kind 2 inserts a
 * gradient color stop and reports the new lists. Any other kind passes an item list to grid.p. The
 * flag means something different in each body: it mirrors the drawing, reflects the position
 * within a range, blocks stop insertion, or is passed to ItemContentFunction. The secondary
 * constructors fix kinds 0 and 2, and kinds 1 and 3 come only from the primary constructor.
 */
package app.textselection

import app.colors.GradientMath
import app.lambdas.IndexKeyLambda
import app.main.SvgImportViewModel
import app.ui2.ItemContentFunction
import app.ui2.ListIndexLambda
import app.ui2.ValueMapper

class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : Function1<Any?, Any?> {

    constructor(
        visible: Function0<*>,
        mirrored: Boolean,
        target: A0.h_2,
        style: A0.p_2,
    ) : this(0, visible, target, style, mirrored)

    constructor(
        readOnly: Boolean,
        positions: List<*>,
        colors: List<*>,
        onChange: Function3<Any?, Any?, Any?, Any?>,
    ) : this(2, positions, colors, onChange, readOnly)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as T0.K_2
            scope.a()
            if ((first as Function0<*>).invoke() as Boolean) {
                val target = second as A0.h_2
                val style = third as A0.p_2
                val canvas = scope.o
                if (flag) {
                    // Flip horizontally before drawing.
                    val pivot = canvas.K()
                    val drawContext = canvas.p
                    val previousSize = drawContext.q()
                    // The size saved before the flip is passed back to v.i_2.i in finally, so this
                    // happens even if canvas.d throws.
                    drawContext.i().n()
                    try {
                        (drawContext.p as A.b_2).A(-1f, 1f, pivot)
                        canvas.d(target, style)
                    } finally {
                        v.i_2.i(drawContext, previousSize)
                    }
                } else {
                    canvas.d(target, style)
                }
            }
            Unit
        }

        1 -> {
            val position = value as Float
            val state = first as app.ui3.A4_2
            // state.d(position) is called only while state.n.value is true, but the callback below
            // runs either way.
            if (state.n.value as Boolean) {
                state.d(position)
            }
            val mapped = if (flag) {
                val range = third as ClosedFloatingPointRange<Float>
                // Reflects the position within the range, so that in range 0..10 a position of 3
                // becomes 7, and in range 2..6 a position of 5 becomes 3.
                range.endInclusive + range.start - position
            } else {
                position
            }
            (second as Function1<Any?, Any?>).invoke(mapped)
            Unit
        }

        2 -> {
            val position = value as Float
            // While flag, the read-only option, is set, a position causes no change and no
            // callback.
            if (!flag) {
                val positions = first as List<Number>
                // The new stop goes before the first stop lying beyond it, otherwise at the end.
                val insertAt = positions.indexOfFirst { it.toFloat() > position }.takeIf { it >= 0 }
                val colors = second as List<Number>
                val index = insertAt ?: colors.size
                val newColors = colors.toMutableList()
                val color = if (colors.isNotEmpty()) {
                    // The color is sampled at stops with one entry per color. The given positions
                    // are used only when their count matches, and otherwise defaultPositions
                    // supplies colors.size stops.
                    val stops = (if (positions.size == colors.size) {
                        GradientMath.positionsOf(positions)
                    } else {
                        GradientMath.defaultPositions(colors.size)
                    }) as List<Number>
                    val upper = stops.indexOfFirst { it.toFloat() >= position }
                    // An upper of -1 means the position lies past every stop, so the last color is
                    // used. An upper of 0 means it is at or before the first stop, so the first
                    // color is used.
                    if (upper <= 0) {
                        colors[if (upper < 0) colors.lastIndex else 0].toInt()
                    } else {
                        val end = stops[upper].toFloat()
                        val lower = upper - 1
                        val span = end - stops[lower].toFloat()
                        var fraction = 1.0f
                        // Stops that coincide give a span of 0 or less, so the division is skipped
                        // and fraction stays 1, which picks the upper color. With stops 0.2 and
                        // 0.6, a position of 0.5 gives (0.5-0.2)/0.4 = 0.75.
                        if (!(span <= 0.0f)) {
                            fraction = ((position - stops[lower].toFloat()) / span).coerceIn(0.0f, 1.0f)
                        }
                        val from = colors[lower].toInt()
                        val to = colors[upper].toInt()
                        // Each ARGB channel is blended separately.
                        val channels = GradientMath.lerpChannel(from, to, fraction, 24) or
                            GradientMath.lerpChannel(from, to, fraction, 16) or
                            GradientMath.lerpChannel(from, to, fraction, 8)
                        GradientMath.lerpChannel(from, to, fraction, 0) or channels
                    }
                } else {
                    // Opaque black when there are no colors yet.
                    -16777216
                }
                // The color and the position go in at the same index, so the two new lists stay
                // parallel when they reach the callback along with that index.
                newColors.add(index, color)
                val newPositions = positions.toMutableList()
                newPositions.add(index, position)
                (third as Function3<Any?, Any?, Any?, Any?>).invoke(newColors, newPositions, index)
            }
            Unit
        }

        else -> {
            val grid = value as G.k
            val keyOf = ValueMapper(25)
            val items = first as List<*>
            val count = items.size
            val key = IndexKeyLambda(19, keyOf, items)
            val contentType = ListIndexLambda(9, items)
            val onSelect = third as Function1<Any?, Any?>
            val viewModel = second as SvgImportViewModel
            val itemContent = ItemContentFunction(items, viewModel, flag, onSelect)
            // The count, the key function, the content-type function and itemContent are all built
            // over the same items list.
            grid.p(count, key, contentType, p0.d_2(itemContent, true, -1117249557))
            Unit
        }
    }
}
