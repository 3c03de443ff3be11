/*
 * Composes the panes of the online icon browser from state held in SvgImportViewModel. Each pane
 * reads its list and its failure flag from the view model. It reports loading when the list is
 * null and nothing has failed. It then shows the list, nothing, or a retry message. A retry first
 * clears the failure flag, so the pane reports loading again, and then restarts the load in a
 * coroutine tied to the pane. The three wrappers with an explicit composer open a restart group
 * around one pane. When the group needs to be redrawn, it calls a ToggleContentLambda that holds
 * the same arguments, with pane index 0, 1 or 2.
 */
@file:JvmMultifileClass
@file:JvmName("PickerComposables")

package app.dialog

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import app.main.SvgImportViewModel
import app.main.loadSuggestionsCoroutine
import app.main.loadWatchList
import app.main.searchCoroutine
import app.ui2.CollectionLoadAction
import app.ui2.ItemContentFunction
import app.ui2.ItemListRenderer2
import app.ui2.PreviewLoader
import app.ui2.ResetCoroutine
import app.ui2.ThumbnailLoader
import app.ui2.ToggleContentLambda
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The online icon browser's panes (ToggleContentLambda is their restart lambda): the collections,
// the search results and the icons of the open collection. Each reports through onLoadingChange
// whether it is loading; an icon clicked becomes the view model's selectedId.

