package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effect.ThemeModeRow
import app.theme.darkModeSetting
import dev.sytaTia.zalmeren.R

/**
 * The settings tab's page. SettingsScreen, the settings column, is still out of the build (its
 * line in excluded-sources.txt); the page shows its appearance section, the dark mode row.
 */
@Composable
fun SettingsPage(viewModel: MainViewModel2, modifier: Modifier) {
    Column(modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.settings_section_appearance), Modifier.padding(top = 16.dp), MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
        ThemeModeRow(darkModeSetting(), viewModel::setDarkMode, currentComposer, 0)
    }
}
