/*
 * Picks the activity's content by variant: the options branch turns on edge-to-edge bars and shows
 * the options screen with the view model's two collected flows, and the other branch shows a close
 * dialog that finishes the activity.
 */
package app.main

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.CloseDialog
import app.theme.darkModeSetting
import kotlinx.coroutines.CoroutineScope
import app.ui.GlobalEffect
import app.ui2.measureInsets
import dev.sytaTia.zalmeren.GlobalOptionsActivity

// Variant 0 shows the close dialog, any other the options screen.
@Composable
fun GlobalOptionsComposable(
    activity: GlobalOptionsActivity,
    variant: Int
) {
    if (variant != 0) {
        val context = activity.applicationContext
        val isDarkMode = darkModeSetting()
        val lightScrim = Color.Transparent.toArgb()
        val darkScrim = Color.Transparent.toArgb()
        // Both scrims are transparent; the lambda reports the dark setting read in this
        // composition.
        val barStyle = SystemBarStyle.auto(lightScrim, darkScrim) { isDarkMode }
        activity.enableEdgeToEdge(barStyle, barStyle)

        val viewModel = viewModel<GlobalOptionsViewModel>()
        val uiState = viewModel.modifierPresets.collectAsState()
        val dialogState = viewModel.colorPresets.collectAsState()
        val pendingFlag = viewModel.isDone()

        val onFlagChanged = remember(viewModel, activity) {
            GlobalOptionsFinishCoroutine(viewModel, activity, null) as suspend CoroutineScope.() -> Unit
        }
        // Only pendingFlag is a key, so the finish coroutine restarts each time isDone() returns a
        // different value.
        LaunchedEffect(pendingFlag, onFlagChanged)

        val onStart: suspend CoroutineScope.() -> Unit = remember(viewModel, activity) {
            { coldInitTask(viewModel) }
        }
        // Keyed on Unit, coldInitTask runs once while this branch stays in composition.
        LaunchedEffect(Unit, onStart)

        measureInsets(activity) {
            GlobalOptionsScreen(activity, viewModel, uiState, dialogState, isDarkMode)
        }
    } else {
        // Remembered per activity so CloseDialog keeps the same callback across recompositions.
        val onClose = remember(activity) { { activity.finish() } }
        CloseDialog(onClose = onClose)
        GlobalEffect(activity.messageSender)
    }
}
