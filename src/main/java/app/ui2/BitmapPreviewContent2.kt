/*
 * Emits, through the Composer directly, a vertically scrolling colour-picker column driven by one
 * ColorPickerController. It holds an HSV picker, alpha and brightness sliders, a row comparing the
 * background swatch with the picked colour, a hex input, preset and value rows, and a photo picker
 * when a usable bitmap is present. Every layout node follows the same sequence: start, create or
 * reuse, four Updater sets, then a matching endNode, so the nesting of these calls defines the
 * tree. Callbacks handed to children are remembered inside replace groups and rebuilt only when
 * viewState or onClick change. tint and background are packed colour values held as Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.BoxWrapper
import app.compose.ColorPickerWrapper
import app.compose.ColumnMeasurePolicyWrapper.columnMeasurePolicy
import app.compose.IconWrapper
import app.compose.RowMeasurePolicyWrapper.rowMeasurePolicy
import app.compose.ScrollStateWrapper
import app.compose.StringResourceWrapper
import app.compose.TextWrapper
import app.colorpicker.ColorHexInput
import app.colorpicker.ColorPresetRow
import app.colorpicker.ColorValueFields
import app.colorpicker.ShowPhotoPicker
import app.colorpicker.arrowIcon
import app.theme.SwatchShape
import com.github.skydoves.colorpicker.compose.ColorPickerController

/**
 * Body of a composable lambda: the Composer calls it with a flags word, and everything it shows
 * comes from these captured values or from viewState.
 */
class BitmapPreviewContent2(
	val viewState: ColorPickerController,
	val onClick: (Any?) -> Unit,
	val tint: Long,
	val bitmap: Bitmap?,
	val background: Long,
) : Function2<
	Composer,
	Int,
	Unit,
