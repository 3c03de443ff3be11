package app.ui2

import app.iconpack2.Mode
import app.main.MainViewModel2

class AppSortScreen(
    @JvmField val viewModel: MainViewModel2,
    @JvmField val uiState: Mode,
    @JvmField val onSortChange: (Any?, Any?) -> Any?,
    @JvmField val apps: List<*>,
    @JvmField val listState: G.C_2,
    @JvmField val onBack: () -> Any?,
    @JvmField val snackbarHost: g5.h_2,
    @JvmField val onAppSelected: (Any?) -> Any?,
    @JvmField val colorState: h0.Y0_2,
    @JvmField val hiddenAppsState: h0.a0,
    @JvmField val systemAppsState: h0.a0,
    @JvmField val refreshingState: h0.a0,
    @JvmField val queryState: h0.a0,
) : (D.k0_2, h0.s_2, Int) -> Unit {
    override fun invoke(innerPadding: D.k0_2, composer: h0.s_2, changed: Int) {
        // When the caller has not marked whether innerPadding changed (bits 0b110 clear), it asks
        // the composer instead. The result is 4 for changed and 2 for unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed
        // The whole body is skipped only when the padding is unchanged and the composer allows
        // skipping.
        if ((dirty and 0x13) == 18 && composer.E()) {
            composer.V()
        } else {
            // Column node laid out inside the scaffold padding.
            val modifier = androidx.compose.foundation.layout.a_2.m(t0.o_2.a, innerPadding)
            val measurePolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
            val keyHash = composer.T
            // Folds the 64-bit group key into an Int by xoring its high and low halves.
            val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = t0.a_2.c(composer, modifier)
            val nodeFactory = T0.j_2.b
            composer.f0()
            // A new node is created only while inserting. Otherwise the existing node is reused.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            h0.b_2.G(composer, measurePolicy, T0.j_2.f)
            h0.b_2.G(composer, localMap, T0.j_2.e)
            val setKeyHash = T0.j_2.g
            // The key hash is written only on insertion or when it differs from the stored one,
            // which avoids a redundant update.
            if (composer.S || composer.P() != compoundKeyHash) {
                j3.q0_2.y(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            h0.b_2.G(composer, materialized, T0.j_2.d)

            val panelWidth = panelWidthDp
            val color = (colorState.value as A0.x_2).a
            val hiddenApps = hiddenAppsState.value as Boolean
            val systemApps = systemAppsState.value as Boolean
            val refreshing = refreshingState.value as Boolean
            // Content counts as absent only when the item list is empty and no refresh is running,
            // so a refresh keeps the list area shown.
            val hasContent = if ((viewModel.itemsState.s() as Collection<*>).isEmpty() && !(refreshingState.value as Boolean)) {
                false
            } else {
                true
            }

            composer.b0(5004770)
            val viewModelChanged = composer.h(viewModel)
            var sortOrderSetter = composer.P()
            val empty = h0.m_2.a
            // The remembered setAppSortOrder reference is rebuilt only when the view model changes
            // or the slot is still empty.
            if (viewModelChanged || sortOrderSetter == empty) {
                val reference = B5.m0_2(
                    1, viewModel, MainViewModel2::class.java, "setAppSortOrder",
                    "setAppSortOrder(Ldev/sytaTia/zalmeren/data/AppSortOrder;)V", 0, 11
                )
                composer.m0(reference)
                sortOrderSetter = reference
            }
            composer.p(false)
            val onSortOrderChange = sortOrderSetter as (Any?) -> Any?

            composer.b0(5004770)
            val sortChange = onSortChange
            val firstChanged = composer.f(sortChange)
            var firstToggle = composer.P()
            if (firstChanged || firstToggle == empty) {
                // The indices 0, 1 and 2 tell apart the three toggles, which all forward to the
                // same onSortChange. Each toggle is recreated only when onSortChange changes.
                firstToggle = IndexedCallback(0, sortChange)
                composer.m0(firstToggle)
            }
            val onFirstToggle = firstToggle as (Any?) -> Any?
            composer.p(false)

            composer.b0(5004770)
            val secondChanged = composer.f(sortChange)
            var secondToggle = composer.P()
            if (secondChanged || secondToggle == empty) {
                secondToggle = IndexedCallback(1, sortChange)
                composer.m0(secondToggle)
            }
            val onSecondToggle = secondToggle as (Any?) -> Any?
            composer.p(false)

            composer.b0(5004770)
            val thirdChanged = composer.f(sortChange)
            var thirdToggle = composer.P()
            if (thirdChanged || thirdToggle == empty) {
                thirdToggle = IndexedCallback(2, sortChange)
                composer.m0(thirdToggle)
            }
            val onThirdToggle = thirdToggle as (Any?) -> Any?

            var queryUpdater = T6.n_2.o(5004770, composer, false)
            val query = queryState
            // The query updater is not keyed on anything, so it is created once and reused for the
            // lifetime of this slot.
            if (queryUpdater == empty) {
                queryUpdater = StateUpdater(query, 4)
                composer.m0(queryUpdater)
            }
            val onQueryChange = queryUpdater as (Any?) -> Any?
            composer.p(false)

            searchBar(
                uiState, hiddenApps, systemApps, refreshing, hasContent, color,
                onSortOrderChange, onFirstToggle, onSecondToggle, onThirdToggle, onQueryChange, composer, 0
            )

            // State is re-read after the search bar so the list sees the same values the bar was
            // given in this pass.
            val queryText = query.value as String
            val includeHidden = hiddenAppsState.value as Boolean
            val includeSystem = systemAppsState.value as Boolean
            val isRefreshing = refreshingState.value as Boolean
            appList(
                apps, queryText, uiState, includeHidden, includeSystem, isRefreshing,
                listState, onBack, snackbarHost, onAppSelected, composer, 0
            )
            // Ends the column node group opened above; it must pair with f0().
            composer.p(true)
        }
    }
}
