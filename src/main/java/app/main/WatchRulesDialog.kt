/*
 * Shows the watch rules in a list dialog and swaps it for an editor dialog when a rule or New rule
 * is tapped. editorVisible and editing, owned by WatchRulesDialog, decide which dialog shows and
 * which rule the editor starts from. The editor keeps its choices as sets of "package/activity"
 * component keys and pack package names, and Save turns them into AppComponent values for
 * SuggestionViewModel.refresh. The refresh callback hides the editor, clears the edited rule and
 * reloads the rules, so the list shows the saved state.
 */
package app.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dao.AppComponent
import app.dao.RuleWithDetails
import app.iconpack2.IconPack
import app.ui2.ResetOnDismiss
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.launch

/**
 * The watched icons of the main top bar, written while the first commit's watch screens
 * (WatchEditorContent, WatchEditorBody, AnimatedContentBody) stay out: the watch rules of the
 * active list, each opening the editor on itself, and New rule, the editor on a new one. The
 * editor picks the apps to watch and the icon packs (all packs, or the ones ticked); Save stores
 * the rule through SuggestionViewModel.refresh (DispatchLambda2's case 2) and closes the editor as
 * its StateAction2 case 5 does; the editor's dismiss is ResetOnDismiss.
 */
@Composable
fun WatchRulesDialog(viewModel: MainViewModel2, onDismiss: () -> Unit, suggestions: SuggestionViewModel = viewModel()) {
    // editing holds the RuleWithDetails being edited, or null for a new rule.
    val editorVisible = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<Any?>(null) }
    // Reloads the rule list once when the dialog opens.
    LaunchedEffect(viewModel) { viewModel.reloadWatchedPacks(false) }
    // Keyed by componentKey, the same "package/activity" form built from the rule apps below.
    val apps = viewModel.appProvider.apps.associateBy { it.componentKey }
    // Returning early replaces the list dialog with the editor, so the two dialogs never stack.
    if (editorVisible.value) {
        WatchRuleEditor(viewModel, suggestions, editing.value as RuleWithDetails?, editorVisible, editing)
        return
    }
    // New rule clears editing first, so the editor opens empty instead of on the last rule tapped.
    AlertDialog(onDismiss, { TextButton({ editing.value = null; editorVisible.value = true }) { Text(stringResource(R.string.watch_new_rule)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.intro_watched_icons)) },
        text = {
            val rules = viewModel.watchedProfilesState.value
            if (rules.isEmpty()) Text(stringResource(R.string.watch_list_empty))
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                // An app that is no longer installed is labelled with its package name.
                items(rules) { rule ->
                    val names = rule.apps.joinToString { apps["${it.packageName}/${it.activityName}"]?.appName ?: it.packageName }
                    // A limited rule lists pack package names, not pack labels.
                    val packs = if (rule.rule.watchAllPacks) stringResource(R.string.watch_all_packs) else rule.packs.joinToString { it.iconPackPackage }
                    ListItem({ Text(names) }, Modifier.clickable { editing.value = rule; editorVisible.value = true }, supportingContent = { Text(packs) })
                }
            }
        })
}

@Composable
private fun WatchRuleEditor(viewModel: MainViewModel2, suggestions: SuggestionViewModel, rule: RuleWithDetails?, visible: MutableState<Boolean>, editing: MutableState<Any?>) {
    // State keyed on rule resets when the editor switches rules; a new rule starts with no apps,
    // all packs on and no packs ticked.
    val chosenApps = remember(rule) { mutableStateOf(rule?.apps?.map { "${it.packageName}/${it.activityName}" }?.toSet() ?: emptySet()) }
    val allPacks = remember(rule) { mutableStateOf(rule?.rule?.watchAllPacks ?: true) }
    val chosenPacks = remember(rule) { mutableStateOf(rule?.packs?.map { it.iconPackPackage }?.toSet() ?: emptySet()) }
    // Only the IconPack entries of the pack state are offered as choices.
    val packs = viewModel.packStateFlow.value.filterIsInstance<IconPack>()
    val dismiss = ResetOnDismiss(suggestions, visible, editing, 0)
    AlertDialog({ dismiss() }, {
        // Save is enabled only with at least one app and either all packs on or at least one pack
        // ticked.
        TextButton({
            // Only installed apps are saved, so the key of a rule app that is no longer installed
            // is dropped here.
            val components = viewModel.appProvider.apps.filter { it.componentKey in chosenApps.value }.map { AppComponent(it.packageName, it.className) }
            // With all packs on, the pack list is sent empty even if packs were ticked earlier.
            suggestions.refresh(rule, components, allPacks.value, if (allPacks.value) emptyList() else chosenPacks.value.toList()) {
                suggestions.setLoading(false)
                visible.value = false
                editing.value = null
                viewModel.viewModelScope.launch { viewModel.reloadWatchedPacks(false) }
                true
            }
        }, enabled = chosenApps.value.isNotEmpty() && (allPacks.value || chosenPacks.value.isNotEmpty())) { Text(stringResource(R.string.save_changes)) }
    }, dismissButton = { TextButton({ dismiss() }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.intro_watched_icons)) },
        text = {
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                items(viewModel.appProvider.apps.toList()) { app ->
                    CheckRow(app.appName, app.componentKey in chosenApps.value) { chosenApps.value = if (it) chosenApps.value + app.componentKey else chosenApps.value - app.componentKey }
                }
                item { CheckRow(stringResource(R.string.watch_all_packs), allPacks.value) { allPacks.value = it } }
                // Pack rows appear only while all packs is off, and their ticks stay in
                // chosenPacks while hidden.
                if (!allPacks.value) items(packs) { pack ->
                    CheckRow(pack.applicationName, pack.packageName in chosenPacks.value) { chosenPacks.value = if (it) chosenPacks.value + pack.packageName else chosenPacks.value - pack.packageName }
                }
            }
        })
}

@Composable
private fun CheckRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Tapping the row toggles the value just as the checkbox does, and both report the new state.
    ListItem({ Text(label) }, Modifier.clickable { onChange(!checked) }, leadingContent = { Checkbox(checked, onChange) })
}