> {
	override fun invoke(composer: Composer, flags: Int) {
		// When the low two flag bits equal 2 and the Composer reports skipping, the earlier output
		// is kept and none of the nodes below are revisited.
		if ((flags and 0x3) == 0x2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val modifier = Modifier
			// Scroll position comes from the wrapper's remembered scroll state; this column
			// encloses every child down to the final endNode.
			val scrollModifier = modifier.verticalScroll(ScrollStateWrapper.rememberScrollState(0, 1, composer), true)
			val topArrangement = Arrangement.Top
			val columnPolicy = columnMeasurePolicy(topArrangement, Alignment.Start, composer, 0)
			val columnKeyHash = composer.compositeKeyHashCode.hashCode()
			val columnLocals = composer.currentCompositionLocalMap
			val columnMaterialized = composer.materialize(scrollModifier)
			val nodeFactory = ComposeUiNode.Constructor
			// Scrollable column layout node
			composer.startReusableNode()
			// A node is created only on first insertion. On later passes useNode steps onto the
			// existing node, so the Updater sets below apply only values that differ from the
			// stored ones.
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			// Policy, locals, key hash and materialized modifier are all computed before
			// startReusableNode, because they are read from the Composer at the enclosing
			// position.
			Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
			Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
			Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
			Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
			val pickerModifier = modifier.height(200.dp)
			// A constant-keyed replace group keeps this remembered slot aligned across
			// recompositions. The callback is rebuilt when onClick changes, or when nothing is
			// stored yet and the slot still holds Composer.Empty.
			composer.startReplaceGroup(5004770)
			val onClick = this.onClick
			val onClickChanged = composer.changed(onClick)
			var onColorChanged = composer.rememberedValue()
			val empty = Composer.Empty
			if (onClickChanged || onColorChanged === empty) {
				onColorChanged = LambdaDispatcher2(1, onClick)
				composer.updateRememberedValue(onColorChanged)
			}
			composer.endReplaceGroup()
			val tint = this.tint
			val viewState = this.viewState
			// Fixed at 200 dp tall; the Long bits of tint are reinterpreted as a packed Color
			// value.
			ColorPickerWrapper.HsvColorPicker(pickerModifier, viewState, false, onColorChanged as (Any?) -> Unit, Color(tint.toULong()), composer, 6)
			val padding = 10.dp
			val paddedWidth = modifier.fillMaxWidth(1.0f).padding(padding)
			val sliderHeight = 26.dp
			ColorPickerWrapper.AlphaSlider(
				paddedWidth.height(sliderHeight), viewState, 0.0f, 0.0f, 0L, 0.0f, 0L, 0.0f, null, 0L, 0L, 0.0f,
				Color(tint.toULong()), composer, 6,
			)
			val zero = 0.dp
			// Top padding is zero, so the gap between the two sliders comes only from the alpha
			// slider's 10 dp bottom padding.
			ColorPickerWrapper.BrightnessSlider(
				modifier.fillMaxWidth(1.0f).padding(padding, zero, padding, padding).height(sliderHeight), viewState,
				0.0f, 0.0f, 0L, 0.0f, 0L, 0.0f, null, Color(tint.toULong()), composer, 6,
			)
			val centerHorizontally = Alignment.CenterHorizontally
			val centeredElement = HorizontalAlignElement(centerHorizontally)
			// HorizontalAlignElement centres the row inside the column, and the policy spaces the
			// row's children 12 dp apart, vertically centred.
			val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.CenterVertically, composer, 54)
			val rowKeyHash = composer.compositeKeyHashCode.hashCode()
			val rowLocals = composer.currentCompositionLocalMap
			val rowMaterialized = composer.materialize(centeredElement)
			// Row with the two swatches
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
			// No modifier of its own; its children, the swatch and its label, are centred
			// horizontally under each other.
			val backgroundColumnPolicy = columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48)
			val backgroundKeyHash = composer.compositeKeyHashCode.hashCode()
			val backgroundLocals = composer.currentCompositionLocalMap
			val backgroundMaterialized = composer.materialize(modifier)
			// Column with the current background swatch
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			Updater<ComposeUiNode>(composer).set(backgroundColumnPolicy, ComposeUiNode.SetMeasurePolicy)
			Updater<ComposeUiNode>(composer).set(backgroundLocals, ComposeUiNode.SetResolvedCompositionLocals)
			Updater<ComposeUiNode>(composer).set(backgroundKeyHash, ComposeUiNode.SetCompositeKeyHash)
			Updater<ComposeUiNode>(composer).set(backgroundMaterialized, ComposeUiNode.SetModifier)
			val swatchSize = 44.dp
			val swatchShape = SwatchShape
			// The swatch is 44 dp and clipped to SwatchShape before its background colour is
			// applied, so the fill takes the shape. A 1 dp outlineVariant border in the same shape
			// is then added.
			val clipped = modifier.size(swatchSize).clip(swatchShape)
			val background = this.background
			val filled = clipped.background(Color(background.toULong()), RectangleShape)
			val borderWidth = 1.dp
			val bordered = filled.border(borderWidth, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).outlineVariant, swatchShape)
			// The click handler is built from viewState, background and onClick, and is rebuilt
			// when viewState or onClick changes.
			composer.startReplaceGroup(-1746271574)
			val swatchKeysChanged = composer.changed(viewState) or composer.changed(onClick)
			var onSwatchClick = composer.rememberedValue()
			if (swatchKeysChanged || onSwatchClick === empty) {
				onSwatchClick = CallbackAction(viewState, background, onClick)
				composer.updateRememberedValue(onSwatchClick)
			}
			val swatchClick = onSwatchClick as () -> Unit
			composer.endReplaceGroup()
			// clickable comes after size, so the tap target is the 44 dp swatch.
			BoxWrapper.Box(bordered.clickable(onClick = swatchClick), composer, 0)
			val backgroundLabel = StringResourceWrapper.stringResource(2131755355, composer)
			val backgroundLabelStyle = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelSmall
			val backgroundLabelColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant
			val labelTop = 2.dp
			TextWrapper.Text(
				backgroundLabel, modifier.padding(top = labelTop), backgroundLabelColor, 0L, null, null, 0L, null, 0L,
				0, false, 0, 0, backgroundLabelStyle, composer, 48, 0, 131064,
			)
			// Closes the background column. The two endNode calls further down close the picked
			// column and then the row, in that order.
			composer.endNode()
			val arrow = arrowIcon()
			val arrowTint = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).outline
			// The arrow is a direct child of the row, placed between the two swatch columns, at 18
			// dp in the outline colour.
			IconWrapper.Icon(arrow, null, modifier.size(18.dp), arrowTint, composer, 432, 0)
			val pickedColumnPolicy = columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48)
			val pickedKeyHash = composer.compositeKeyHashCode.hashCode()
			val pickedLocals = composer.currentCompositionLocalMap
			val pickedMaterialized = composer.materialize(modifier)
			// Column with the picked colour swatch
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			Updater<ComposeUiNode>(composer).set(pickedColumnPolicy, ComposeUiNode.SetMeasurePolicy)
			Updater<ComposeUiNode>(composer).set(pickedLocals, ComposeUiNode.SetResolvedCompositionLocals)
			Updater<ComposeUiNode>(composer).set(pickedKeyHash, ComposeUiNode.SetCompositeKeyHash)
			Updater<ComposeUiNode>(composer).set(pickedMaterialized, ComposeUiNode.SetModifier)
			// The picked swatch is drawn by AlphaTile from viewState, with the same size, clip and
			// border as the background swatch. It has no click handler.
			ColorPickerWrapper.AlphaTile(
				modifier.size(swatchSize).clip(swatchShape).border(borderWidth, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).outlineVariant, swatchShape),
				viewState, 0L, 0L, 0L, 0.0f, composer, 0,
			)
			val pickedLabel = StringResourceWrapper.stringResource(2131755356, composer)
			val pickedLabelStyle = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).labelSmall
			val pickedLabelColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).primary
			TextWrapper.Text(
				pickedLabel, modifier.padding(top = labelTop), pickedLabelColor, 0L, null, null, 0L, null, 0L, 0,
				false, 0, 0, pickedLabelStyle, composer, 48, 0, 131064,
			)
			composer.endNode()
			// Closes the row; the children that follow go back into the scrolling column.
			composer.endNode()
			// Uses the same group key as the photo-picker group below. Both wrap a PositionLambda
			// built from viewState and onClick, and the two differ only in the last argument: 0
			// here, 1 there.
			composer.startReplaceGroup(-1633490746)
			val hexKeysChanged = composer.changed(viewState) or composer.changed(onClick)
			var onHexChange = composer.rememberedValue()
			if (hexKeysChanged || onHexChange === empty) {
				onHexChange = PositionLambda(viewState, onClick, 0)
				composer.updateRememberedValue(onHexChange)
			}
			composer.endReplaceGroup()
			ColorHexInput(tint, onHexChange as (Any?) -> Unit, composer, 0)
			// Presets get 10 dp on the left, top and right but none at the bottom, so the gap to
			// the next row comes from the value fields' own 10 dp padding.
			val presetsModifier = modifier.padding(padding, padding, padding, zero)
			// source stays null unless bitmap is present and not recycled, so a recycled bitmap
			// hides the picker section exactly as a missing one does.
			var source: Bitmap? = null
			ColorPresetRow(viewState, presetsModifier, null, composer, 48)
			ColorValueFields(modifier.padding(padding), viewState, composer, 6)
			val bitmap = this.bitmap
			if (bitmap != null && !bitmap.isRecycled) {
				source = bitmap
			}
			// The optional section sits in its own replace group, so its presence or absence does
			// not shift the slots of the groups that follow.
			composer.startReplaceGroup(-1169849468)
			if (source != null) {
				val pickerLabel = StringResourceWrapper.stringResource(2131755240, composer)
				val pickerLabelStyle = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).bodySmall
				val pickerLabelColor = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant
				TextWrapper.Text(
					pickerLabel, modifier.padding(padding, 4.dp, padding, 6.dp), pickerLabelColor, 0L, null, null, 0L,
					null, 0L, 0, false, 0, 0, pickerLabelStyle, composer, 48, 0, 131064,
				)
				composer.startReplaceGroup(-1633490746)
				val pickKeysChanged = composer.changed(viewState) or composer.changed(onClick)
				var onPick = composer.rememberedValue()
				if (pickKeysChanged || onPick === empty) {
					onPick = PositionLambda(viewState, onClick, 1)
					composer.updateRememberedValue(onPick)
				}
				composer.endReplaceGroup()
				ShowPhotoPicker(source, onPick as (Any?) -> Unit, composer, 0)
			}
			composer.endReplaceGroup()
			// Matches the outer column's startReusableNode; every earlier start has been closed by
			// this point.
			composer.endNode()
		}
	}
}
