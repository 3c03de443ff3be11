/*
 * Puts two icon buttons in the top bar that start other activities for a result and handle what
 * comes back. The wallpaper preview returns a profile id to apply or a session-lost flag, and the
 * result becomes either an apply request with haptic feedback or a message through the activity's
 * message sender. The global options screen returns the edited component keys and a global-applied
 * flag, which extend the view model's updated keys so the next build picks those apps up. Both
 * launchers are registered in composition and survive recomposition.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui2.MessageSink
import app.ui2.OpenPreviewAction
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.launch

/**
 * The top bar's openers of the other activities: the wallpaper preview (OpenPreviewAction) and the
 * global options (ActionDispatcher's case 22), each with the handler of its result. The first
 * commit's handlers are SwitchLambda's case 3 and ResultCallback's case 1, both still out of the
 * build; their bodies are followed here.
 */
@Composable
fun MainScreenOpeners(viewModel: MainViewModel2) {
    val activity = LocalContext.current as MainActivity
    val view = LocalView.current
    // Messages sent here go to the activity's sender and so reach the main screen's snackbar host.
    val sink = MessageSink(activity.messageSender::send)
    // SwitchLambda case 3: RESULT_OK with a profile id applies that profile; otherwise a lost
    // session is told.
    val preview = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra gives -1 and a missing intent gives null, so only a present,
            // non-negative id applies a profile; an id of 0 still applies.
            val profileId = intent?.getLongExtra("profileId", -1L)
            if (profileId != null && profileId >= 0L) {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                viewModel.requestApply(profileId)
            }
        } else if (intent?.getBooleanExtra("sessionLost", false) == true) {
            sink.send(activity.getString(R.string.install_session_lost))
        }
    }
    // ResultCallback case 1: the edited keys join the updated ones, and a global apply runs GlobalAppliedCoroutine.
    val options = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // A missing list yields an empty set, and toSet drops repeated keys.
        val set = (intent?.getStringArrayListExtra("editedKeys")?.toSet() ?: emptySet())
        val globalApplied = (intent?.getBooleanExtra("globalApplied", false) == true)
        // A result carrying neither edits nor a global apply leaves the updated keys untouched.
        if (set.isNotEmpty() || globalApplied) {
            // The edited keys are added first; the launched job then adds every app with a custom
            // icon on top of them.
            viewModel.updatedKeysState.value = viewModel.updatedKeys() + set
            if (globalApplied) viewModel.viewModelScope.launch { GlobalAppliedCoroutine(viewModel).run() }
        }
    }
    // isBusy() is read at composition, so the action sees the busy state of the last
    // recomposition.
    IconButton(OpenPreviewAction(viewModel.appProvider.isBusy(), sink, activity, viewModel, view, preview)) {
        Icon(Icons.Filled.Wallpaper, stringResource(R.string.preview))
    }
    // Each click starts a fresh GlobalOptionsActivity for a result.
    IconButton({ options.launch(Intent(activity, GlobalOptionsActivity::class.java)) }) {
        Icon(Icons.Filled.Tune, stringResource(R.string.global_options))
    }
}
