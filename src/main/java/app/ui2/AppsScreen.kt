/*
 * Builds the launcher's app list screen with Compose. AppListScreen reads the view model's apps
 * and sort order, keeps the search text and three filter flags, and hands them to AppSortScreen.
 * searchBar, sortFilterMenu, appList and renderItem each cast a composable lambda to (Composer,
 * Int) -> Unit and call it at once with the caller's composer, so they compose inline where they
 * are called. Row taps and long presses reach AppListScreen through two composition locals rather
 * than parameters. A tapped app replaces the list with its icon screen until the close callback
 * clears openedApp, and a long-pressed app opens AppOptionsSheet.
 */
package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.iconpack2.Mode
import app.launcher.AppInfo
import app.main.MainViewModel2
import app.main.SuggestionViewModel
import app.main.WatchRulesDialog
import app.preview.ImageIcon
import dev.sytaTia.zalmeren.MainActivity

/** Sets a menu's open flag or a filter flag. */
fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

/** Width of a side panel, in dp. */
@JvmField
val panelWidthDp = 360f

/**
 * The main screen's app list: [AppSortScreen] with the states it is handed (search text, the three
 * filters, the highlight colour) on the view model's apps and stored order.
 */
@Composable
fun AppListScreen(viewModel: MainViewModel2, padding: PaddingValues) {
    // collectAsState recomposes this screen each time the flow emits a new app list; the sort
    // order on the next line works the same way.
    val apps by viewModel.applicationsFlow.collectAsState()
    val mode by viewModel.appSortOrder.collectAsState()
    // Search text starts empty. It is remembered but not saved, so it resets once AppListScreen
    // leaves composition.
    val query = remember { mutableStateOf<Any?>("") }
    // The three filter flags all start off. onFilterChange writes one by its index, so index 0, 1
    // and 2 must match filters[0], filters[1] and filters[2] as they are passed below.
    val filters = remember { List(3) { mutableStateOf<Any?>(false) } }
    // rememberUpdatedState keeps one State object while its value follows theme changes, so
    // whatever reads it sees the current primary colour.
    val color = rememberUpdatedState(MaterialTheme.colorScheme.primary)
    val listState = rememberLazyListState()
    // The lambda is built once. Its index must be an Int from 0 to 2; any other value throws.
    val onFilterChange: (Any?, Any?) -> Any? = remember { { index, value -> filters[index as Int].value = value } }
    // The app whose icon screen is open, in place of the list; a tap on a row opens it.
    val opened = viewModel.openedApp
    // query, filters and listState are remembered above this early return, so they stay in
    // composition while the icon screen shows. The list comes back with its search, filters and
    // scroll position.
    val open = opened.value
    if (open != null) {
        Box(Modifier.padding(padding)) { AppIconScreen(open) { opened.value = null } }
        return
    }
    // Any value that is not an AppInfo throws here.
    val onAppSelected: (Any?) -> Any? = remember { { app -> opened.value = app as AppInfo } }
    // A long press on a row opens the app's options (ModalSheetContent) in a bottom sheet.
    val options = remember { mutableStateOf<AppInfo?>(null) }
    // The sheet is composed ahead of the list, and its dismiss callback sets the state back to
    // null, which removes it.
    options.value?.let { AppOptionsSheet(viewModel, it) { options.value = null } }
    // Rows read these two locals in renderItem, so a tap or a long press reaches the callbacks
    // here without being passed through AppSortScreen.
    CompositionLocalProvider(LocalAppSelected provides onAppSelected, LocalAppOptions provides { options.value = it }) {
        // Reading itemsState.value here makes AppListScreen recompose when it changes. The empty
        // lambda is the back action, and the result is called at once with the current composer
        // and a changed mask of 0.
        AppSortScreen(
            viewModel, mode, onFilterChange, apps, listState, {}, viewModel.itemsState.value, onAppSelected, color,
            filters[0], filters[1], filters[2], query
        ).invoke(padding, currentComposer, 0)
    }
}

