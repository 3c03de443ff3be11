package app.main

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.iconpack2.IconPack
import app.theme.AppTheme
import app.ui2.AppListScreen
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R

/** The main screen's pages, in the order of the bottom bar's tabs. */
enum class MainTab(val label: Int) { APPS(R.string.tab_apps), ICON_PACKS(R.string.icon_packs) }

/** MainActivity's content: the app's theme, a top bar, the selected tab's page and the tabs. */
@Composable
fun ComposeContentLambda() {
    val viewModel: MainViewModel2 = viewModel()
    var tab by rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(viewModel) { viewModel.appProvider.loadStartupData() }
    val messages = remember { SnackbarHostState() }
    val activity = LocalActivity.current as MainActivity
    // The messages of the activity's jobs (MessageSender) and of the view model (string ids), one at a time.
    LaunchedEffect(activity) { activity.messageSender.messages.collect { messages.showSnackbar(it) } }
    LaunchedEffect(viewModel) { viewModel.messages.collect { messages.showSnackbar(activity.getString(it)) } }
    AppTheme {
        Scaffold(
            topBar = { MainTopBar() },
            snackbarHost = { SnackbarHost(messages) },
            bottomBar = {
                NavigationBar {
                    MainTab.entries.forEach { page ->
                        NavigationBarItem(
                            selected = tab == page.ordinal,
                            onClick = { tab = page.ordinal },
                            icon = { Icon(if (page == MainTab.APPS) Icons.Filled.Apps else Icons.Filled.Palette, null) },
                            label = { Text(stringResource(page.label)) },
                        )
                    }
                }
            },
        ) { padding ->
            val modifier = Modifier.padding(padding)
            when (MainTab.entries[tab]) {
                MainTab.APPS -> AppListScreen(viewModel, padding)
                MainTab.ICON_PACKS -> IconPacksPage(viewModel, modifier)
            }
        }
    }
}

/** The main screen's top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.app_name)) })
}

/** The icon packs the repository found installed. */
@Composable
fun IconPacksPage(viewModel: MainViewModel2, modifier: Modifier) {
    val packs by viewModel.packStateFlow.collectAsState()
    LazyColumn(modifier) {
        items(packs.filterIsInstance<IconPack>()) { pack -> ListItem(headlineContent = { Text(pack.applicationName) }) }
    }
}
