package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.iconpack2.IconPack
import app.theme.AppTheme
import app.typeface.creator.ProfileMenu
import app.ui2.MessageSink
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R

/** The main screen's pages, in the order of the bottom bar's tabs. */
enum class MainTab(val label: Int) { APPS(R.string.tab_apps), ICON_PACKS(R.string.icon_packs), SETTINGS(R.string.tab_settings) }

/** MainActivity's content: the app's theme, a top bar, the selected tab's page and the tabs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeContentLambda() {
    val viewModel: MainViewModel2 = viewModel()
    var tab by rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(viewModel) { viewModel.appProvider.loadStartupData() }
    AppTheme {
        Scaffold(
            topBar = { TopAppBar(title = { ProfileMenu(MessageSink((LocalContext.current as MainActivity).messageSender::send), viewModel) }) },
            bottomBar = {
                NavigationBar {
                    MainTab.entries.forEach { page ->
                        NavigationBarItem(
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
            when (MainTab.entries[tab]) {
                MainTab.APPS -> AppsPage(viewModel, modifier)
                MainTab.ICON_PACKS -> IconPacksPage(viewModel, modifier)
                MainTab.SETTINGS -> SettingsPage(viewModel, modifier)
            }
        }
    }
}

/** The installed apps, by label. */
@Composable
fun AppsPage(viewModel: MainViewModel2, modifier: Modifier) {
    val apps by viewModel.applicationsFlow.collectAsState()
    LazyColumn(modifier) {
        items(apps, key = { it.componentKey }) { app -> ListItem(headlineContent = { Text(app.appName) }) }
    }
}

/** The icon packs the repository found installed. */
@Composable
fun IconPacksPage(viewModel: MainViewModel2, modifier: Modifier) {
    val packs by viewModel.packStateFlow.collectAsState()
    LazyColumn(modifier) {
        items(packs.filterIsInstance<IconPack>()) { pack -> ListItem(headlineContent = { Text(pack.applicationName) }) }
    }
}