/** What a tap on an app's row does (AppListScreen opens the app's icon screen). */
val LocalAppSelected = staticCompositionLocalOf<(Any?) -> Any?> { {} }

/** What a long press on an app's row does (AppListScreen opens the app's options). */
val LocalAppOptions = staticCompositionLocalOf<(AppInfo) -> Unit> { {} }

/**
 * An app's options in a bottom sheet: the first commit's ModalSheetContent, on the watch rule that
 * targets the app (if any) and the suggestions' view model; a watched app's rule opens in the
 * watched icons dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppOptionsSheet(viewModel: MainViewModel2, app: AppInfo, onDismiss: () -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so each opening of
    // the sheet gets the same SuggestionViewModel.
    val suggestions: SuggestionViewModel = viewModel()
    // A rule matches only when both the package and the activity name equal the app's package and
    // class. The first match wins, and the result is null when no rule targets the app.
    val rule = viewModel.watchedProfilesState.value.firstOrNull { r -> r.apps.any { it.packageName == app.packageName && it.activityName == app.className } }
    // Keyed on app, so the reload runs each time the sheet opens for a different app, not on every
    // recomposition.
    LaunchedEffect(app) { viewModel.reloadWatchedPacks(false) }
    val ruleOpen = remember { mutableStateOf<Any?>(false) }
    // Once ruleOpen turns true, the dialog takes the sheet's place. Closing the dialog resets the
    // flag and also dismisses the sheet, which ends the whole options flow.
    if (ruleOpen.value == true) {
        WatchRulesDialog(viewModel, { ruleOpen.value = false; onDismiss() })
        return
    }
    // The context must be a MainActivity; any other context type throws here.
    val sender = (LocalContext.current as MainActivity).messageSender
    // The message text is resolved during composition and passed in ready to send.
    val watched = stringResource(R.string.watch_rule_added)
    ModalBottomSheet(onDismiss) {
        // The second argument is true only when the app has a custom icon.
        with(ModalSheetContent(app, app.customIcon != null, viewModel, onDismiss, rule, suggestions, sender, watched, ruleOpen)) { Content() }
    }
}

/**
 * The search field and the sort and filter menu above the app list. The field keeps its own text
 * and hands it on trimmed; [showSelected] adds the third filter (the apps whose icon waits on a missing pack) to the menu.
 */
fun searchBar(
    mode: Mode, withoutIcon: Boolean, hidden: Boolean, selected: Boolean, showSelected: Boolean, color: Long,
    onSortOrderChange: (Any?) -> Any?, onWithoutIconChange: (Any?) -> Any?, onHiddenChange: (Any?) -> Any?,
    onSelectedChange: (Any?) -> Any?, onQueryChange: (Any?) -> Any?, composer: Composer, changed: Int,
) = (@Composable {
    // rememberSaveable keeps the typed text across configuration changes. The parent learns of the
    // text only through submit.
    val text = rememberSaveable { mutableStateOf("") }
    // submit is rebuilt only when onQueryChange changes, so a new callback from the parent is
    // picked up.
    val submit = remember(onQueryChange) { ClickActionLambda(11, text, onQueryChange) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The text state is written before submit runs because submit holds that same state
        // object. The colour Long is a packed Color value, and toULong turns it back into the
        // colour that appList packed.
        OutlinedTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                submit.invoke()
            },
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.app_search_title)) },
            leadingIcon = { Icon(Icons.Filled.Search, null, tint = Color(color.toULong())) },
            singleLine = true,
        )
        // The menu sits after the field in the same row. The field's weight(1f) gives it all the
        // width the menu button leaves.
        sortFilterMenu(mode, withoutIcon, hidden, onWithoutIconChange, onHiddenChange, onSelectedChange, selected, showSelected, onSortOrderChange, currentComposer, 0, 0)
    }
} as (Composer, Int) -> Unit)(composer, 0)

/**
 * The sort button and its menu: the two orders, then "all apps" and the filters, which show only
 * the apps without an icon, the hidden ones or those whose icon waits on a missing pack (any that is on). Each choice
 * closes the menu.
 */
