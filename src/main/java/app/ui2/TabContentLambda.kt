/*
 * Builds the animated body of a tabbed screen inside a scaffold. Given the scaffold's padding, it
 * runs AnimatedContent keyed on the selected tab index and hands the padding, followed by every
 * captured value, to TabContentBody as the per-tab content. The class itself reads only
 * selectedTab. All other fields are held just to be forwarded in one call, and the State objects
 * among them pass as holders rather than current values, so the body reads them live.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.launcher.AppInfo
import app.model.IconPack
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are forwarded positionally in exactly this order. Many share the type MutableState<Any?>,
 * so swapping two of them here or in the call below would still compile but route the wrong state
 * into the body.
 */
class TabContentLambda(
    val selectedTab: IntState,
    val tabs: List<*>,
    val packs: IconPack,
    val gridState: F.E_2,
    val filterState: G.C_2,
    val iconSource: AppInfo,
    val sortOrder: MutableState<Any?>,
    val navBar: PickerStateHolder,
    val onBack: () -> Unit,
    val query: MutableState<String>,
    val iconFilter: MutableState<Any?>,
    val packFilter: MutableState<Any?>,
    val iconSortState: MutableState<Any?>,
    val packSortState: MutableState<Any?>,
    val visibleFlag: Boolean,
    val expandedFlag: Boolean,
    val searchState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val itemList: List<*>,
    val pageState: IntState,
    val headerState: MutableState<Any?>,
    val footerState: MutableState<Any?>,
    val scrollState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
    val onItemClick: (Any?, Any?) -> Unit,
    val showHeader: Boolean,
    val sourcePacks: IconPack,
    val themeState: app.ui3.L4_2,
    val packLoader: PackLoader,
    val onTabChange: (Any?) -> Unit,
    val scaffoldHost: ScaffoldHost,
    val placeholderBitmap: Bitmap?,
    val imageLoader: PresetState,
    val pickState: MutableState<Any?>,
    val pickedState: MutableState<Any?>,
    val toastHost: ToastHost,
    val title: String,
    val scope: CoroutineScope,
    val context: Context,
    val tag: String,
    val resources: VectorStateHolder,
    val onSelect: (Any?) -> Unit,
    val menuState: MutableState<Any?>,
    val gridSize: MutableState<Any?>,
    val columnState: MutableState<Any?>,
    val rowState: MutableState<Any?>,
    val dragState: MutableState<Any?>,
    val paddingState: MutableState<Any?>,
    val animState: MutableState<Any?>,
    val sheetState: MutableState<Any?>,
    val emptyState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val focusRequester: h0.Y0_2,
    val refreshState: IntState,
    val busyState: MutableState<Any?>,
    val retryState: MutableState<Any?>,
    val showFooter: Boolean,
) : @Composable (PaddingValues) -> Unit {

    // headerPadding is not applied here; it is passed on as TabContentBody's first argument.
    @Composable
    override fun invoke(headerPadding: PaddingValues) {
        // When selectedTab's value changes, a transition starts during which AnimatedContent runs
        // the content for both the old and the new index. The spec is remembered so one
        // GridSpanLambda(8) instance is reused across recompositions, and the label only names the
        // animation in tooling.
        AnimatedContent(
            targetState = selectedTab.value,
            transitionSpec = remember { GridSpanLambda(8) },
            label = "tabContent",
            content = TabContentBody(
                headerPadding,
                tabs,
                packs,
                gridState,
                filterState,
                iconSource,
                sortOrder,
                navBar,
                onBack,
                query,
                iconFilter,
                packFilter,
                iconSortState,
                packSortState,
                visibleFlag,
                expandedFlag,
                searchState,
                selectionState,
                loadingState,
                itemList,
                pageState,
                headerState,
                footerState,
                scrollState,
                dialogState,
                onItemClick,
                showHeader,
                sourcePacks,
                themeState,
                packLoader,
                onTabChange,
                scaffoldHost,
                placeholderBitmap,
                imageLoader,
                pickState,
                pickedState,
                toastHost,
                title,
                scope,
                context,
                tag,
                resources,
                onSelect,
                menuState,
                gridSize,
                columnState,
                rowState,
                dragState,
                paddingState,
                animState,
                sheetState,
                emptyState,
                errorState,
                focusRequester,
                refreshState,
                busyState,
                retryState,
                showFooter,
            ),
        )
    }
}
