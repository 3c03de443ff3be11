/*
 * Shows a dialog that previews one watch suggestion and applies it. A first effect loads the
 * suggestion and its candidate packs from the watch DAO and preselects the first candidate. A
 * second effect, keyed on the chosen pack and the matched app, renders that pack's icon for the
 * app. Take is enabled only once an icon is rendered and nothing is loading; it runs
 * LaunchOnTapAction, whose completion requests an apply for the current profile and then closes
 * the dialog by clearing selectedSuggestionId.
 */
package app.main

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config.IconSetFactory
import app.dao.IconSuggestion
import app.dao.IconSuggestionCandidate
import app.icons.IconModel
import app.iconpack2.ImageEditType
import app.ui2.ContentLambda4
import app.ui2.LaunchOnTapAction
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.flow.first

/**
 * The watch suggestion opened from its notification ([MainViewModel2.selectedSuggestionId]), whose
 * first-commit host is lost: the first commit's preview (ContentLambda4's case 1: the app, its
 * icon, the icon of the candidate pack picked among the chips) and its take (LaunchOnTapAction:
 * the icon applied, then the suggestion and its notification cleared; once taken, the profile's
 * icons are stored as the icon screen's save stores them). Closing it drops the pick.
 */
@Composable
fun SuggestionPreview(viewModel: MainViewModel2, suggestionId: Long) {
    val context = LocalContext.current
    val suggestions: SuggestionViewModel = viewModel()
    // All per-suggestion state is keyed on suggestionId, so opening another suggestion starts from
    // empty values instead of showing the previous one's.
    val suggestion = remember(suggestionId) { mutableStateOf<IconSuggestion?>(null) }
    val candidates = remember(suggestionId) { mutableStateOf<List<IconSuggestionCandidate>>(emptyList()) }
    val selectedPack = remember(suggestionId) { mutableStateOf<String?>(null) }
    val icon = remember(suggestionId) { mutableStateOf<IconModel?>(null) }
    val loading = remember(suggestionId) { mutableStateOf(false) }
    val noImage = remember(suggestionId) { mutableStateOf(false) }
    // With no candidates, selectedPack stays null and no icon is ever rendered.
    LaunchedEffect(suggestionId) {
        val dao = viewModel.watchRepo.dao
        suggestion.value = dao.loadSuggestion(suggestionId)
        candidates.value = dao.candidatesForSuggestion(suggestionId)
        selectedPack.value = candidates.value.firstOrNull()?.iconPackPackage
    }
    // Matches the installed app by package and activity name; it is null when the app is gone,
    // which keeps Take disabled.
    val app = suggestion.value?.let { s -> viewModel.appProvider.apps.firstOrNull { it.packageName == s.packageName && it.className == s.activityName } }
    // The picked pack's icon for the app, as a saved pack icon is drawn (AppListRepository.generatePackIcon).
    LaunchedEffect(selectedPack.value, app) {
        val candidate = candidates.value.firstOrNull { it.iconPackPackage == selectedPack.value }
        // Cleared first so that switching packs never shows the previous pack's icon while the new
        // one renders.
        icon.value = null
        if (candidate == null || app == null) return@LaunchedEffect
        loading.value = true
        // The stored pack defaults, with editing off, the candidate's pack and a background colour
        // of 0, which is transparent in ARGB.
        val style = IconSetFactory.packDefaults(getDataStore2(context).data.first(), context)
            .copy(editType = ImageEditType.NONE, iconPackName = candidate.iconPackPackage, backgroundColor = 0)
        // Any failure while resolving the drawable is caught and becomes null, which sets noImage
        // instead of ending the effect.
        icon.value = runCatching { viewModel.appProvider.iconFetcher.resolveIcon(app, candidate.iconPackPackage, candidate.drawableName, style) }.getOrNull()
        noImage.value = icon.value == null
        loading.value = false
    }
    // Closing only clears selectedSuggestionId; nothing picked in the dialog is saved.
    val close = { viewModel.selectedSuggestionId.value = null }
    // context is cast to MainActivity for its message sender, so this composable must run inside
    // that activity.
    val take = LaunchOnTapAction(
        viewModel.currentProfileId(), rememberCoroutineScope(), viewModel, suggestions, app, (context as MainActivity).messageSender,
        LocalView.current, icon, suggestion, selectedPack, loading, stringResource(R.string.suggestion_taken),
        stringResource(R.string.suggestion_locked), stringResource(R.string.suggestion_failed),
        { viewModel.requestApply(viewModel.currentProfileId()); close() },
    )
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton({ take() }, enabled = icon.value != null && app != null && !loading.value) { Text(stringResource(R.string.suggestion_take)) } },
        dismissButton = { TextButton(close) { Text(stringResource(R.string.cancel)) } },
        text = { ContentLambda4(app, suggestion, icon, loading, candidates, viewModel, selectedPack, noImage)() },
    )
}
