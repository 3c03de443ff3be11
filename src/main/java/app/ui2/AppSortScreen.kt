/*
 * Builds one column node inside the padding passed in and fills it with a search bar and then an
 * app list. invoke reads the colour, hidden, system, refreshing and query states. It remembers a
 * reference bound to the view model's setAppSortOrder, three IndexedCallback wrappers of
 * onSortChange with indexes 0, 1 and 2, and one query StateUpdater, and passes them all to
 * searchBar. appList then gets the apps, the query text and the same three flags. Each
 * startReplaceGroup is closed by endReplaceGroup and startReusableNode by endNode, so composition
 * groups stay balanced on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

import app.iconpack2.Mode
import app.main.MainViewModel2

/**
 * Instances act as content lambdas that take padding, a composer and change flags, and the
 * constructor fields carry all data and callbacks. invoke casts the hidden, system and refreshing
 * states to Boolean, so they must hold Booleans and never null.
 */
class AppSortScreen(
    @JvmField val viewModel: MainViewModel2,
    @JvmField val uiState: Mode,
    @JvmField val onSortChange: (Any?, Any?) -> Any?,
    @JvmField val apps: List<*>,
    @JvmField val listState: androidx.compose.foundation.lazy.LazyListState,
    @JvmField val onBack: () -> Any?,
    @JvmField val snackbarHost: Set<*>,
    @JvmField val onAppSelected: (Any?) -> Any?,
    @JvmField val colorState: androidx.compose.runtime.State<*>,
    @JvmField val hiddenAppsState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val systemAppsState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val refreshingState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val queryState: androidx.compose.runtime.MutableState<Any?>,
) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(innerPadding: androidx.compose.foundation.layout.PaddingValues, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bits 1 and 2 of changed describe innerPadding; when both are clear the composer is
        // asked, and dirty gets 4 if the padding changed or 2 if it did not.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // Skipping needs bit 2 and bit 16 set and bit 1 clear in dirty, and the composer must
        // allow it; for example changed 16 with unchanged padding gives dirty 18, and the whole
        // column is skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column node laid out inside the scaffold padding.
            val modifier = androidx.compose.ui.Modifier.padding(innerPadding)
            val measurePolicy = app.compose.ColumnMeasurePolicyWrapper.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into an Int by xoring its two halves: 0x0000000100000002
            // xor 0x1 gives 0x0000000100000003, whose low half, 3, is kept.
            val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused and only the updates below are applied to it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            app.compose.NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            app.compose.NodeUpdates.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only when the node is new or the remembered
            // value differs from the hash computed on this pass.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                app.compose.NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            app.compose.NodeUpdates.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            val panelWidth = panelWidthDp
            // The colour's packed bits are kept as a Long and passed straight to searchBar.
            val color = (colorState.value as androidx.compose.ui.graphics.Color).value.toLong()
            val hiddenApps = hiddenAppsState.value as Boolean
            val systemApps = systemAppsState.value as Boolean
            val refreshing = refreshingState.value as Boolean
            // hasContent is false only when the view model's item collection is empty and no
            // refresh is running; a running refresh counts as content even with no items.
            val hasContent = if ((viewModel.itemsState.value as Collection<*>).isEmpty() && !(refreshingState.value as Boolean)) {
                false
            } else {
                true
            }

            composer.startReplaceGroup(5004770)
            val viewModelChanged = composer.changedInstance(viewModel)
            var sortOrderSetter = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The bound setAppSortOrder reference is rebuilt only when the view model instance
            // changes or nothing is stored yet, so the same object reaches searchBar on each
            // recomposition.
            if (viewModelChanged || sortOrderSetter == empty) {
                val reference = viewModel::setAppSortOrder
                composer.updateRememberedValue(reference)
                sortOrderSetter = reference
            }
            composer.endReplaceGroup()
            val onSortOrderChange = sortOrderSetter as (Any?) -> Any?

            composer.startReplaceGroup(5004770)
            val sortChange = onSortChange
            val firstChanged = composer.changed(sortChange)
            var firstToggle = composer.rememberedValue()
            // The three toggles are each keyed on onSortChange alone and differ only in the index,
            // 0, 1 or 2, they are built with.
            if (firstChanged || firstToggle == empty) {
                firstToggle = IndexedCallback(0, sortChange)
                composer.updateRememberedValue(firstToggle)
            }
            val onFirstToggle = firstToggle as (Any?) -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val secondChanged = composer.changed(sortChange)
            var secondToggle = composer.rememberedValue()
            if (secondChanged || secondToggle == empty) {
                secondToggle = IndexedCallback(1, sortChange)
                composer.updateRememberedValue(secondToggle)
            }
            val onSecondToggle = secondToggle as (Any?) -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val thirdChanged = composer.changed(sortChange)
            var thirdToggle = composer.rememberedValue()
            if (thirdChanged || thirdToggle == empty) {
                thirdToggle = IndexedCallback(2, sortChange)
                composer.updateRememberedValue(thirdToggle)
            }
            val onThirdToggle = thirdToggle as (Any?) -> Any?

            var queryUpdater = composer.run { endReplaceGroup(); startReplaceGroup(5004770); rememberedValue() }
            val query = queryState
            // No input is checked here, so the query updater is created once and then kept; it
            // stays tied to the queryState seen on the first pass.
            if (queryUpdater == empty) {
                queryUpdater = StateUpdater(query, 4)
                composer.updateRememberedValue(queryUpdater)
            }
            val onQueryChange = queryUpdater as (Any?) -> Any?
            composer.endReplaceGroup()

            searchBar(
                uiState, hiddenApps, systemApps, refreshing, hasContent, color,
                onSortOrderChange, onFirstToggle, onSecondToggle, onThirdToggle, onQueryChange, composer, 0
            )

            // The query is cast to String, so queryState must hold a non-null String by the time
            // appList is called.
            val queryText = query.value as String
            val includeHidden = hiddenAppsState.value as Boolean
            val includeSystem = systemAppsState.value as Boolean
            val isRefreshing = refreshingState.value as Boolean
            appList(
                apps, queryText, uiState, includeHidden, includeSystem, isRefreshing,
                listState, onBack, snackbarHost, onAppSelected, composer, 0
            )
            // Closes the node opened by startReusableNode; it runs after appList so that both
            // searchBar and appList are emitted inside the column.
            composer.endNode()
        }
    }
}
