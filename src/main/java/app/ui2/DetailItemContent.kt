/*
 * Builds one lazy-list item as a centred, full-width column. The column holds a panel call given
 * an alignment-based content lambda, toggle and slider rows fed from the state holder, a selector
 * row, a title row that ends in an action row, and a message shown when the holder has no entries.
 * Layout nodes are emitted directly through the Composer. Each callback handed to a child is
 * remembered in a replace group and rebuilt only when the values it captures change.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.common.ContentLambdas
import app.layout.CallbackLambdas
import app.theme.PanelShape

/**
 * Invoked by the lazy list with its item scope, a Composer and change flags; the item scope itself
 * is never read.
 */
class DetailItemContent(
	val state: VectorStateHolder,
	val icon: G0.f_2,
	val onSelect: (Int, Int) -> Unit,
	val alignment: G0.L_2,
	val minHeight: Float,
	val maxHeight: Float,
	val spacing: Float,
) : kotlin.jvm.functions.Function3<
		LazyItemScope,
		Composer,
		Int,
		Unit,
		> {
	override fun invoke(
		item: LazyItemScope,
		composer: Composer,
		flags: Int,
	) {
		// Skips when flags masked by 0x11 equal 16 and the Composer is skipping; the column
		// emitted earlier is then left unchanged.
		if ((flags and 0x11) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val modifier = Modifier
			val columnModifier = modifier.fillMaxWidth(1.0f)
			val centerHorizontally = Alignment.CenterHorizontally
			val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
			val columnKeyHash = composer.compositeKeyHashCode.hashCode()
			val columnLocals = composer.currentCompositionLocalMap
			val columnMaterialized = composer.materialize(columnModifier)
			val nodeFactory = ComposeUiNode.Constructor
			// Column layout node
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
			Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
			Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
			Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
			// This composition local supplies the panel colour here, and later the title and
			// empty-text colours as well.
			val colorSchemeLocal = c0.k0_2.a
			c0.e5_2.a(
				null,
				PanelShape,
				composer.consume(colorSchemeLocal).G,
				0L,
				0.0f,
				0.0f,
				null,
				p0.i_2.d(-1238135270, ContentLambdas(22, alignment), composer),
				composer,
				12582960,
				121,
			)
			val state = this.state
			// Both values are read at composition time and passed down. The toggle and slider
			// receive StateUpdater callbacks that differ only in the second argument, 0 or 1.
			val checked = state.checkedState.value
			composer.startReplaceGroup(5004770)
			val stateChanged = composer.changed(state)
			var onCheckedChange = composer.rememberedValue()
			val empty = Composer.Empty
			// Rebuilt when state compares unequal to the stored key, or on first composition while
			// the slot still holds Composer.Empty.
			if (stateChanged || onCheckedChange === empty) {
				onCheckedChange = StateUpdater(state, 0)
				composer.updateRememberedValue(onCheckedChange)
			}
			composer.endReplaceGroup()
			ToggleRow(checked, onCheckedChange as (Any?) -> Unit, composer, 0)
			val sliderValue = state.sliderState.value.toFloat()
			composer.startReplaceGroup(5004770)
			val sliderStateChanged = composer.changed(state)
			var onSliderChange = composer.rememberedValue()
			if (sliderStateChanged || onSliderChange === empty) {
				onSliderChange = StateUpdater(state, 1)
				composer.updateRememberedValue(onSliderChange)
			}
			composer.endReplaceGroup()
			SliderRow(sliderValue, onSliderChange as (Any?) -> Unit, composer, 0)
			composer.startReplaceGroup(-1746271574)
			val icon = this.icon
			// There are two remembered layers. The selection callback depends on state and icon,
			// while the forwarder below depends only on that callback's instance, so the forwarder
			// is rebuilt exactly when the inner callback is.
			val selectionKeysChanged = composer.changed(state) or composer.changed(icon)
			var selectionCallback = composer.rememberedValue()
			if (selectionKeysChanged || selectionCallback === empty) {
				selectionCallback = CallbackLambdas(28, state, icon)
				composer.updateRememberedValue(selectionCallback)
			}
			val callback = selectionCallback as Function2<*, *, *>
			composer.endReplaceGroup()
			composer.startReplaceGroup(5004770)
			val callbackChanged = composer.changed(callback)
			var forwarder = composer.rememberedValue()
			if (callbackChanged || forwarder === empty) {
				forwarder = SelectionForwarder(callback, 1, 0.toByte())
				composer.updateRememberedValue(forwarder)
			}
			composer.endReplaceGroup()
			SelectorRow(forwarder as Function2<*, *, *>, onSelect, composer, 0)
			// The row fills the width with 4 dp above and 8 dp below; its children are
			// start-aligned and vertically centred.
			val rowModifier = modifier.fillMaxWidth(1.0f).padding(top = 4.dp, bottom = 8.dp)
			val centerVertically = Alignment.CenterVertically
			val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
			val rowKeyHash = composer.compositeKeyHashCode.hashCode()
			val rowLocals = composer.currentCompositionLocalMap
			val rowMaterialized = composer.materialize(rowModifier)
			// Row layout node
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
			Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
			Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
			Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
			val title = Z.g_2.K(2131755715, composer)
			val typographyLocal = app.ui3.W5_2.a
			val titleStyle = composer.consume(typographyLocal).x
			val titleColor = composer.consume(colorSchemeLocal).q
			if (!(1.0f > 0.0)) {
				throw IllegalArgumentException("invalid weight; must be greater than zero")
			}
			// The title takes weight 1 with fill, so it occupies all the width left over after the
			// action row.
			c0.v5_2.b(
				title, LayoutWeightElement(1.0f, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
				titleStyle, composer, 0, 0, 131064,
			)
			composer.startReplaceGroup(-1224400529)
			val minHeight = this.minHeight
			val maxHeight = this.maxHeight
			val spacing = this.spacing
			// The handler captures icon, the three Float sizes and state. Each of them is also a
			// key, so a change to any one rebuilds the handler.
			val actionKeysChanged = composer.changed(icon) or composer.changed(minHeight) or
				composer.changed(maxHeight) or composer.changed(spacing) or composer.changed(state)
			var onAction = composer.rememberedValue()
			if (actionKeysChanged || onAction === empty) {
				val handler = IconActionHandler(icon, minHeight, maxHeight, spacing, state)
				composer.updateRememberedValue(handler)
				onAction = handler
			}
			composer.endReplaceGroup()
			ActionRow(onAction as (Any?) -> Unit, composer, 0)
			// Closes the title row; the empty-state group below is a child of the outer column.
			composer.endNode()
			composer.startReplaceGroup(1461626797)
			// Shown only when entries() is empty. The replace group keeps later slots stable
			// whether or not the text is emitted.
			if (state.entries().isEmpty()) {
				val emptyText = Z.g_2.K(2131755644, composer)
				val emptyStyle = composer.consume(typographyLocal).l
				// Same colour as the title at 40% alpha, with 16 dp of vertical padding.
				val emptyColor = composer.consume(colorSchemeLocal).q.copy(alpha = 0.4f)
				c0.v5_2.b(
					emptyText, modifier.padding(vertical = 16.dp), emptyColor, 0L, null, null, 0L, null, 0L, 0, false,
					0, 0, emptyStyle, composer, 48, 0, 131064,
				)
			}
			composer.endReplaceGroup()
			// Closes the outer column opened at the start of the item.
			composer.endNode()
		}
	}
}
