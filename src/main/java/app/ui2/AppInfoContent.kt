/*
 * Builds a screen of presets as a composable function object. An instance with mode 0 emits a
 * column holding a header row with a button, title and item count, then a search field, a filter
 * section, a credit row, an optional empty message and a lazy grid of the items. Any other mode
 * wraps a fresh mode-0 copy of itself in a full-size surface. The title, selection and index
 * states are written back through lambdas remembered per state object, and the category list and
 * grid content are rebuilt only when their inputs change.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.presets.Preset
import app.presets.ThemeDiff

class AppInfoContent(
    val titleState: h0.a0<String>,
    val selectedState: h0.a0<ThemeDiff?>,
    val indexState: h0.a0<Int?>,
    val items: List<Any?>,
    val shape: G.C_2,
    val onClick: () -> Unit,
    val presetsState: h0.a0<List<Preset>>,
    val onPresetClick: h0.a0<Any?>,
    val mode: Int
) : (Any?, Any?) -> Any? {

    /**
     * In both branches p1 must be an h0.s_2 and p2 a Number; any other types fail at the casts
     * with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Only mode 0 draws content directly; every other value takes the wrapping branch, which
        // builds a mode-0 instance, so nesting stops after one level.
        when (mode) {
            0 -> {
                val composer = p1 as h0.s_2
                // Nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    val modifier = t0.o_2.a
                    // Starts from the fill modifier and passes it through D.c_2.n and then D.c_2.m
                    // before it is materialized below.
                    val columnModifier = D.c_2.m(D.c_2.n(androidx.compose.foundation.layout.d_2.c))
                    val columnPolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
                    val columnKey = composer.T
                    // Folds the high 32 bits of the key into the low ones before truncating: a key
                    // of 0x1_00000002 becomes 0x1_00000003, which toInt cuts to 3.
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = t0.a_2.c(composer, columnModifier)
                    val constructor = T0.j_2.b
                    // The node is made through composer.k(constructor) only when composer.S is
                    // true, otherwise composer.p0() runs. The measure policy, locals, key hash and
                    // modifier are then written in this order, and each row below repeats the same
                    // sequence.
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = T0.j_2.f
                    h0.b_2.G(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = T0.j_2.e
                    h0.b_2.G(composer, columnLocals, setLocals)
                    val setKeyHash = T0.j_2.g
                    // The key hash is written only when a node is being inserted or when the value
                    // from composer.P() differs from the current hash, so an unchanged key costs
                    // no write.
                    if (composer.S || composer.P() != columnHash) {
                        j3.q0_2.y(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = T0.j_2.d
                    h0.b_2.G(composer, columnMaterialized, setModifier)

                    // Header row: icon button, title and item count
                    val headerBase = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val smallPadding = 4f
                    val largePadding = 16f
                    val headerModifier = androidx.compose.foundation.layout.a_2.r(headerBase, smallPadding, smallPadding, largePadding, 0.0f, 8)
                    val centerVertically = t0.c_2.y
                    val headerPolicy = D.p0_2.a(D.h_2.a, centerVertically, composer, 48)
                    val headerKey = composer.T
                    val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                    val headerLocals = composer.l()
                    val headerMaterialized = t0.a_2.c(composer, headerModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, headerPolicy, setMeasurePolicy)
                    h0.b_2.G(composer, headerLocals, setLocals)
                    if (composer.S || composer.P() != headerHash) {
                        j3.q0_2.y(headerHash, composer, headerHash, setKeyHash)
                    }
                    h0.b_2.G(composer, headerMaterialized, setModifier)
                    val iconContent = AppInfoComposables.iconButtonContent
                    // onClick comes straight from the constructor and is paired with the shared
                    // iconButtonContent, so this button only forwards to that callback.
                    c0.l0_2.j(onClick, null, false, null, null, iconContent, composer, 1572864, 62)
                    val title = Z.g_2.K(2131755334, composer)
                    val typographyLocal = app.ui3.W5_2.a
                    val titleStyle = (composer.j(typographyLocal) as app.ui3.V5_2).h
                    val colorsLocal = c0.k0_2.a
                    val titleColor = (composer.j(colorsLocal) as c0.j0_2).q
                    val weight = 1.0
                    if (!(weight > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title gets a LayoutWeightElement of 1.0f with fill true, so it takes the
                    // width left after the button and the count text.
                    c0.v5_2.b(
                        title, LayoutWeightElement(1.0f, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 0, 0, 131064
                    )
                    val items = this.items
                    // The count is the raw size of items: 7 items show "7" and an empty list shows
                    // "0".
                    val count = items.size.toString()
                    val countStyle = (composer.j(typographyLocal) as app.ui3.V5_2).l
                    c0.v5_2.b(
                        count, null, (composer.j(colorsLocal) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        countStyle, composer, 0, 0, 131066
                    )
                    composer.p(true)
                    val cellSize = PresetFilters.PopupWidth

                    val titleState = this.titleState
                    val query = titleState.value
                    val placeholder = Z.g_2.K(2131755332, composer)
                    val fieldBase = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val mediumPadding = 8f
                    val fieldModifier = androidx.compose.foundation.layout.a_2.o(fieldBase, largePadding, mediumPadding)
                    // Each remembered callback below follows one pattern. The slot from
                    // composer.P() is kept unless composer.f reports the state object changed or
                    // the slot still holds the sentinel h0.m_2.a; only then is a new lambda built
                    // and passed to composer.m0.
                    composer.b0(5004770)
                    val titleChanged = composer.f(titleState)
                    var onQueryChange: Any? = composer.P()
                    val empty = h0.m_2.a
                    if (titleChanged || onQueryChange === empty) {
                        // The lambda closes over the state object, not over query, so each edit
                        // writes the newest text into titleState.
                        onQueryChange = { text: String -> titleState.value = text }
                        composer.m0(onQueryChange)
                    }
                    val queryCallback = onQueryChange as (String) -> Unit
                    composer.p(false)
                    // The field shows titleState's current value, so the text on screen and the
                    // stored title are the same value on every recomposition.
                    CommonWidgets.InputField(query, queryCallback, fieldModifier, placeholder, null, composer, 384, 16)

                    val selectedState = this.selectedState
                    val selected = selectedState.value
                    composer.b0(5004770)
                    val selectedChanged = composer.f(selectedState)
                    var onSelect: Any? = composer.P()
                    if (selectedChanged || onSelect === empty) {
                        // Passing null clears the selection, because the state holds a nullable
                        // ThemeDiff.
                        onSelect = { diff: ThemeDiff? -> selectedState.value = diff }
                        composer.m0(onSelect)
                    }
                    val selectCallback = onSelect as (ThemeDiff?) -> Unit
                    composer.p(false)
                    val indexState = this.indexState
                    val index = indexState.value
                    composer.b0(5004770)
                    val indexChanged = composer.f(indexState)
                    var onIndexChange: Any? = composer.P()
                    if (indexChanged || onIndexChange === empty) {
                        onIndexChange = { newIndex: Int? -> indexState.value = newIndex }
                        composer.m0(onIndexChange)
                    }
                    val indexCallback = onIndexChange as (Int?) -> Unit
                    composer.p(false)
                    // Unlike the callbacks above, this cache is keyed on the list value itself, so
                    // assigning a new list to presetsState.value rebuilds the categories.
                    val presetsValue = presetsState.value
                    composer.b0(5004770)
                    val presetsChanged = composer.f(presetsValue)
                    var categories: Any? = composer.P()
                    if (presetsChanged || categories === empty) {
                        val presets = presetsState.value
                        // Takes one id per preset, so presets that share a category contribute the
                        // same id more than once to the list handed to f5.o_2.m0. An empty preset
                        // list gives an empty list.
                        val categoryIds = presets.map { it.category.id }
                        categories = f5.o_2.D0(f5.o_2.m0(categoryIds))
                        composer.m0(categories)
                    }
                    val categoryList = categories as List<*>
                    composer.p(false)
                    // FilterSection receives both the current values and their setters, so it can
                    // change the selection and index without holding the states itself.
                    PresetFilters.FilterSection(selected, selectCallback, index, indexCallback, categoryList, composer, 0)

                    // Credit row
                    val creditRowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), largePadding, mediumPadding
                    )
                    // Passes D.h_2.g(mediumPadding) where the header passed D.h_2.a, and uses the
                    // same centerVertically alignment.
                    val creditRowPolicy = D.p0_2.a(D.h_2.g(mediumPadding), centerVertically, composer, 54)
                    val creditRowKey = composer.T
                    val creditRowHash = (creditRowKey xor (creditRowKey ushr 32)).toInt()
                    val creditRowLocals = composer.l()
                    val creditRowMaterialized = t0.a_2.c(composer, creditRowModifier)
                    val creditConstructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(creditConstructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, creditRowPolicy, T0.j_2.f)
                    h0.b_2.G(composer, creditRowLocals, T0.j_2.e)
                    val creditSetKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != creditRowHash) {
                        j3.q0_2.y(creditRowHash, composer, creditRowHash, creditSetKeyHash)
                    }
                    h0.b_2.G(composer, creditRowMaterialized, T0.j_2.d)
                    val credit = Z.g_2.K(2131755329, composer)
                    val typography = app.ui3.W5_2.a
                    val creditStyle = (composer.j(typography) as app.ui3.V5_2).n
                    val colors = c0.k0_2.a
                    c0.v5_2.b(
                        credit, null, (composer.j(colors) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        creditStyle, composer, 0, 0, 131066
                    )
                    // The link label comes from a string resource, while its target is fixed in
                    // code.
                    CommonWidgets.LinkText(Z.g_2.K(2131755330, composer), "https://github.com/Ghosh/uiGradients", null, composer, 48, 4)
                    composer.p(true)
                    c0.l0_2.i(null, 0.0f, 0L, composer, 0, 7)
                    composer.b0(-145919621)
                    // The message appears only when items is empty. The grid below is still
                    // emitted, just with no cells.
                    if (items.isEmpty()) {
                        val emptyText = Z.g_2.K(2131755331, composer)
                        val emptyStyle = (composer.j(typography) as app.ui3.V5_2).k
                        val emptyColor = (composer.j(colors) as c0.j0_2).s
                        c0.v5_2.b(
                            emptyText, androidx.compose.foundation.layout.a_2.n(modifier, largePadding), emptyColor, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 48, 0, 131064
                        )
                    }
                    composer.p(false)

                    // Preset grid
                    val cells = G.a_2(PresetFilters.PopupWidth)
                    // Uses 16 on all four sides, and 12 between both rows and columns.
                    val contentPadding = D.l0_2(largePadding, largePadding, largePadding, largePadding)
                    val gridSpacing = 12f
                    val rowSpacing = D.h_2.g(gridSpacing)
                    val columnSpacing = D.h_2.g(gridSpacing)
                    if (!(weight > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The grid takes weight 1.0f with fill, so it gets the height left below the
                    // header, field, filters and credit row.
                    val gridBase = androidx.compose.foundation.layout.d_2.e(LayoutWeightElement(1.0f, true), 1.0f)
                    val gridState = this.shape
                    val gridModifier = a.a_2.J(gridBase, gridState, 0, composer, 0, 6)
                    composer.b0(-1633490746)
                    // This comparison uses composer.h on items. The onPresetClick state object is
                    // captured as it is and is not part of the check.
                    val itemsChanged = composer.h(items)
                    var gridContent: Any? = composer.P()
                    if (itemsChanged || gridContent === empty) {
                        gridContent = PresetGridContent(items, this.onPresetClick, 0)
                        composer.m0(gridContent)
                    }
                    val content = gridContent as (Any?) -> Any?
                    composer.p(false)
                    P2.B_2.m(
                        cells, gridModifier, gridState, contentPadding, columnSpacing, rowSpacing, null, false, null,
                        content, composer, 1772544, 912
                    )
                    composer.p(true)
                }
                return unit
            }
            else -> {
                val composer = p1 as h0.s_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // Uses the same fill modifier as the column, so the surface takes the whole
                    // space.
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val background = (composer.j(c0.k0_2.a) as c0.j0_2).I
                    // The inner content is a new AppInfoContent with mode 0 that shares every
                    // field, wrapped by p0.i_2.d under its own key. This outer instance draws only
                    // the surface, and the wrapped one draws the page.
                    c0.e5_2.a(
                        fill, null, background, 0L, 0.0f, 0.0f, null,
                        p0.i_2.d(
                            311526515,
                            AppInfoContent(titleState, selectedState, indexState, items, shape, onClick, presetsState, onPresetClick, 0),
                            composer
                        ),
                        composer, 12582918, 122
                    )
                }
                // Returns Unit in both branches, including when the body is skipped.
                return unit
            }
        }
    }
}
