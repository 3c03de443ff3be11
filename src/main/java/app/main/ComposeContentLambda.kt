/*
 * Assembles MainActivity's screen under AppTheme: a Scaffold whose top bar, bottom tab bar and
 * body all read one MainViewModel2, with an intro overlay and numbered dialogs drawn over it. The
 * selected tab and the open dialog are plain integers saved across recreation, so a click only
 * rewrites an index and Compose redraws. Snackbar messages come from two flows, the activity's
 * message sender and the view model's string ids, and both drain into one host. The intro overlay
 * finds its targets through LocalIntroTargets, which the sectionModifier calls in the bars and
 * pages fill in, and it stays until the stored setup flag turns true.
 */
package app.main

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.iconpack2.AppSettings
import app.iconpack2.IconPack
import app.theme.AppTheme
import app.typeface.creator.ProfileMenu
import app.ui2.AboutContentLambda
import app.ui2.AppListScreen
import app.ui2.IntroTargets
import app.ui2.MessageSink
import app.ui2.LocalIntroTargets
import app.ui2.SectionKind
import app.ui2.sectionModifier
import app.ui2.showDismissDialog
import app.ui2.tabbedContent
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The main screen's pages, in the order of the bottom bar's tabs. */
enum class MainTab(val label: Int) { APPS(R.string.tab_apps), ICON_PACKS(R.string.icon_packs), SETTINGS(R.string.tab_settings) }

/**
 * MainActivity's content: the app's theme, a top bar (with About and What's new), the selected tab's
 * page and the tabs, and over them the intro tour until it is finished or closed once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeContentLambda() {
    val viewModel: MainViewModel2 = viewModel()
    // Index into MainTab.entries, so 0 opens on APPS; rememberSaveable keeps the chosen tab when
    // the activity is recreated.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // 0 means no dialog, 1 About, 2 What's new and 3 the watched-icon rules; each dialog's close
    // callback writes 0 back.
    var dialog by rememberSaveable { mutableIntStateOf(0) }
    // The intro tour shows until it is finished once (the stored setup flag).
    val store = getDataStore2(LocalContext.current)
    // The mapped flow is remembered so recompositions don't rebuild it; the initial true keeps the
    // tour hidden until the stored flag is read, and a missing flag then reads as false and shows
    // the tour.
    val setupCompleted by remember { store.data.map { it[AppSettings.setupCompletedKey] ?: false } }.collectAsState(true)
    val scope = rememberCoroutineScope()
    val introTargets = remember { IntroTargets() }
    // Keyed on the view model, so the startup data loads once per view model, not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.appProvider.loadStartupData() }
    val messages = remember { SnackbarHostState() }
    // The cast throws if this content is hosted by any other activity (or none), because both
    // message collectors and the top bar need MainActivity.
    val activity = LocalActivity.current as MainActivity
    // The messages of the activity's jobs (MessageSender) and of the view model (string ids), one at a time.
    LaunchedEffect(activity) { activity.messageSender.messages.collect { messages.showSnackbar(it) } }
    // Both collectors call showSnackbar on the same host, which suspends until the shown message
    // is dismissed, so a message from either source waits behind the current one; view-model ids
    // are resolved through the activity's resources.
    LaunchedEffect(viewModel) { viewModel.messages.collect { messages.showSnackbar(activity.getString(it)) } }
    AppTheme {
      // The Box stacks the intro overlay over the Scaffold, and the provider makes the
      // IntroTargets instance reachable to every sectionModifier inside.
      CompositionLocalProvider(LocalIntroTargets provides introTargets) { Box {
        Scaffold(
            topBar = { MainTopBar(viewModel, { dialog = 1 }, { dialog = 2 }, { dialog = 3 }) },
            snackbarHost = { SnackbarHost(messages) },
            bottomBar = {
                NavigationBar {
                    // A tab's ordinal is its index in the saved tab state; only the icon-packs
                    // item is tagged as an intro target (SOURCE).
                    MainTab.entries.forEach { page ->
                        NavigationBarItem(
                            modifier = if (page == MainTab.ICON_PACKS) sectionModifier(SectionKind.SOURCE) else Modifier,
                            selected = tab == page.ordinal,
                            onClick = { tab = page.ordinal },
                            icon = { Icon(when (page) { MainTab.APPS -> Icons.Filled.Apps; MainTab.ICON_PACKS -> Icons.Filled.Palette; MainTab.SETTINGS -> Icons.Filled.Settings }, null) },
                            label = { Text(stringResource(page.label)) },
                        )
                    }
                }
            },
        ) { padding ->
            val modifier = Modifier.padding(padding)
            // The saved index must stay within the three entries, otherwise this lookup throws.
            when (MainTab.entries[tab]) {
                // The apps page gets the raw Scaffold padding rather than the padded modifier, so
                // AppListScreen applies the insets itself; the outer Box carries the APP_ROW intro
                // target.
                MainTab.APPS -> Box(sectionModifier(SectionKind.APP_ROW)) { AppListScreen(viewModel, padding) }
                MainTab.ICON_PACKS -> IconPacksPage(viewModel, modifier)
                MainTab.SETTINGS -> SettingsPage(viewModel, modifier)
            }
        }
        // Finishing or closing the tour stores true in the settings store, the flow above then
        // emits true and this overlay leaves the composition.
        if (!setupCompleted) tabbedContent(introTargets) { scope.launch { store.setupFlowCollector(true) } }
      } }
        // The dialogs sit inside AppTheme but outside the intro-targets provider;
        // AboutContentLambda returns a composable that the trailing () runs at once.
        if (dialog == 1) Dialog({ dialog = 0 }) { AboutContentLambda({ dialog = 0 }, null, 1)() }
        if (dialog == 2) showDismissDialog { dialog = 0 }
        if (dialog == 3) WatchRulesDialog(viewModel, { dialog = 0 })
        // Shown whenever the view model holds a selected suggestion id, independent of the dialog
        // index, so it can stack over an open dialog.
        viewModel.selectedSuggestionId.value?.let { SuggestionPreview(viewModel, it) }
    }
}

/** The main screen's top bar: the profile switcher, the preview and global options, the watched icons, About and What's new. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopBar(viewModel: MainViewModel2, onAbout: () -> Unit, onWhatsNew: () -> Unit, onWatchedIcons: () -> Unit) {
    // The title's profile menu sends its messages through the activity's message sender, the same
    // flow that feeds the snackbar host.
    TopAppBar(title = { ProfileMenu(MessageSink((LocalContext.current as MainActivity).messageSender::send), viewModel) }, actions = {
        MainScreenOpeners(viewModel)
        IconButton(onWatchedIcons, sectionModifier(SectionKind.WATCHED_ICONS)) { Icon(Icons.Filled.Visibility, stringResource(R.string.intro_watched_icons)) }
        TextButton(onAbout, sectionModifier(SectionKind.INFO)) { Text(stringResource(R.string.about)) }
        TextButton(onWhatsNew) { Text(stringResource(R.string.whats_new)) }
    })
}
