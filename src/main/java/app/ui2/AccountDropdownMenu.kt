/*
 * Renders the body of an account dropdown menu inside a ColumnScope. If selectedAccount holds a
 * profile, only App.ActionBar is shown for it, with four cached callbacks; otherwise every profile
 * in accounts becomes a menu item, followed by a divider and two fixed items. Each callback is
 * kept in the composer's remember slots and is rebuilt only on first composition or when an input
 * it was built from reports a change. Every startReplaceGroup must be matched by an
 * endReplaceGroup on the same branch, in the same order, on every pass.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.main.MainViewModel2
import app.iconpack2.Profile
import app.main.IconPackContent
import app.actionbar.App
import app.ui2.ActionCallback2
import app.ui2.ResetStateFunction
import app.ui2.StateAction2
import app.ui2.SyncAction
import app.ui2.BackupFileAction
import app.ui2.TextStyleCache
import app.compose.layout.ComposeLambda2
import app.ActivityLauncher
import app.ui2.MessageSink

/**
 * A function object in the shape of a ColumnScope composable lambda: all inputs are fixed at
 * construction, and only the contents of the MutableState holders vary between compositions.
 */
class AccountDropdownMenu(
    private val onAccountSelected: (Long) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val navigator: ActivityLauncher,
    private val selectedAccount: MutableState<Profile?>,
    private val isEnabled: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
    private val onFilterChanged: MutableState<Boolean>,
    private val onRemoveAccount: MutableState<Boolean>,
    private val accounts: MutableState<List<Profile>>,
    private val currentAccountId: Long,
    private val actions: MainViewModel2,
    private val menuController: MessageSink,
    private val url: String,
    private val errorState: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the masked change bits equal 16 and the composer permits skipping;
        // otherwise the whole body runs again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val selectedAccount = selectedAccount

            // Reading the value subscribes this composition to it, so a profile turning null or
            // non-null switches between the two branches.
            val account = selectedAccount.value
            // A remember slot holds this value before it is first written, so comparing against it
            // detects first composition.
            val empty = Composer.Empty
                if (account != null) {
                    composer.startReplaceGroup(957232556)
                    // Inverted: ActionBar gets true when isEnabled holds false.
                    val needed = !isEnabled.value
                    composer.startReplaceGroup(5004770)
                    var enabledUpdate = composer.rememberedValue()
                    // Only an empty slot triggers creation, so this callback is built once and
                    // then kept for later passes.
                    if (enabledUpdate == empty) {
                        enabledUpdate = updatedEnabled(selectedAccount, 10)
                        composer.updateRememberedValue(enabledUpdate) }
                    val onEnabledUpdate = enabledUpdate as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1224400529)
                    val selectCallback = onAccountSelected

                var accountCallback = composer.rememberedValue()

                // The non-short-circuit or makes both changed() calls run on every pass, which
                // keeps later slot reads aligned; a new handler or a new profile rebuilds the
                // callback.
                if (composer.changed(selectCallback) or composer.changed(account) || accountCallback == empty) {

                    accountCallback =  ActionCallback2(
                        onAccountSelected,
                        account,
                        selectedAccount,
                        dismissState,
                        7
                    )
                        composer.updateRememberedValue(accountCallback)

                }
                val onAccountCallback = accountCallback as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val filterAccount = account

                var filterReset = composer.rememberedValue()

                // Only the profile is checked; dismissState and onFilterChanged are passed in but
                // never compared.
                if (composer.changed(filterAccount) || filterReset == empty) {
                    filterReset = ResetStateFunction(
                        account,
                        selectedAccount,
                        dismissState,
                        onFilterChanged,
                        0
                    )
                    composer.updateRememberedValue(filterReset)
                }
                val onFilterReset = filterReset as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)

                val removeAccount = account

                var removeReset = composer.rememberedValue()

                if (composer.changed(removeAccount) || removeReset == empty) {
                    // Same class as the filter reset, but given onRemoveAccount and 1 instead of
                    // onFilterChanged and 0, so it stays a separate remembered object.
                    removeReset = ResetStateFunction(
                        account,
                        selectedAccount,
                        dismissState,
                        onRemoveAccount,
                        1
                    )

                    composer.updateRememberedValue(removeReset)

                }
                composer.endReplaceGroup()
                // Callbacks are passed in the order they were remembered above: enabled update,
                // account callback, filter reset, remove reset.
                App.ActionBar(
                    account,
                    needed,
                    onEnabledUpdate,
                    onAccountCallback,
                    onFilterReset,
                    removeReset as Function0<Unit>,
                    composer,
                    384         )

                    // Closes the group opened for the selected branch, after every call inside it.
                    composer.endReplaceGroup()
                } else {

                    // Outer group for the no-selection branch, closed at its end; the inner group
                    // wraps only the loop.
                    composer.startReplaceGroup(958130378)
                    composer.startReplaceGroup(585096766)


                    // Remembered slots in the loop are positional. If the list is reordered,
                    // changed(profile) reports true for the moved rows and their SyncAction is
                    // rebuilt. An empty list emits no rows but still shows the divider and the
                    // fixed items.
                    for (profile in accounts.value) {
                        val profileId = profile.id
                        val currentId = currentAccountId

                        val isCurrent = profileId == currentId
                        // The color is read only for the current row, so this group isolates that
                        // conditional read from the slots of the calls after it.
                        composer.startReplaceGroup(585104604)
                        var modifier: Modifier = Modifier
                        // With ids 3, 5 and 9 and currentAccountId 5, only the second row gets the
                        // rectangular background from the color scheme.
                        if (isCurrent) {
                            val highlight = composer.consume(LocalColorScheme).h

                            modifier = modifier.background(highlight, RectangleShape) }


                        composer.endReplaceGroup()
                        // Label content receives the profile and its isCurrent flag.
                        val itemText = rememberComposableLambda(
                            -1214645499,
                            IconPackContent(profile, isCurrent, 6), composer)
                        composer.startReplaceGroup(-1224400529)

                        val profileChanged = composer.changed(profile)

                        val idChanged = composer.changed(currentId)

                        val baseChanged = profileChanged or idChanged
                        val actions = actions

                        // changedInstance compares actions and menuController by reference;
                        // changed compares profile, id, url and errorState by equality.
                        val actionsChanged = composer.changedInstance(actions)
                        val withActions = baseChanged or actionsChanged
                        val controller = menuController

                        val controllerChanged = composer.changedInstance(controller)
                        val withController = withActions or controllerChanged

                        val url = url
                        val urlChanged = composer.changed(url)
                        val withUrl = withController or urlChanged

                        val error = errorState

                        // All six checks are joined with the non-short-circuit or, so each one
                        // runs on every pass; any one reporting a change rebuilds this row's
                        // SyncAction.
                        val invalid = withUrl or composer.changed(error)
                        var syncAction = composer.rememberedValue()

                        if (invalid or (syncAction == empty)) {

                            syncAction = SyncAction(
                                profile,
                                currentId,
                                actions,
                                controller,
                                url,
                                dismissState,
                                selectedAccount,
                                error
                            )
                            composer.updateRememberedValue(syncAction) }

                        val onSync = syncAction as Function0<Unit>
                        composer.endReplaceGroup()
                        // Clicking a row runs its SyncAction; the extra lambda is built from the
                        // profile and selectedAccount.
                        DropdownMenuItem(itemText, onSync, modifier, null,
                            rememberComposableLambda(970925065, ComposeLambda2(18, profile, selectedAccount), composer), false, null, null, composer, 24582, 488) }

                    composer.endReplaceGroup()
                    HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)

                    val select_device = TextStyleCache.headlineMediumStyle

                    composer.startReplaceGroup(-1633490746)
                    val expanded = expandedState

                    // Only expandedState is checked; dismissState is passed to the action but
                    // never compared.
                    val expandedChanged = composer.changed(expanded)
                    var rAutoScanner = composer.rememberedValue()
                    if (expandedChanged or (rAutoScanner == empty)) {

                       rAutoScanner = StateAction2(dismissState, expanded, 4)
                            composer.updateRememberedValue(rAutoScanner) }

                    val rAutoScannerAction = rAutoScanner as Function0<Unit>
                    composer.endReplaceGroup()
                    DropdownMenuItem(select_device, rAutoScannerAction, null, TextStyleCache.titleLargeStyle, null, false, null, null, composer, 3078, 500)

                    val share_file = TextStyleCache.titleMediumStyle

                    composer.startReplaceGroup(-1633490746)
                    val select_image = navigator

                    // Rebuilt only when a different navigator object arrives, compared by
                    // reference.
                    val launcherChanged = composer.changedInstance(select_image)
                    var cropButtonText = composer.rememberedValue()
                    if (launcherChanged or (cropButtonText == empty)) {
                        cropButtonText =
                            BackupFileAction(
                                select_image,
                                dismissState,
                                0
                            )
                        composer.updateRememberedValue(cropButtonText) }
                    val cropButtonAction = cropButtonText as Function0<Unit>

                    composer.endReplaceGroup()
                    DropdownMenuItem(share_file, cropButtonAction, null, TextStyleCache.titleSmallStyle, null, false, null, null, composer, 3078, 500)


                    // Closes the no-selection group that was opened before the loop's group.
                    composer.endReplaceGroup()
                }
        }
    }
}
