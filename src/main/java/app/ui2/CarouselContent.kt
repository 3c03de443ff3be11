@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.ui.draw.clip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.compose.NodeUpdates
import app.theme.AppShapes

class CarouselContent(
    val padding: Float,
    val highlighted: Boolean,
    val activeColor: Long,
    val inactiveColor: Long,
    val colorStops: Array<kotlin.Pair<Float, androidx.compose.ui.graphics.Color>>,
    val scrollState: androidx.compose.runtime.MutableState<Float>,
    val indicatorSize: Float,
    val offsetState: androidx.compose.runtime.MutableState<Float>,
    val widthState: androidx.compose.runtime.MutableState<Float>,
    val pageState: androidx.compose.runtime.MutableState<Float>,
    val itemIds: List<Int>,
    val selectedIndex: Int,
    val itemWidths: List<Float>,
    val title: String,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun b(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.layout.c_2
        val composer = composerArg as androidx.compose.runtime.Composer
        val flags = (changedArg as Number).toInt()
        var dirty = flags
        // When the caller has not already classified the scope's stability (bits 1 and 2 clear),
        // ask the composer whether the scope changed and record 4 for changed or 2 for unchanged
        // in the dirty flags.
        if (flags and 6 == 0) {
            dirty = flags or (if (composer.changed(scope)) 4 else 2)
        }
        val unit = Unit
        // Nothing relevant changed and the composer allows skipping, so the whole body is skipped
        // and the previous output is kept.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return unit
        }
        // Track width minus padding on both sides. For example, a 300 wide scope with padding 16
        // gives 268, the span over which item fractions are laid out.
        val availableWidth = scope.b() - padding * 2f
        val modifier = androidx.compose.ui.Modifier
        val center = androidx.compose.ui.Alignment.Center
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val railBaseModifier = boxScope.a(modifier, center).fillMaxWidth(1.0f).height(TrackHeight.dp)
        val indicatorSpacing = ThumbWidth
        // The rail is inset by half a thumb on each side, so a thumb centred at either end does
        // not overhang the rail.
        val indicatorPadding = indicatorSpacing / 2f
        val railSpacingModifier = railBaseModifier.padding(horizontal = indicatorPadding.dp, vertical = 0.0f.dp)
        val railBorderWidth = TrackBorderWidth
        val railContentColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurface
        val railShape = AppShapes.trackShape
        val railModifier = Z.b_2.f(railSpacingModifier, railBorderWidth, railContentColor, railShape).padding((railBorderWidth + TrackInset).dp).clip(railShape)

        // Remembered group: the key passed here must be matched by the p(false) below, or the slot
        // table falls out of step.
        composer.startReplaceGroup(-1746271574)
        val trackChanged = composer.changed(highlighted) or composer.changed(activeColor) or composer.changed(inactiveColor)
        var trackDrawer = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Rebuild the drawer only when highlight or either color changed, or when the slot is
        // empty on first composition. Otherwise the cached instance is reused.
        if (trackChanged || trackDrawer === empty) {
            trackDrawer = TrackDrawer(activeColor, inactiveColor, highlighted)
            composer.updateRememberedValue(trackDrawer)
        }
        composer.endReplaceGroup()
        val railDrawModifier = androidx.compose.ui.draw.a_2.a(railModifier, trackDrawer as kotlin.jvm.functions.Function1)

        // Horizontal gradient from the color stops, spanning the whole track width
        val stops = colorStops.copyOf()
        val stopsCopy = stops.copyOf()
        // Packs two floats into one Long, x in the high 32 bits and y in the low 32. The start is
        // (0, 0) and the end is (+infinity, 0), so the gradient runs horizontally across the whole
        // drawn width.
        val startOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        val endOffset = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        // Stop colors and offsets are split into two parallel lists of equal length. Index i in
        // one list must pair with index i in the other.
        val converters = ArrayList<androidx.compose.ui.graphics.Color>(stopsCopy.size)
        for (stop in stopsCopy) {
            val argb = stop.p.a
            converters.add(androidx.compose.ui.graphics.Color(argb))
        }
        val stopOffsets = ArrayList<Float>(stopsCopy.size)
        for (stop in stopsCopy) {
            stopOffsets.add(stop.o)
        }
        app.compose.BoxWrapper.Box(
            androidx.compose.foundation.a_2.a(railDrawModifier, A0.H_2(startOffset, endOffset, stopOffsets, converters)),
            composer,
            0
        )

        val insetModifier: FillElement = androidx.compose.ui.Modifier.fillMaxSize()
        composer.startReplaceGroup(-1224400529)
        // The handler captures these five states and the indicator size, so any one of them
        // changing must produce a new handler.
        val dragChanged = composer.changed(scrollState) or composer.changed(indicatorSize) or composer.changed(offsetState) or
            composer.changed(widthState) or composer.changed(pageState)
        var dragHandler = composer.rememberedValue()
        if (dragChanged || dragHandler === empty) {
            dragHandler = ItemDragHandler(padding, indicatorSize, scrollState, offsetState, widthState, pageState)
            composer.updateRememberedValue(dragHandler)
        }
        val pointerInputModifier = dragHandler as PointerInputEventHandler
        composer.endReplaceGroup()
        val chipModifier = N0.C_2.a(insetModifier, unit, pointerInputModifier)

        // Outer box holding one thumb per item
        val alignment = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val boxKey = composer.compositeKeyHashCode
        // Folds the 64-bit compound key into an Int by xoring its high and low halves.
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(chipModifier)
        val boxConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        composer.startReusableNode()
        // On insertion a new node is created. Otherwise the existing node is reused and only its
        // properties are updated below.
        if (composer.inserting) {
            composer.createNode(boxConstructor)
        } else {
            composer.useNode()
        }
        app.compose.NodeUpdates.set(composer, alignment, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        app.compose.NodeUpdates.set(composer, boxLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val boxSetHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The hash is written only on insertion or when it differs from the stored value, which
        // avoids redundant node updates.
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            NodeUpdates.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash)
        }
        app.compose.NodeUpdates.set(composer, boxModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)

        composer.startReplaceGroup(1410360393)
        // The thumbs are driven by itemIds. itemWidths may be shorter, and selectedIndex may match
        // no index, in which case no thumb is selected.
        itemIds.forEachIndexed { index, itemId ->
            val isSelected = index == selectedIndex
            // A missing width counts as 0, so that thumb sits at the start of the track.
            val itemWidth = itemWidths.getOrElse(index) { 0f }
            val itemChipModifier = boxScope.a(modifier, androidx.compose.ui.Alignment.CenterStart)
            val ringWidth = SelectionRingWidth
            val offsetModifier = androidx.compose.foundation.layout.a_2.l(
                itemChipModifier,
                availableWidth * itemWidth + (padding - indicatorPadding - ringWidth),
                0.0f,
                2
            )
            var ringSize = ringWidth * 2f
            val thumbHeight = ThumbHeight
            val sizeModifier = offsetModifier.size((ringSize + indicatorSpacing).dp, (ringSize + thumbHeight).dp)
            // The selected thumb is raised above its neighbours so that its ring is not covered
            // where thumbs overlap.
            val zIndexModifier = sizeModifier.b(ZIndexElement(if (isSelected) 1.0f else 0.0f))

            composer.startReplaceGroup(-1224400529)
            // The click handler captures title, index, width and pageState. A change to any of
            // these must replace the cached handler.
            val clickChanged = composer.changed(title) or composer.changed(index) or composer.changed(itemWidth) or composer.changed(pageState)
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === empty) {
                clickHandler = ItemClickHandler(title, index, itemWidth, pageState)
                composer.updateRememberedValue(clickHandler)
            }
            composer.endReplaceGroup()
            val clickableModifier = c1.n_2.a(zIndexModifier, false, clickHandler as kotlin.jvm.functions.Function1)

            // Box for a single thumb
            val itemPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(center, false)
            val itemKey = composer.compositeKeyHashCode
            val itemHash = (itemKey xor (itemKey ushr 32)).toInt()
            val itemLocals = composer.currentCompositionLocalMap
            val itemModifier = composer.materialize(clickableModifier)
            val itemConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(itemConstructor)
            } else {
                composer.useNode()
            }
            app.compose.NodeUpdates.set(composer, itemPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            app.compose.NodeUpdates.set(composer, itemLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val itemSetHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != itemHash) {
                NodeUpdates.setCompositeKeyHash(itemHash, composer, itemHash, itemSetHash)
            }
            app.compose.NodeUpdates.set(composer, itemModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            // Only the selected thumb grows by the ring on both sides. Resetting ringSize
            // afterwards keeps unselected thumbs at the plain thumb height. ringSize is recomputed
            // at the start of each iteration, so this does not leak into the next item.
            val indicatorWidth = indicatorSpacing + (if (isSelected) ringSize else 0f)
            if (!isSelected) {
                ringSize = 0f
            }
            val indicatorModifier = modifier.size(indicatorWidth.dp, (thumbHeight + ringSize).dp)
            composer.startReplaceGroup(1101385821)
            val containerModifier = if (isSelected) {
                // The ring is drawn at 25% alpha of the scheme color, in a circle shape, only
                // around the selected thumb.
                Z.b_2.f(modifier, ringWidth, androidx.compose.ui.graphics.Color.b(0.25f, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurface), L.f_2.a)
            } else {
                modifier
            }
            composer.endReplaceGroup()
            val paddedModifier = indicatorModifier.b(containerModifier).padding((if (isSelected) ringWidth else 0f).dp)
            val thumbBorderWidth = ThumbBorderWidth
            val colorSchemeLocal = androidx.compose.material3.LocalColorScheme
            val outerBorderColor = (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onSurface
            val circleShape = L.f_2.a
            // Two nested borders, each followed by padding of the same width, give an outer ring
            // and an inner ring in two scheme colors before the circle clip.
            val borderedModifier = Z.b_2.f(
                        Z.b_2.f(paddedModifier, thumbBorderWidth, outerBorderColor, circleShape).padding(thumbBorderWidth.dp),
                        thumbBorderWidth,
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).surface,
                        circleShape
                    ).padding(thumbBorderWidth.dp).clip(circleShape)

            composer.startReplaceGroup(-1746271574)
            // Per-item background drawer, keyed on itemId and both colors.
            val drawChanged = composer.changed(itemId) or composer.changed(activeColor) or composer.changed(inactiveColor)
            var drawWithContent = composer.rememberedValue()
            if (drawChanged || drawWithContent === empty) {
                drawWithContent = BackgroundDrawer(itemId, activeColor, inactiveColor)
                composer.updateRememberedValue(drawWithContent)
            }
            composer.endReplaceGroup()
            app.compose.BoxWrapper.Box(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.draw.a_2.a(borderedModifier, drawWithContent as kotlin.jvm.functions.Function1),
                    androidx.compose.ui.graphics.Color(itemId),
                    androidx.compose.ui.graphics.RectangleShape
                ),
                composer,
                0
            )
            // Closes this item's node. Below, p(false) closes the loop group and p(true) closes
            // the outer box. This order mirrors the opening calls and must stay matched.
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
        return unit
    }
}
