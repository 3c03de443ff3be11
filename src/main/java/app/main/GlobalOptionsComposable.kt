package app.main

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.layout.LambdaDispatcher
import app.dialog.CloseDialog
import app.iconpack2.AppSettings
import app.ui2.ComposeUtils
import app.ui.GlobalEffect
import dev.sytaTia.zalmeren.GlobalOptionsActivity

// Variant 0 shows the close dialog, any other the options screen.
@Composable
fun GlobalOptionsComposable(
    activity: GlobalOptionsActivity,
    variant: Int
) {
    if (variant != 0) {
        val context = activity.applicationContext
        val isDarkMode = AppSettings.collectDarkMode(getDataStore2(context))
        val lightScrim = Color.Transparent.toArgb()
        val darkScrim = Color.Transparent.toArgb()
        // The lambda captures isDarkMode, so the bar style follows the value read in this
        // composition.
        val barStyle = SystemBarStyle.auto(lightScrim, darkScrim) { isDarkMode }
        activity.enableEdgeToEdge(barStyle, barStyle)

        val viewModel = hiltViewModel<GlobalOptionsViewModel>()
        val uiState = viewModel.uiState.collectAsState()
        val dialogState = viewModel.dialogState.collectAsState()
        val pendingFlag = viewModel.pendingFlag()

        // Keyed on viewModel and activity, so the effect object is rebuilt only when one of them
        // changes.
        val onFlagChanged = remember(viewModel, activity) {
            OnFlagChangedEffect(viewModel, activity, null)
        }
        // Restarts whenever pendingFlag or the effect object changes.
        LaunchedEffect(pendingFlag, onFlagChanged)

        val onStart = remember(viewModel, activity) {
            OnStartEffect(viewModel, activity, null)
        }
        // The Unit key starts onStart once while this composable stays in composition.
        LaunchedEffect(Unit, onStart)

        ComposeUtils.Content(activity) {
            GlobalOptionsScreen(activity, viewModel, uiState, dialogState, isDarkMode)
        }
    } else {
        // remember keeps the same close handler across recompositions.
        val onClose = remember(activity) { LambdaDispatcher(4, activity) }
        CloseDialog(onClose = onClose)
        GlobalEffect(activity.events)
    }
}