fun sortFilterMenu(
    mode: Mode, withoutIcon: Boolean, hidden: Boolean, onWithoutIconChange: (Any?) -> Any?, onHiddenChange: (Any?) -> Any?,
    onSelectedChange: (Any?) -> Any?, selected: Boolean, showSelected: Boolean, onSortOrderChange: (Any?) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = (@Composable {
    // The open flag lives in this composable, so each sortFilterMenu instance keeps its own menu
    // state.
    val expanded = remember { mutableStateOf(false) }
    // Both setters are built once over the same flag, one for the button and one for dismissal.
    val open = remember { StateSetter(expanded, 7) }
    val close = remember { StateSetter(expanded, 8) }
    Box {
        IconButton(onClick = { open.invoke() }) {
            Icon(Icons.AutoMirrored.Filled.Sort, stringResource(R.string.sort_by))
        }
        // A tap outside the menu or a back press asks to dismiss, which closes it through the same
        // flag.
        DropdownMenu(expanded.value, onDismissRequest = { close.invoke() }) {
            @Composable
            fun item(label: Int, checked: Boolean, onClick: () -> Unit) = DropdownMenuItem(
                text = { Text(stringResource(label)) },
                onClick = onClick,
                trailingIcon = { if (checked) Icon(Icons.Filled.Check, null) },
            )
            // The two order actions are rebuilt only when onSortOrderChange changes. Each one
            // holds expanded so that choosing an order can close the menu.
            val byName = remember(onSortOrderChange) { ClickActionLambda(6, expanded, onSortOrderChange) }
            val byInstallDate = remember(onSortOrderChange) { ClickActionLambda(7, expanded, onSortOrderChange) }
            // The check mark follows the current mode, so exactly one order row is checked.
            item(R.string.settings_sort_alphabetically, mode == Mode.NAME) { byName.invoke() }
            item(R.string.settings_sort_install_date, mode == Mode.INSTALL_DATE) { byInstallDate.invoke() }
            HorizontalDivider()
            // "All apps" is checked only when none of the three flags is on. The selected flag
            // counts even when showSelected hides its row, and tapping this row clears it too.
            item(R.string.permissions_onlyoneselected, !withoutIcon && !hidden && !selected) {
                onWithoutIconChange(false)
                onHiddenChange(false)
                onSelectedChange(false)
                // The menu is closed only after all three flags are reset.
                expanded.setBooleanState(false)
            }
            // The current flag value is a key, so the toggle is rebuilt with the value it must
            // flip. Without that key it would keep the value it first saw.
            val toggleWithoutIcon = remember(onWithoutIconChange, withoutIcon) { ToggleAction(onWithoutIconChange, withoutIcon, expanded, 0) }
            item(R.string.apptype_first, withoutIcon) { toggleWithoutIcon.invoke() }
            val toggleHidden = remember(onHiddenChange, hidden) { ToggleAction(onHiddenChange, hidden, expanded, 1) }
            item(R.string.apptype_second, hidden) { toggleHidden.invoke() }
            // The third row, and the remember inside it, join the composition only while
            // showSelected is true.
            if (showSelected) {
                val toggleSelected = remember(onSelectedChange, selected) { ToggleAction(onSelectedChange, selected, expanded, 2) }
                item(R.string.apptype_third, selected) { toggleSelected.invoke() }
            }
        }
    }
} as (Composer, Int) -> Unit)(composer, 0)

/**
 * The apps whose name holds [query] (any case) and that pass the filters that are on (PageFilter),
 * by name or newest install first ([mode]; install times through CollectKeysAction).
 */
@Suppress("UNCHECKED_CAST")
fun appList(
    apps: List<*>, query: String, mode: Mode, withoutIcon: Boolean, hidden: Boolean, selected: Boolean,
    listState: LazyListState, onBack: () -> Any?, selection: Set<*>, onAppSelected: (Any?) -> Any?,
    composer: Composer, changed: Int,
) = (@Composable {
    // This is an unchecked cast: an element that is not an AppInfo fails only where it is first
    // used as one.
    val infos = apps as List<AppInfo>
    val viewModel: MainViewModel2 = viewModel()
    // produceState restarts its producer when infos or mode change and starts from an empty map.
    // Until a value arrives, every install time reads as missing.
    val installTimes by produceState<Any?>(emptyMap<String, Long>(), infos, mode) {
        if (mode == Mode.INSTALL_DATE) CollectKeysAction(this, infos, viewModel)
    }
    // installTimes is not a key, but the derivedStateOf block reads it. The derived list is
    // therefore worked out again when install times arrive, as well as when any key changes.
    val shown = remember(infos, query, mode, withoutIcon, hidden, selected, selection) {
        derivedStateOf {
            val filter = PageFilter({ item: Any? -> (item as IndexedValue<AppInfo>).value }, withoutIcon, selection, hidden, selected)
            // withIndex keeps each app's position in the source list, which becomes its row key.
            // An empty query matches every name, because contains("") is true, and PageFilter is
            // applied only when at least one flag is on.
            val matching = infos.withIndex().filter {
                it.value.appName.contains(query, ignoreCase = true) &&
                    (!(withoutIcon || hidden || selected) || filter.invoke(it) as Boolean)
            }
            when (mode) {
                // This uses AppInfo's own ordering.
                Mode.NAME -> matching.sortedBy { it.value }
                Mode.INSTALL_DATE -> {
                    val times = installTimes as Map<String, Long>
                    // Missing times count as 0, so such apps sort last. The sort is stable, so
                    // ties keep list order: with times a=200, b=100 and c missing, the order is a,
                    // b, c.
                    matching.sortedByDescending { times[it.value.packageName] ?: 0L }
                }
            }
        }
    }
    // The colour is packed into a Long so it can be passed as a plain value; renderItem unpacks it
    // with toULong.
    val color = MaterialTheme.colorScheme.primary.value.toLong()
    LazyColumn(state = listState) {
        val items = shown.value
        // The key is the source index, which withIndex makes unique. Rows keep their identity and
        // item state when filtering or sorting moves them.
        items(
            count = items.size,
            key = { items[it].index },
            itemContent = ListItemContent3(items, selection.toList(), selection.isNotEmpty(), color, shown)
                as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
} as (Composer, Int) -> Unit)(composer, 0)

/** One app of the list: its icon (AppIcon) and its name, in [color] while it is among the highlighted [keys]; a long press opens its options. */
@OptIn(ExperimentalFoundationApi::class)
fun renderItem(keys: List<Any?>, app: AppInfo, index: Int, selectable: Boolean, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
    (@Composable {
        // Both callbacks come from the nearest providers, which are the no-op defaults outside
        // AppListScreen.
        val onAppSelected = LocalAppSelected.current
        val onAppOptions = LocalAppOptions.current
        // The clickable comes before the padding, so the padded area also takes taps and long
        // presses.
        Row(
            modifier.fillMaxWidth().combinedClickable(onLongClick = { onAppOptions(app) }) { onAppSelected(app) }.padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageIcon(AppIcon(app), null, false)
            // The name is highlighted only while a selection exists and holds the app's
            // componentKey. Otherwise Color.Unspecified keeps the inherited text colour.
            Text(
                app.appName,
                Modifier.padding(start = 16.dp),
                color = if (selectable && app.componentKey in keys) Color(color.toULong()) else Color.Unspecified,
            )
        }
    } as (Composer, Int) -> Unit)(composer, 0)

/**
 * An app's icon picker over the screen, opened from a change in the changes sheet: the app's icon
 * screen (AppIconScreen, with the installed packs' rows), closed through [onDismiss].
 */
fun iconPackSheet(iconPacks: List<*>, app: AppInfo, showPackLabel: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    (@Composable {
        // usePlatformDefaultWidth = false lets the dialog and its Surface fill the whole window
        // instead of the platform's narrower width.
        Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
            // The same onDismiss closes the dialog from outside taps and from the icon screen's
            // own close action.
            Surface(Modifier.fillMaxSize()) { AppIconScreen(app, onDismiss) }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