/** The Iconify collections, loaded when first shown; the service's error with a retry when they can't be had. */
fun CollectionsContent(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    // The restart group lets Compose redraw this pane on its own. updateScope gets a null-safe
    // call because endRestartGroup returns null when nothing in the pane can trigger a
    // recomposition.
    val restart = composer.startRestartGroup(-1460254720)
    (@Composable { Collections(viewModel, enabled, onLoadingChange) } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(ToggleContentLambda(viewModel, enabled, onLoadingChange, changed, 0) as (Composer, Int) -> Unit)
}

/** The icons the search in the view model's query found, each labelled with its collection's name. */
fun SearchContent(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    // Same pattern as CollectionsContent, with pane index 1 passed to ToggleContentLambda.
    val restart = composer.startRestartGroup(-1460254721)
    (@Composable { Search(viewModel, enabled, onLoadingChange) } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(ToggleContentLambda(viewModel, enabled, onLoadingChange, changed, 1) as (Composer, Int) -> Unit)
}

/** The icons of the open collection. */
fun PageListContent(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    // Same pattern, with pane index 2.
    val restart = composer.startRestartGroup(-1460254722)
    (@Composable { PageList(viewModel, enabled, onLoadingChange) } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(ToggleContentLambda(viewModel, enabled, onLoadingChange, changed, 2) as (Composer, Int) -> Unit)
}

/** One online icon: its thumbnail and [label] (its name when none is given). */
@Composable
fun PickerItem(icon: OnlineIcon, viewModel: SvgImportViewModel, enabled: Boolean, label: String? = null, onClick: () -> Unit) {
    // The tint is an input key of produceState, so switching the theme fetches the thumbnail again
    // in the new colour.
    val tint = MaterialTheme.colorScheme.onSurface
    // Starts as null, and ThumbnailLoader supplies the value later; whenever icon or tint changes,
    // the old load is cancelled and a new one starts from null.
    val thumbnail by produceState<Any?>(null, icon, tint, producer = ThumbnailLoader(viewModel, icon, tint))
    Column(
        Modifier.clickable(enabled, onClick = onClick).padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box keeps its 48dp size while nothing is loaded, and also when the loaded value is
        // not a Bitmap, so the grid cells do not jump when thumbnails arrive.
        Box(Modifier.size(48.dp)) {
            (thumbnail as? Bitmap)?.let { Image(it.asImageBitmap(), icon.displayName(), Modifier.fillMaxSize()) }
        }
        // One line, shortened with an ellipsis, so that every cell keeps the same height.
        Text(label ?: icon.displayName(), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * _bitmapState holds the collections and _isLoadingState is read here as the failure flag. When
 * the list is present it wins over the failure flag.
 */
@Composable
private fun Collections(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit) {
    // The scope lives as long as this pane, so a retry that is still running is cancelled if the
    // pane leaves the screen.
    val scope = rememberCoroutineScope()
    // The browser's first-time setup: clears it and loads the collections in the view model's scope.
    LaunchedEffect(viewModel, block = ResetCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Null means the collections are not loaded yet; each item supplies the prefix and name used
    // below.
    val collections = viewModel._bitmapState.value
    val failed = viewModel._isLoadingState.value
    // The pane is loading only while there is no list and no failure. When both are absent, the
    // when below draws nothing, and the busy state is all the user sees.
    val loading = collections == null && !failed
    // Keyed on loading, so onLoadingChange runs only when the value flips, not on every
    // recomposition.
    LaunchedEffect(loading) { onLoadingChange(loading) }
    // The position left when a collection was opened is where the list comes back.
    val listState = rememberLazyListState(viewModel.loadCounter.intValue, viewModel.retryCounter.intValue)
    // Used as the initial scroll position of a scroll state that each row's load action receives.
    val countsState = rememberScrollState(viewModel.cancelCounter.intValue)
    when {
        // loadCounter and retryCounter above are the starting first visible item and its offset,
        // because those are the two parameters of rememberLazyListState.
        collections != null -> LazyColumn(Modifier.fillMaxSize(), listState) {
            // Prefixes act as item keys and must be unique, because LazyColumn rejects repeated
            // keys.
            items(collections, key = { it.prefix }) { collection ->
                CollectionRow(collection, viewModel, enabled, remember(collection) { CollectionLoadAction(viewModel, collection, listState, countsState) })
            }
        }
        // Reached only when there is no list.
        failed -> Unavailable {
            scope.launch {
                // Clearing the flag first turns loading back on, so the pane shows busy instead of
                // the error while loadWatchList runs.
                viewModel._isLoadingState.value = false
                viewModel.loadWatchList()
            }
        }
    }
}

/**
 * Search results, with searchFailedState as the failure flag; the order of the cases decides what
 * shows.
 */
@Composable
private fun Search(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit) {
    val scope = rememberCoroutineScope()
    // Null while a search is running or before any search; an empty list means the search finished
    // with no match.
    val results = viewModel.searchResults.value
    val failed = viewModel.searchFailedState.value
    // Same rule as the collections pane: loading only while there are no results and nothing has
    // failed.
    LaunchedEffect(results == null && !failed) { onLoadingChange(results == null && !failed) }
    // Maps each collection prefix to its name, for example mdi to its full title, for the labels.
    // It is empty until the collections are loaded, and the item renderer gets the map either way.
    val labels = viewModel._bitmapState.value.orEmpty().associate { it.prefix to it.name }
    when {
        failed -> Unavailable {
            scope.launch {
                viewModel.searchFailedState.value = false
                // The query is trimmed so the retry searches the same text as a search from the
                // field.
                viewModel.searchCoroutine(viewModel.searchingQuery.value.trim())
            }
        }
        // Still searching: nothing is drawn, and the busy state shows instead.
        results == null -> {}
        results.isEmpty() -> Text(stringResource(R.string.icons_none_found), Modifier.padding(16.dp))
        else -> IconGrid(results.size, { results[it].url() }, ItemListRenderer2(results, viewModel, enabled, labels, pick(viewModel)))
    }
}

/**
 * The open collection's icons, with busy as the failure flag.
 */
@Composable
private fun PageList(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit) {
    val scope = rememberCoroutineScope()
    // With no collection open, the pane draws nothing and never reports a loading state.
    val collection = viewModel.selectedCollection.value ?: return
    val icons = viewModel.suggestionsState.value
    // Read as failure: when true and there are no icons, the retry message shows.
    val failed = viewModel.busy.value
    // Loading only while there are no icons and nothing has failed; it re-fires only when that
    // value flips.
    LaunchedEffect(icons == null && !failed) { onLoadingChange(icons == null && !failed) }
    when {
        // A loaded list wins over the failure flag.
        icons != null -> IconGrid(icons.size, { icons[it].url() }, ItemContentFunction(icons, viewModel, enabled, pick(viewModel)))
        failed -> Unavailable {
            scope.launch {
                // Clears the flag before reloading, so the pane goes back to loading for the
                // selected collection.
                viewModel.setBusy(false)
                viewModel.loadSuggestionsCoroutine(collection)
            }
        }
    }
}

/** An icon clicked becomes the picked one. */
@Composable
private fun pick(viewModel: SvgImportViewModel): (OnlineIcon) -> Unit = remember(viewModel) { { icon -> viewModel.setSelectedId(icon) } }

/**
 * Lays out count cells, keying each by key(index). The keys, here icon URLs, must be unique within
 * the grid.
 */
@Composable
private fun IconGrid(count: Int, key: (Int) -> Any, itemContent: Function4<*, *, *, *, *>) {
    // Adaptive cells give as many columns of at least 80dp as fit; for example, 360dp of width
    // gives four columns of 90dp.
    LazyVerticalGrid(GridCells.Adaptive(80.dp), Modifier.fillMaxSize()) {
        // itemContent is handed each index from 0 until count, inside the grid's item scope.
        items(count, key, itemContent = itemContent as @Composable LazyGridItemScope.(Int) -> Unit)
    }
}

/** A collection: three of its icons, its name, its size and category; opens it when clicked. */
@Composable
private fun CollectionRow(collection: IconifyCollection, viewModel: SvgImportViewModel, enabled: Boolean, onClick: () -> Unit) {
    // The whole row is one click target, and it is disabled together with the rest of the browser
    // through enabled.
    Row(
        Modifier.fillMaxWidth().clickable(enabled, onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint is a key of each preview's produceState, so a theme change reloads the samples
        // in the new colour.
        val tint = MaterialTheme.colorScheme.onSurface
        // take(3) shows up to three samples; a collection with fewer samples shows fewer boxes and
        // no placeholders.
        for (sample in collection.samples.take(3)) {
            val icon = OnlineIcon(collection.prefix, sample)
            // Each sample loads on its own through PreviewLoader, starting from null, and only a
            // Bitmap result is drawn.
            val preview by produceState<Any?>(null, icon, tint, producer = PreviewLoader(viewModel, icon, tint))
            Box(Modifier.size(24.dp)) {
                (preview as? Bitmap)?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize()) }
            }
        }
        // weight(1f) gives the text all the width left after the samples, which pushes the arrow
        // to the end.
        Column(Modifier.weight(1f).padding(start = 6.dp, end = 4.dp)) {
            Text(collection.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            // An empty category is shown as the uncategorized label instead of a blank.
            val category = collection.category.ifEmpty { stringResource(R.string.iconify_uncategorized) }
            // Built as the formatted total, then a middle dot, then the category; for example, a
            // count of 200 followed by a middle dot and the category name.
            Text(
                "${stringResource(R.string.iconify_collection_total, collection.total)} \u00b7 $category",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
                color = if (collection.category.isEmpty()) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The chevron has no content description, because the row's text already describes it.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.primary)
    }
}

/** The service could not be reached: its message and a retry. */
@Composable
private fun Unavailable(onRetry: () -> Unit) {
    // Shown where a pane's list would be; retry is left to the caller's onRetry.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.iconify_unavailable), color = MaterialTheme.colorScheme.error)
        TextButton(onRetry) { Text(stringResource(R.string.retry)) }
    }
}
