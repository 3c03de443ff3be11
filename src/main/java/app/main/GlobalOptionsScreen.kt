/*
 * Shows four ticked checkboxes, one per group of apps, and two buttons. The first button reads the
 * stored style when it is clicked and hands it to the view model together with the four ticks.
 * Done only sets the view model's finished flag. Both the ticks and the button state come from
 * Compose state, so the screen redraws when they change.
 */
package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.IconSetFactory
import app.iconpack2.AppSettings
import app.iconpack2.ColorPreset
import app.iconpack2.ModifierPreset
import app.theme.AppTheme
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.launch

/**
 * The global options screen: the sections of generated, custom, existing and iconless apps, the
 * stored style applied to all their icons at once, and Done, which returns the result.
 */
@Composable
fun GlobalOptionsScreen(
    activity: GlobalOptionsActivity,
    viewModel: GlobalOptionsViewModel,
    modifierPresets: State<List<ModifierPreset>>,
    colorPresets: State<List<ColorPreset>>,
    isDarkMode: Boolean,
) {
    val scope = rememberCoroutineScope()
    // A position in this list is also that section's position in checked; the apply call below
    // reads the ticks by these positions (0 generated, 1 custom, 2 existing, 3 empty).
    val sections = listOf(R.string.apply_generated, R.string.apply_custom, R.string.apply_existing, R.string.apply_empty)
    // `remember` keeps the ticks across recompositions, and all four start ticked, so an apply
    // with no changes covers every section.
    val checked = remember { mutableStateListOf(true, true, true, true) }
    AppTheme(darkTheme = isDarkMode) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding()) {
                sections.forEachIndexed { index, label ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Toggling writes straight into the snapshot list, which recomposes this
                        // row with the new tick.
                        Checkbox(checked = checked[index], onCheckedChange = { checked[index] = it })
                        Text(stringResource(label))
                    }
                }
                // The apply button stays disabled while an apply is running or the draft is still
                // loading, so it cannot start a second apply before the first ends.
                Button(
                    enabled = viewModel.applyingState == null && !viewModel.isLoadingDraft,
                    onClick = {
                        scope.launch {
                            // Settings are read fresh at click time, so the style applied is
                            // whatever is stored at that moment.
                            val prefs = AppSettings.readPreferences(getDataStore2(activity))
                            val options = IconSetFactory.fromPreferences(prefs, activity, true)
                            // The repository takes the flags as pack icons, generated, no icon yet, custom.
                            viewModel.applyGlobalModifiers(prefs, options, checked[2], checked[0], checked[3], checked[1])
                        }
                    },
                ) { Text(stringResource(R.string.apply_to_icons)) }
                // Done does not close anything here; it only flags the view model, and whatever
                // observes that flag ends the activity.
                Button(onClick = { viewModel.finished = true }) { Text(stringResource(R.string.done)) }
            }
        }
    }
}
