/*
 * Draws a horizontal track with one thumb per entry of itemIds, and hands drag and click input to
 * objects built from shared float states. b first derives the usable width from scope.b() and
 * padding. It then builds the track modifier chain with a cached TrackDrawer and a gradient made
 * from colorStops, and opens an outer box whose pointer input comes from a cached ItemDragHandler.
 * Inside that box, each item gets its own box: it is placed by itemWidths, lifted when it is the
 * selected index, given a cached ItemClickHandler and drawn with a cached BackgroundDrawer.
 * scrollState, offsetState, widthState and pageState are only passed on to those handlers; b never
 * reads their values itself.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.compose.NodeUpdates
import app.theme.AppShapes

/**
 * Holds every input for one carousel row. selectedIndex and itemWidths are matched to itemIds by
 * position, and the four h0.a0<Float> values go only to the handler objects built in b.
 */
class CarouselContent(
    val padding: Float,
    val highlighted: Boolean,
    val activeColor: Long,
    val inactiveColor: Long,
    val colorStops: Array<e5.g_2<Float, A0.x_2>>,
    val scrollState: h0.a0<Float>,
    val indicatorSize: Float,
    val offsetState: h0.a0<Float>,
    val widthState: h0.a0<Float>,
    val pageState: h0.a0<Float>,
    val itemIds: List<Int>,
    val selectedIndex: Int,
    val itemWidths: List<Float>,
    val title: String,
) : r5.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Returns e5.s_2.a on every path, both the early skip and the full draw. The three arguments
     * are cast to the scope, the composer and a Number of change flags, so any other argument type
     * throws ClassCastException at the first cast.
     */
    override fun b(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.layout.c_2
        val composer = composerArg as h0.s_2
        val flags = (changedArg as Number).toInt()
        var dirty = flags
        // When both bits of mask 6 are clear in flags, dirty gains 4 or 2 depending on
        // composer.f(scope). For example, flags 0 with composer.f(scope) false gives dirty 2.
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.f(scope)) 4 else 2)
        }
        val unit = e5.s_2.a
        // The early return needs bits 16 and 2 set and bit 1 clear. For example, dirty 18 or 22
        // with composer.E() true calls composer.V() and draws nothing, while dirty 19 never takes
        // this path.
        if (dirty and 0x13 == 18 && composer.E()) {
            composer.V()
            return unit
        }
        // This is scope.b() with padding removed from both sides: 300 with padding 16 gives 268.
        // The result goes negative when padding is more than half of scope.b().
        val availableWidth = scope.b() - padding * 2f
        val modifier = t0.o_2.a
        val center = t0.c_2.s
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val railBaseModifier = androidx.compose.foundation.layout.d_2.g(
            androidx.compose.foundation.layout.d_2.e(boxScope.a(modifier, center), 1.0f),
            TrackHeight
        )
        val indicatorSpacing = ThumbWidth
        // Half of ThumbWidth. It is passed to the track's a_2.p call and is also subtracted from
        // each thumb's x position in the loop below.
        val indicatorPadding = indicatorSpacing / 2f
        val railSpacingModifier = androidx.compose.foundation.layout.a_2.p(railBaseModifier, indicatorPadding, 0.0f, 2)
        val railBorderWidth = TrackBorderWidth
        val railContentColor = (composer.j(c0.k0_2.a) as c0.j0_2).q
        val railShape = AppShapes.trackShape
        // The track chain runs Z.b_2.f with railBorderWidth, the colour q and trackShape, then
        // a_2.n by railBorderWidth + TrackInset, then Z.a_2.h with the same shape. Changing
        // railShape therefore affects all three steps.
        val railModifier = Z.a_2.h(
            androidx.compose.foundation.layout.a_2.n(
                Z.b_2.f(railSpacingModifier, railBorderWidth, railContentColor, railShape),
                railBorderWidth + TrackInset
            ),
            railShape
        )

        // In b, every composer.b0 is closed by a composer.p(false) before the next step, and every
        // composer.f0 by a composer.p(true), in reverse order of opening. Moving one call of a
        // pair without its partner changes that nesting.
        composer.b0(-1746271574)
        val trackChanged = composer.g(highlighted) or composer.e(activeColor) or composer.e(inactiveColor)
        var trackDrawer = composer.P()
        val empty = h0.m_2.a
        // A new TrackDrawer is built only when highlighted or either colour changed, or when
        // composer.P() is the same object as empty. Otherwise the earlier drawer is reused, so it
        // may depend only on these three values.
        if (trackChanged || trackDrawer === empty) {
            trackDrawer = TrackDrawer(activeColor, inactiveColor, highlighted)
            composer.m0(trackDrawer)
        }
        composer.p(false)
        val railDrawModifier = androidx.compose.ui.draw.a_2.a(railModifier, trackDrawer as r5.c_2)

        // Horizontal gradient from the color stops, spanning the whole track width
        val stops = colorStops.copyOf()
        val stopsCopy = stops.copyOf()
        // Both offsets pack raw float bits, with x in the upper 32 bits and y in the lower 32. The
        // start is (0, 0) and the end has an infinite x and y of 0, so the two ends differ only
        // along x.
        val startOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        val endOffset = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        // converters and stopOffsets are filled from stopsCopy in the same order, so index i of
        // each comes from the same stop. An empty colorStops gives two empty lists.
        val converters = ArrayList<A0.x_2>(stopsCopy.size)
        for (stop in stopsCopy) {
            val argb = stop.p.a
            converters.add(A0.x_2(argb))
        }
        val stopOffsets = ArrayList<Float>(stopsCopy.size)
        for (stop in stopsCopy) {
            stopOffsets.add(stop.o)
        }
        D.n_2.a(
            androidx.compose.foundation.a_2.a(railDrawModifier, A0.H_2(startOffset, endOffset, stopOffsets, converters)),
            composer,
            0
        )

        val insetModifier: FillElement = androidx.compose.foundation.layout.d_2.c
        composer.b0(-1224400529)
        // The drag handler is rebuilt when indicatorSize or any of the four states changes. It
        // receives padding, indicatorSize and all four states.
        val dragChanged = composer.f(scrollState) or composer.c(indicatorSize) or composer.f(offsetState) or
            composer.f(widthState) or composer.f(pageState)
        var dragHandler = composer.P()
        if (dragChanged || dragHandler === empty) {
            dragHandler = ItemDragHandler(padding, indicatorSize, scrollState, offsetState, widthState, pageState)
            composer.m0(dragHandler)
        }
        val pointerInputModifier = dragHandler as PointerInputEventHandler
        composer.p(false)
        val chipModifier = N0.C_2.a(insetModifier, unit, pointerInputModifier)

        // Outer box holding one thumb per item
        val alignment = D.n_2.d(t0.c_2.o, false)
        val boxKey = composer.T
        // Folds the 64-bit composer.T into an Int by xoring its two halves. For T = 0x1_00000002,
        // the upper half 1 xor the lower half 2 gives 3.
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxModifier = t0.a_2.c(composer, chipModifier)
        val boxConstructor = T0.j_2.b
        composer.f0()
        // The composer.S branch calls composer.k with boxConstructor; otherwise composer.p0 runs.
        // The outer box stays open until the composer.p(true) after the loop.
        if (composer.S) {
            composer.k(boxConstructor)
        } else {
            composer.p0()
        }
        // The alignment, the locals and the modifier each go through h0.b_2.G with their T0.j_2
        // entry. NodeUpdates.setCompositeKeyHash runs between the locals and the modifier, and
        // only when composer.S is true or composer.P() differs from boxHash.
        h0.b_2.G(composer, alignment, T0.j_2.f)
        h0.b_2.G(composer, boxLocals, T0.j_2.e)
        val boxSetHash = T0.j_2.g
        if (composer.S || composer.P() != boxHash) {
            NodeUpdates.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
        }
        h0.b_2.G(composer, boxModifier, T0.j_2.d)

        composer.b0(1410360393)
        // Builds one box per itemIds entry. When itemWidths is shorter, the extra items get
        // itemWidth 0 and sit at the left of availableWidth. A selectedIndex outside the list
        // selects no item.
        itemIds.forEachIndexed { index, itemId ->
            val isSelected = index == selectedIndex
            val itemWidth = itemWidths.getOrElse(index) { 0f }
            val itemChipModifier = boxScope.a(modifier, t0.c_2.r)
            val ringWidth = SelectionRingWidth
            // The box width is ringWidth * 2 + ThumbWidth, so subtracting indicatorPadding +
            // ringWidth puts the box's midpoint at padding + availableWidth * itemWidth. With
            // availableWidth 268, itemWidth 0.5, padding 16, indicatorPadding 4 and ringWidth 2,
            // the x is 134 + 10 = 144 and the midpoint is 150.
            val offsetModifier = androidx.compose.foundation.layout.a_2.l(
                itemChipModifier,
                availableWidth * itemWidth + (padding - indicatorPadding - ringWidth),
                0.0f,
                2
            )
            var ringSize = ringWidth * 2f
            val thumbHeight = ThumbHeight
            val sizeModifier = androidx.compose.foundation.layout.d_2.n(
                offsetModifier,
                ringSize + indicatorSpacing,
                ringSize + thumbHeight
            )
            // ZIndexElement gives the selected thumb 1 and every other thumb 0, so the selected
            // one draws above any neighbours it overlaps.
            val zIndexModifier = sizeModifier.b(ZIndexElement(if (isSelected) 1.0f else 0.0f))

            composer.b0(-1224400529)
            // The click handler is cached per position and rebuilt when title, index, itemWidth or
            // pageState changes.
            val clickChanged = composer.f(title) or composer.d(index) or composer.c(itemWidth) or composer.f(pageState)
            var clickHandler = composer.P()
            if (clickChanged || clickHandler === empty) {
                clickHandler = ItemClickHandler(title, index, itemWidth, pageState)
                composer.m0(clickHandler)
            }
            composer.p(false)
            val clickableModifier = c1.n_2.a(zIndexModifier, false, clickHandler as r5.c_2)

            // Box for a single thumb
            val itemPolicy = D.n_2.d(center, false)
            val itemKey = composer.T
            val itemHash = (itemKey xor (itemKey ushr 32)).toInt()
            val itemLocals = composer.l()
            val itemModifier = t0.a_2.c(composer, clickableModifier)
            val itemConstructor = T0.j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(itemConstructor)
            } else {
                composer.p0()
            }
            h0.b_2.G(composer, itemPolicy, T0.j_2.f)
            h0.b_2.G(composer, itemLocals, T0.j_2.e)
            val itemSetHash = T0.j_2.g
            if (composer.S || composer.P() != itemHash) {
                NodeUpdates.setCompositeKeyHash(itemHash, composer, itemHash, itemSetHash)
            }
            h0.b_2.G(composer, itemModifier, T0.j_2.d)

            // indicatorWidth is computed while ringSize still holds ringWidth * 2; ringSize is
            // zeroed only afterwards for unselected thumbs. With ThumbWidth 8 and ringWidth 2, a
            // selected thumb is 12 wide and an unselected one 8. The width passed to a_2.n below
            // is 2 or 0 to match.
            val indicatorWidth = indicatorSpacing + (if (isSelected) ringSize else 0f)
            if (!isSelected) {
                ringSize = 0f
            }
            val indicatorModifier = androidx.compose.foundation.layout.d_2.n(modifier, indicatorWidth, thumbHeight + ringSize)
            composer.b0(1101385821)
            val containerModifier = if (isSelected) {
                Z.b_2.f(modifier, ringWidth, A0.x_2.b(0.25f, (composer.j(c0.k0_2.a) as c0.j0_2).q), L.f_2.a)
            } else {
                modifier
            }
            composer.p(false)
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                indicatorModifier.b(containerModifier),
                if (isSelected) ringWidth else 0f
            )
            val thumbBorderWidth = ThumbBorderWidth
            val colorSchemeLocal = c0.k0_2.a
            val outerBorderColor = (composer.j(colorSchemeLocal) as c0.j0_2).q
            val circleShape = L.f_2.a
            // Applies two nested Z.b_2.f calls of thumbBorderWidth, first with colour q and then
            // with colour p, each followed by a_2.n of the same width, and ends with Z.a_2.h using
            // circleShape.
            val borderedModifier = Z.a_2.h(
                androidx.compose.foundation.layout.a_2.n(
                    Z.b_2.f(
                        androidx.compose.foundation.layout.a_2.n(
                            Z.b_2.f(paddedModifier, thumbBorderWidth, outerBorderColor, circleShape),
                            thumbBorderWidth
                        ),
                        thumbBorderWidth,
                        (composer.j(colorSchemeLocal) as c0.j0_2).p,
                        circleShape
                    ),
                    thumbBorderWidth
                ),
                circleShape
            )

            composer.b0(-1746271574)
            // BackgroundDrawer depends on itemId and the two colours, so a change of selectedIndex
            // alone reuses it. itemId also feeds A0.W_2.c in the call below.
            val drawChanged = composer.d(itemId) or composer.e(activeColor) or composer.e(inactiveColor)
            var drawWithContent = composer.P()
            if (drawChanged || drawWithContent === empty) {
                drawWithContent = BackgroundDrawer(itemId, activeColor, inactiveColor)
                composer.m0(drawWithContent)
            }
            composer.p(false)
            D.n_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.draw.a_2.a(borderedModifier, drawWithContent as r5.c_2),
                    A0.W_2.c(itemId),
                    A0.W_2.a
                ),
                composer,
                0
            )
            // Closes this item's box, opened by composer.f0 above. It must stay inside the loop so
            // that each iteration closes its own box.
            composer.p(true)
        }
        // composer.p(false) closes the b0 group around the loop, then composer.p(true) closes the
        // outer box opened before it.
        composer.p(false)
        composer.p(true)
        return unit
    }
}
