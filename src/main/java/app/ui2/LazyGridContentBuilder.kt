/*
 * Builds the contents of a lazy grid from four item lists, in the fixed order primary, custom,
 * existing, empty. Each non-empty list adds a header item followed by one grid item per element.
 * When all four lists are empty, only a single placeholder item is added. Every section is handed
 * the same selection, layout, expanded and search state objects.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import composition.ComposableLambda
import app.iconify.SwitchFunction
import lists.IndexedListFunction
import state.PickerStateHolder
import app.main.GlobalOptionsViewModel
import java.util.ArrayList

/**
 * Stores references to the lists rather than copies, so their contents when invoke runs decide
 * which sections appear.
 */
internal class LazyGridContentBuilder(
    private val primaryItems: ArrayList<Any?>,
    private val customItems: ArrayList<Any?>,
    private val existingItems: ArrayList<Any?>,
    private val emptyItems: ArrayList<Any?>,
    private val selection: SettingsState,
    private val layout: GlobalOptionsViewModel,
    private val expandedState: MutableState<Any?>,
    private val expandedFlag: PickerStateHolder,
    private val searchState: MutableState<Any?>,
    private val searchFlag: PickerStateHolder,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // The placeholder appears only when every list is empty, so it and the section headers are
        // never shown together.
        if (primaryItems.isEmpty() && customItems.isEmpty() && existingItems.isEmpty() && emptyItems.isEmpty()) {
            scope.item(key = "noIcons", span = SwitchFunction(25), content = IconGridSingletons.noIconsContent)
        }
        // Header keys are fixed strings and must stay distinct across the whole grid, because a
        // lazy grid rejects duplicate keys.
        if (!primaryItems.isEmpty()) {
            scope.item(
                key = "genHeader",
                span = SwitchFunction(26),
                content = ComposableLambda(GridHeaderLambda(primaryItems, selection, 2), true, 739593795),
            )
            // Count is the list size, and keys, content type and item content all index into
            // primaryItems, so the three stay aligned item by item.
            val keySelector = SwitchFunction(27)
            scope.items(
                count = primaryItems.size,
                key = IndexedListFunction(9, keySelector, primaryItems),
                contentType = GridKeyLambda(2, primaryItems),
                itemContent = ComposableLambda(
                    GridItemLambda(primaryItems, selection, layout, expandedState, expandedFlag, searchState, 2),
                    true,
                    -1117249557,
                ),
            )
        }
        // This section repeats the primary layout with its own header key, selector and numeric
        // arguments; each of those numbers is paired with its list.
        if (!customItems.isEmpty()) {
            scope.item(
                key = "customHeader",
                span = SwitchFunction(28),
                content = ComposableLambda(GridHeaderLambda(customItems, selection, 3), true, 654784324),
            )
            val keySelector = SwitchFunction(29)
            scope.items(
                count = customItems.size,
                key = IndexedListFunction(10, keySelector, customItems),
                contentType = GridKeyLambda(3, customItems),
                itemContent = ComposableLambda(
                    GridItemLambda(customItems, selection, layout, expandedState, expandedFlag, searchState, 0),
                    true,
                    -1117249557,
                ),
            )
        }
        if (!existingItems.isEmpty()) {
            scope.item(
                key = "existingHeader",
                span = GridSpanLambda(0),
                content = ComposableLambda(GridHeaderLambda(existingItems, selection, 0), true, 569974853),
            )
            // From this section on, spans and key selectors come from GridSpanLambda rather than
            // SwitchFunction.
            val keySelector = GridSpanLambda(1)
            scope.items(
                count = existingItems.size,
                key = IndexedListFunction(7, keySelector, existingItems),
                contentType = GridKeyLambda(0, existingItems),
                itemContent = ComposableLambda(
                    GridItemLambda(existingItems, selection, layout, expandedState, expandedFlag, searchState, 1),
                    true,
                    -1117249557,
                ),
            )
        }
        // This section differs from the others: its items are drawn by GridRowLambda, which also
        // receives searchFlag and is given no selection.
        if (!emptyItems.isEmpty()) {
            scope.item(
                key = "emptyHeader",
                span = GridSpanLambda(2),
                content = ComposableLambda(GridHeaderLambda(emptyItems, selection, 1), true, 485165382),
            )
            val keySelector = GridSpanLambda(3)
            scope.items(
                count = emptyItems.size,
                key = IndexedListFunction(8, keySelector, emptyItems),
                contentType = GridKeyLambda(1, emptyItems),
                itemContent = ComposableLambda(
                    GridRowLambda(emptyItems, layout, expandedState, searchFlag, expandedFlag, searchState),
                    true,
                    -1117249557,
                ),
            )
        }
    }
}
