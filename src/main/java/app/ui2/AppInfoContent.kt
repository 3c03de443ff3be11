@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.presets.Preset
import app.presets.ThemeDiff

/**
 * Composable body for the app info screen; mode 0 draws the column of header, search, filters,
 * credit and grid, any other mode wraps that same body in a full-size surface.
 */
class AppInfoContent(
    val titleState: androidx.compose.runtime.MutableState<String>,
    val selectedState: androidx.compose.runtime.MutableState<ThemeDiff?>,
    val indexState: androidx.compose.runtime.MutableState<Int?>,
    val items: List<Any?>,
    val shape: G.C_2,
    val onClick: () -> Unit,
    val presetsState: androidx.compose.runtime.MutableState<List<Preset>>,
    val onPresetClick: androidx.compose.runtime.MutableState<Any?>,
    val mode: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val columnModifier = D.c_2.m(D.c_2.n(androidx.compose.ui.Modifier.fillMaxSize()))
                    val columnPolicy = app.compose.ColumnMeasurePolicyWrapper.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKey = composer.compositeKeyHashCode
                    // Folds the 64-bit compound key into an Int by xor of its high and low halves.
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Node creation must come before the setters below; a new node is built only
                    // while inserting, otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    app.compose.NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    app.compose.NodeUpdates.set(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the stored
                    // one, so an unchanged node is not touched.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    app.compose.NodeUpdates.set(composer, columnMaterialized, setModifier)

                    // Header row: icon button, title and item count
                    val headerBase = modifier.fillMaxWidth(1.0f)
                    val smallPadding = 4f
                    val largePadding = 16f
                    // Start, top and end padding are set; the trailing 8 is a default mask that
                    // leaves bottom at its default, passed here as 0.
                    val headerModifier = headerBase.padding(start = smallPadding.dp, top = smallPadding.dp, end = largePadding.dp, bottom = 0.0f.dp)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // Row children are vertically centered.
                    val headerPolicy = app.compose.RowMeasurePolicyWrapper.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val headerKey = composer.compositeKeyHashCode
                    val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    app.compose.NodeUpdates.set(composer, headerPolicy, setMeasurePolicy)
                    app.compose.NodeUpdates.set(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    app.compose.NodeUpdates.set(composer, headerMaterialized, setModifier)
                    val iconContent = AppInfoComposables.iconButtonContent
                    app.compose.IconButtonWrapper.IconButton(onClick, null, false, null, null, iconContent, composer, 1572864, 62)
                    val title = app.compose.StringResourceWrapper.stringResource(2131755334, composer)
                    val typographyLocal = androidx.compose.material3.LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleMedium
                    val colorsLocal = androidx.compose.material3.LocalColorScheme
                    val titleColor = (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onSurface
                    // Weight is fixed at 1.0, so this check never fails; the title then takes the
                    // space left after the icon and the count.
                    val weight = 1.0
                    if (!(weight > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    app.compose.TextWrapper.Text(
                        title, LayoutWeightElement(1.0f, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 0, 0, 131064
                    )
                    val items = this.items
                    // The count shows the size of the items list passed in, not a filtered subset;
                    // an empty list shows "0".
                    val count = items.size.toString()
                    val countStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
                    app.compose.TextWrapper.Text(
                        count, null, (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        countStyle, composer, 0, 0, 131066
                    )
                    composer.endNode()
                    val cellSize = PresetFilters.PopupWidth

                    val titleState = this.titleState
                    val query = titleState.value
                    val placeholder = app.compose.StringResourceWrapper.stringResource(2131755332, composer)
                    val fieldBase = modifier.fillMaxWidth(1.0f)
                    val mediumPadding = 8f
                    val fieldModifier = fieldBase.padding(horizontal = largePadding.dp, vertical = mediumPadding.dp)
                    // Each lambda below is remembered, and rebuilt only when its state object
                    // changes, so children see a stable callback across recompositions.
                    composer.startReplaceGroup(5004770)
                    val titleChanged = composer.changed(titleState)
                    var onQueryChange: Any? = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (titleChanged || onQueryChange === empty) {
                        onQueryChange = { text: String -> titleState.value = text }
                        composer.updateRememberedValue(onQueryChange)
                    }
                    val queryCallback = onQueryChange as (String) -> Unit
                    composer.endReplaceGroup()
                    CommonWidgets.InputField(query, queryCallback, fieldModifier, placeholder, null, composer, 384, 16)

                    val selectedState = this.selectedState
                    val selected = selectedState.value
                    composer.startReplaceGroup(5004770)
                    val selectedChanged = composer.changed(selectedState)
                    var onSelect: Any? = composer.rememberedValue()
                    if (selectedChanged || onSelect === empty) {
                        onSelect = { diff: ThemeDiff? -> selectedState.value = diff }
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectCallback = onSelect as (ThemeDiff?) -> Unit
                    composer.endReplaceGroup()
                    val indexState = this.indexState
                    val index = indexState.value
                    composer.startReplaceGroup(5004770)
                    val indexChanged = composer.changed(indexState)
                    var onIndexChange: Any? = composer.rememberedValue()
                    if (indexChanged || onIndexChange === empty) {
                        onIndexChange = { newIndex: Int? -> indexState.value = newIndex }
                        composer.updateRememberedValue(onIndexChange)
                    }
                    val indexCallback = onIndexChange as (Int?) -> Unit
                    composer.endReplaceGroup()
                    val presetsValue = presetsState.value
                    composer.startReplaceGroup(5004770)
                    // Keyed on the presets list value, so categories are rebuilt only when that
                    // list changes.
                    val presetsChanged = composer.changed(presetsValue)
                    var categories: Any? = composer.rememberedValue()
                    if (presetsChanged || categories === empty) {
                        val presets = presetsState.value
                        val categoryIds = presets.map { it.category.id }
                        // Category ids are gathered from every preset, then passed through two
                        // helpers before use; with no presets the list is empty.
                        categories = f5.o_2.D0(f5.o_2.m0(categoryIds))
                        composer.updateRememberedValue(categories)
                    }
                    val categoryList = categories as List<*>
                    composer.endReplaceGroup()
                    PresetFilters.FilterSection(selected, selectCallback, index, indexCallback, categoryList, composer, 0)

                    // Credit row
                    val creditRowModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = largePadding.dp, vertical = mediumPadding.dp)
                    // Credit label and link are spaced 8 apart and vertically centered.
                    val creditRowPolicy = app.compose.RowMeasurePolicyWrapper.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(mediumPadding.dp), centerVertically, composer, 54)
                    val creditRowKey = composer.compositeKeyHashCode
                    val creditRowHash = (creditRowKey xor (creditRowKey ushr 32)).toInt()
                    val creditRowLocals = composer.currentCompositionLocalMap
                    val creditRowMaterialized = composer.materialize(creditRowModifier)
                    val creditConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(creditConstructor)
                    } else {
                        composer.useNode()
                    }
                    app.compose.NodeUpdates.set(composer, creditRowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.compose.NodeUpdates.set(composer, creditRowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val creditSetKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != creditRowHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(creditRowHash, composer, creditRowHash, creditSetKeyHash)
                    }
                    app.compose.NodeUpdates.set(composer, creditRowMaterialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val credit = app.compose.StringResourceWrapper.stringResource(2131755329, composer)
                    val typography = androidx.compose.material3.LocalTypography
                    val creditStyle = (composer.consume(typography) as androidx.compose.material3.Typography).labelMedium
                    val colors = androidx.compose.material3.LocalColorScheme
                    app.compose.TextWrapper.Text(
                        credit, null, (composer.consume(colors) as androidx.compose.material3.ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        creditStyle, composer, 0, 0, 131066
                    )
                    CommonWidgets.LinkText(app.compose.StringResourceWrapper.stringResource(2131755330, composer), "https://github.com/Ghosh/uiGradients", null, composer, 48, 4)
                    composer.endNode()
                    app.compose.HorizontalDividerWrapper.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    // The empty message sits in its own group so it can appear and disappear
                    // without shifting the slots of the grid after it.
                    composer.startReplaceGroup(-145919621)
                    // Only an empty items list shows the message; the grid below is still laid
                    // out, just with nothing in it.
                    if (items.isEmpty()) {
                        val emptyText = app.compose.StringResourceWrapper.stringResource(2131755331, composer)
                        val emptyStyle = (composer.consume(typography) as androidx.compose.material3.Typography).bodyMedium
                        val emptyColor = (composer.consume(colors) as androidx.compose.material3.ColorScheme).onSurfaceVariant
                        app.compose.TextWrapper.Text(
                            emptyText, modifier.padding(largePadding.dp), emptyColor, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 48, 0, 131064
                        )
                    }
                    composer.endReplaceGroup()

                    // Preset grid
                    val cells = G.a_2(PresetFilters.PopupWidth)
                    val contentPadding = androidx.compose.foundation.layout.PaddingValuesImpl(largePadding, largePadding, largePadding, largePadding)
                    val gridSpacing = 12f
                    val rowSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(gridSpacing.dp)
                    val columnSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(gridSpacing.dp)
                    if (!(weight > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 lets the grid fill the height left below the fixed rows above it.
                    val gridBase = LayoutWeightElement(1.0f, true).fillMaxWidth(1.0f)
                    val gridState = this.shape
                    val gridModifier = a.a_2.J(gridBase, gridState, 0, composer, 0, 6)
                    composer.startReplaceGroup(-1633490746)
                    // Keyed on the items instance, so the grid content lambda is rebuilt only when
                    // the list changes.
                    val itemsChanged = composer.changedInstance(items)
                    var gridContent: Any? = composer.rememberedValue()
                    if (itemsChanged || gridContent === empty) {
                        gridContent = PresetGridContent(items, this.onPresetClick, 0)
                        composer.updateRememberedValue(gridContent)
                    }
                    val content = gridContent as (Any?) -> Any?
                    composer.endReplaceGroup()
                    P2.B_2.m(
                        cells, gridModifier, gridState, contentPadding, columnSpacing, rowSpacing, null, false, null,
                        content, composer, 1772544, 912
                    )
                    composer.endNode()
                }
                return unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Hands every field on to a new mode-0 instance, which draws the column inside
                    // this surface.
                    val fill: FillElement = androidx.compose.ui.Modifier.fillMaxSize()
                    val background = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).surfaceContainerLow
                    app.compose.SurfaceWrapper.Surface(
                        fill, null, background, 0L, 0.0f, 0.0f, null,
                        app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(
                            311526515,
                            AppInfoContent(titleState, selectedState, indexState, items, shape, onClick, presetsState, onPresetClick, 0),
                            composer
                        ),
                        composer, 12582918, 122
                    )
                }
                return unit
            }
        }
    }
}
