/*
 * Builds a settings screen as one scrollable column of section labels and rows, driving the
 * Compose composer directly instead of through a Column call. invoke either skips the whole body
 * when the caller's flags and the composer allow it, or emits a single layout node and then, in
 * fixed order, the labels, rows, an interval scroller with a row shown only for a nonzero
 * selection, and a version footer. Every row callback is cached in the composer's slot table and
 * rebuilt only when one of the objects it captures changes. The MutableState fields given at
 * construction are the shared state: the screen reads their values for texts and checked flags and
 * hands the same state objects to the callback objects. Every start call on the composer must be
 * matched by its end call in the same order, because slots are matched by position.
 */
package app.ui2

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.ActionCallback2
import app.core.base.PreferenceStore
import app.effect.ButtonLabel
import app.ui2.IndexScroller
import app.effect.LabelText
import app.effect.SwitchRow
import app.effect.ThemeModeRow
import app.effect.helpIcon
import app.exception.Navigator
import app.fragment.ActivityLauncher
import app.icons.aboutIcon
import app.icons.defaultIcon
import app.main.MainViewModel2
import app.main.ViewModelAction
import app.typeface.creator.TypefaceCreator
import app.vector.licenseIcon
import java.text.DateFormat
import java.util.Date
import kotlin.reflect.KFunction1

/**
 * Holds everything the settings content reads or passes on, and is invoked as a ColumnScope
 * content lambda. The same MutableState instances are captured by callback objects built in
 * invoke, so the screen and those callbacks refer to one shared value.
 */
class SettingsScreen(
    val settingsState: PreferenceStore,
    val viewModel: MainViewModel2,
    val syncEnabled: MutableState<Boolean>,
    val enabled: Boolean,
    val dialogOpen: MutableState<Boolean>,
    val pendingToggle: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
    val onDarkModeChange: ActivityLauncher,
    val selectedIndex: MutableState<Int>,
    val navigator: Navigator,
    val notifyState: MutableState<Boolean>,
    val onNotifyChange: ActivityLauncher,
    val onLanguageChange: ActivityLauncher,
    val backupState: MutableState<Boolean>,
    val rootView: View,
    val onReset: Function0<Unit>,
    val onTimeChange: MutableState<Boolean>,
    ignoredState: MutableState<*>,
    val onAboutClick: MutableState<Boolean>,
    val onLicenseClick: MutableState<Boolean>,
    val titleText: MutableState<String?>,
    val lastSyncMillis: MutableState<Long>,
    val subtitleText: MutableState<String?>,
    val hasPendingChanges: MutableState<Boolean>,
    val trailingContentState: MutableState<*>
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * p3 carries the change flags from the caller and p2 is the composer that records groups,
     * nodes and remembered values; all UI is emitted through p2.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val flags = p3
        val composer = p2
        // Nothing changed and the composer allows skipping
        if ((flags and 0x11) == 16 && composer.skipping) {
            // Skipping keeps the previously emitted column and all its rows untouched.
            composer.skipToGroupEnd()
        } else {
            // The same 16.dp value sets the column's side padding, the divider's top padding and
            // the footer text's vertical padding, so changing it moves all three.
            val spacing = 16.dp
            // The scroll state starts at offset 0 and is remembered, so the position survives
            // recomposition; padding placed after verticalScroll pads the scrolled content rather
            // than the viewport.
            val columnModifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState(0, 1, composer), true)
                .padding(horizontal = spacing)

            // Inlined Column: emits the layout node that holds all rows below
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash of this position is written into the node further down, but only when
            // it differs from the remembered value.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            // materialize resolves the modifier chain against the current composition locals
            // before it is set on the node.
            val materializedModifier = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // startReusableNode pairs with the endNode call at the end of this method; every row
            // emitted in between becomes a child of this node.
            composer.startReusableNode()
            // On first composition a new node is created; on later passes the existing node is
            // reused and only the updaters below change it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Comparing with the remembered hash avoids reapplying the setter on every
            // recomposition; when inserting it is always applied.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            // Each section starts with a label row; the trailing 0 and 2 arguments are passed
            // unchanged to LabelText.
            LabelText(stringResource(2131755814, composer), 0L, composer, 0, 2)
            composer.startReplaceGroup(5004770)
            // changedInstance compares by identity, so the bound setter reference is rebuilt only
            // when a different view-model object is passed in.
            val darkModeChanged = composer.changedInstance(viewModel)
            var darkModeSetter = composer.rememberedValue()
            // Composer.Empty marks a slot with no stored value yet, so the first composition
            // always creates and stores the callback.
            if (darkModeChanged || darkModeSetter === Composer.Empty) {
                darkModeSetter = viewModel::setDarkMode
                composer.updateRememberedValue(darkModeSetter)
            }
            // Caching the bound reference hands ThemeModeRow the same function instance across
            // recompositions instead of a new one each pass.
            val onDarkModeSelected = darkModeSetter as KFunction1<PreferenceStore, Unit>
            composer.endReplaceGroup()
            ThemeModeRow(settingsState, onDarkModeSelected, composer, 0)

            LabelText(stringResource(2131755818, composer), 0L, composer, 0, 2)
            val syncIcon = Icons.Filled.Sync
            val syncTitle = stringResource(2131755895, composer)
            // The checked state is read from the view model at composition time, so this row
            // reflects whatever value isVerifying holds when the screen recomposes.
            val syncChecked = viewModel.isVerifying.value
            composer.startReplaceGroup(5004770)
            val syncChanged = composer.changedInstance(viewModel)
            var syncAction = composer.rememberedValue()
            if (syncChanged || syncAction === Composer.Empty) {
                // The integer argument is passed unchanged to ViewModelAction together with the
                // view model; each row uses its own number.
                syncAction = ViewModelAction(viewModel, 21)
                composer.updateRememberedValue(syncAction)
            }
            val onSyncClick = syncAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(syncIcon, syncTitle, 0L, syncChecked, null, null, onSyncClick, composer, 0, 52)

            val appsIcon = Icons.Filled.Apps
            val appsTitle = stringResource(2131755751, composer)
            val appsChecked = viewModel.isCancelled.value
            composer.startReplaceGroup(5004770)
            val appsChanged = composer.changedInstance(viewModel)
            var appsAction = composer.rememberedValue()
            if (appsChanged || appsAction === Composer.Empty) {
                appsAction = ViewModelAction(viewModel, 22)
                composer.updateRememberedValue(appsAction)
            }
            val onAppsClick = appsAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(appsIcon, appsTitle, 0L, appsChecked, null, null, onAppsClick, composer, 0, 52)

            val chartIcon = Icons.Filled.BarChart
            val chartTitle = stringResource(2131755890, composer)
            composer.startReplaceGroup(5004770)
            // changed on the state object itself, not its value, so the cached action survives
            // changes to syncEnabled.value and is rebuilt only if another state instance is
            // supplied.
            val chartChanged = composer.changed(syncEnabled)
            var chartAction = composer.rememberedValue()
            if (chartChanged || chartAction === Composer.Empty) {
                chartAction = StateAction(syncEnabled, 28)
                composer.updateRememberedValue(chartAction)
            }
            val onChartClick = chartAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(chartIcon, chartTitle, 0L, false, null, null, onChartClick, composer, 0, 60)

            LabelText(stringResource(2131755819, composer), 0L, composer, 0, 2)
            var titleValue = titleText.value
            // The group wraps the conditional stringResource call so the slot layout stays
            // consistent whether or not titleText holds a value.
            composer.startReplaceGroup(621610239)
            // A null title falls back to a resource string; any non-null value, even an empty one,
            // is shown as it is.
            if (titleValue == null) {
                titleValue = stringResource(2131755400, composer)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val dialogChanged = composer.changed(dialogOpen)
            var dialogAction = composer.rememberedValue()
            if (dialogChanged || dialogAction === Composer.Empty) {
                dialogAction = StateAction(dialogOpen, 29)
                composer.updateRememberedValue(dialogAction)
            }
            val onDialogClick = dialogAction as () -> Unit
            composer.endReplaceGroup()
            SwitchRow(titleValue, enabled, onDialogClick, composer, 0)

            LabelText(stringResource(2131755815, composer), 0L, composer, 0, 2)
            // linkedMapOf keeps insertion order, so the scroller receives the options in the order
            // 0, 24, 72, 168; the map is rebuilt on every composition.
            val intervalOptions = linkedMapOf(
                0 to stringResource(2131755077, composer),
                24 to stringResource(2131755073, composer),
                72 to stringResource(2131755074, composer),
                168 to stringResource(2131755080, composer)
            )
            composer.startReplaceGroup(621634157)
            // A value of 0 is treated as no recorded sync and shows a fixed string; any other
            // value is formatted as a timestamp.
            val lastSyncText = if (lastSyncMillis.value == 0L) {
                stringResource(2131755076, composer)
            } else {
                // Style 2 is DateFormat.MEDIUM for the date and 3 is DateFormat.SHORT for the
                // time, formatted in the default locale and time zone.
                DateFormat.getDateTimeInstance(2, 3).format(Date(lastSyncMillis.value))
            }
            composer.endReplaceGroup()
            val selectedInterval = selectedIndex.value
            composer.startReplaceGroup(-1224400529)
            // The non-short-circuit or makes every changed call run, which keeps the number of
            // slots read the same on each pass; a short-circuit would leave later slots unread and
            // misalign them.
            val intervalChanged = composer.changed(pendingToggle) or composer.changedInstance(viewModel) or
                composer.changed(confirmState) or composer.changedInstance(onDarkModeChange)
            var intervalAction = composer.rememberedValue()
            if (intervalChanged || intervalAction === Composer.Empty) {
                intervalAction = ActionCallback2(viewModel, onDarkModeChange, pendingToggle, confirmState, 12)
                composer.updateRememberedValue(intervalAction)
            }
            val onIntervalSelected = intervalAction as (Int) -> Unit
            composer.endReplaceGroup()
            // The selected value comes from selectedIndex and the callback receives an Int from
            // the scroller; the last-sync text is shown alongside the options.
            IndexScroller(selectedInterval, intervalOptions, lastSyncText, onIntervalSelected, composer, 0)

            // The group surrounds the conditional row so its slots can be inserted or removed as
            // selectedIndex changes without disturbing the rows after it.
            composer.startReplaceGroup(621666187)
            // The folder row appears only while selectedIndex holds a nonzero value; at 0 nothing
            // is emitted here.
            if (selectedIndex.value != 0) {
                val folderIcon = Icons.Filled.Folder
                val folderTitle = stringResource(2131755075, composer)
                // A null subtitle falls back to a resource string, wrapped in its own group for
                // the same slot-layout reason as the title above.
                var folderSubtitle = subtitleText.value
                composer.startReplaceGroup(621673707)
                if (folderSubtitle == null) {
                    folderSubtitle = stringResource(2131755072, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val folderChanged = composer.changed(confirmState) or composer.changed(selectedIndex) or
                    composer.changedInstance(onDarkModeChange) or composer.changed(pendingToggle)
                var folderAction = composer.rememberedValue()
                if (folderChanged || folderAction === Composer.Empty) {
                    // The action captures the same launcher and states as the interval callback
                    // plus selectedIndex, so a change to any of the four replaces it.
                    folderAction = LauncherAction(onDarkModeChange, selectedIndex, confirmState, pendingToggle, 8)
                    composer.updateRememberedValue(folderAction)
                }
                val onFolderClick = folderAction as () -> Unit
                composer.endReplaceGroup()
                ButtonLabel(folderIcon, folderTitle, 0L, false, null, folderSubtitle, onFolderClick, composer, 0, 28)
            }
            composer.endReplaceGroup()

            val notifyIcon = defaultIcon()
            val notifyTitle = stringResource(2131755237, composer)
            val syncFlag = viewModel.syncFlag
            // The row shows as checked when either the view model's syncFlag or hasPendingChanges
            // is true; both values are read on each composition.
            val notifyChecked = syncFlag.value || hasPendingChanges.value
            composer.startReplaceGroup(-1224400529)
            val notifyChanged = composer.changedInstance(navigator) or composer.changedInstance(viewModel) or
                composer.changed(notifyState) or composer.changedInstance(onNotifyChange)
            var notifyAction = composer.rememberedValue()
            if (notifyChanged || notifyAction === Composer.Empty) {
                // hasPendingChanges is captured but not included in the change check above, so
                // replacing that state instance alone does not rebuild this action.
                notifyAction = ViewModelAction2(navigator, viewModel, onNotifyChange, hasPendingChanges, notifyState, 9)
                composer.updateRememberedValue(notifyAction)
            }
            val onNotifyClick = notifyAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(notifyIcon, notifyTitle, 0L, notifyChecked, null, null, onNotifyClick, composer, 0, 52)

            val languageIcon = aboutIcon()
            val languageTitle = stringResource(2131755374, composer)
            // The language row's checked flag reuses syncFlag only, without hasPendingChanges.
            val languageChecked = syncFlag.value
            composer.startReplaceGroup(5004770)
            val languageChanged = composer.changedInstance(onLanguageChange)
            var languageAction = composer.rememberedValue()
            if (languageChanged || languageAction === Composer.Empty) {
                languageAction = ListenerLambda(onLanguageChange, 0)
                composer.updateRememberedValue(languageAction)
            }
            val onLanguageClick = languageAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(languageIcon, languageTitle, 0L, languageChecked, null, null, onLanguageClick, composer, 0, 52)

            // This section label takes the theme's error color, read from LocalColorScheme,
            // instead of the 0L color passed to the other labels.
            LabelText(stringResource(2131755816, composer), composer.consume(LocalColorScheme).error, composer, 0, 0)

            val backupIcon = helpIcon()
            val backupTitle = stringResource(2131755146, composer)
            val backupChecked = viewModel.isPaused.value
            composer.startReplaceGroup(5004770)
            val backupChanged = composer.changed(backupState)
            var backupAction = composer.rememberedValue()
            if (backupChanged || backupAction === Composer.Empty) {
                backupAction = StateAction(backupState, 24)
                composer.updateRememberedValue(backupAction)
            }
            val onBackupClick = backupAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(backupIcon, backupTitle, 0L, backupChecked, null, null, onBackupClick, composer, 0, 52)

            val viewIcon = licenseIcon()
            val viewTitle = stringResource(2131755206, composer)
            // The row tint comes from the same error color, marking this row like its section
            // label.
            val viewTint = composer.consume(LocalColorScheme).error
            composer.startReplaceGroup(-1633490746)
            val viewChanged = composer.changedInstance(rootView) or composer.changedInstance(viewModel)
            var viewAction = composer.rememberedValue()
            if (viewChanged || viewAction === Composer.Empty) {
                // CapturedAction receives the number 6 and the root view with the view model; the
                // check above rebuilds it when either object changes identity.
                viewAction = CapturedAction(6, rootView, viewModel)
                composer.updateRememberedValue(viewAction)
            }
            val onViewClick = viewAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(viewIcon, viewTitle, viewTint, false, null, null, onViewClick, composer, 0, 56)

            LabelText(stringResource(2131755817, composer), 0L, composer, 0, 2)
            val schoolIcon = Icons.Filled.School
            val schoolTitle = stringResource(2131755866, composer)
            composer.startReplaceGroup(-1633490746)
            // changed on onReset is used here while the view model is compared by identity, and
            // both results are combined so both slots are always read.
            val resetChanged = composer.changedInstance(viewModel) or composer.changed(onReset)
            var resetAction = composer.rememberedValue()
            if (resetChanged || resetAction === Composer.Empty) {
                resetAction = CapturedAction(7, viewModel, onReset)
                composer.updateRememberedValue(resetAction)
            }
            val onResetClick = resetAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(schoolIcon, schoolTitle, 0L, false, null, null, onResetClick, composer, 0, 60)

            val timeIcon = TypefaceCreator.newReleasesIcon()
            val timeTitle = stringResource(2131755181, composer)
            // rememberComposableLambda keeps one lambda instance under its key, so the trailing
            // slot passed to the row stays stable across recompositions while ScreenSlotContent
            // reads trailingContentState.
            val trailingContent = rememberComposableLambda(-2089263618, ScreenSlotContent(trailingContentState, 6), composer)
            composer.startReplaceGroup(5004770)
            val timeChanged = composer.changed(onTimeChange)
            var timeAction = composer.rememberedValue()
            if (timeChanged || timeAction === Composer.Empty) {
                timeAction = StateAction(onTimeChange, 25)
                composer.updateRememberedValue(timeAction)
            }
            val onTimeClick = timeAction as () -> Unit
            composer.endReplaceGroup()
            // Unlike the other rows, this call passes trailingContent as the slot argument and
            // 24576 as its flags argument.
            ButtonLabel(timeIcon, timeTitle, 0L, false, trailingContent, null, onTimeClick, composer, 24576, 44)
            // The group is opened and closed with nothing inside, so it occupies a fixed place in
            // the slot layout.
            composer.startReplaceGroup(621777485)
            composer.endReplaceGroup()

            LabelText(stringResource(2131755043, composer), 0L, composer, 0, 2)
            val releasesIcon = Icons.Filled.NewReleases
            val releasesTitle = stringResource(2131755989, composer)
            composer.startReplaceGroup(5004770)
            val aboutChanged = composer.changed(onAboutClick)
            var aboutAction = composer.rememberedValue()
            if (aboutChanged || aboutAction === Composer.Empty) {
                aboutAction = StateAction(onAboutClick, 26)
                composer.updateRememberedValue(aboutAction)
            }
            val onAboutRowClick = aboutAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(releasesIcon, releasesTitle, 0L, false, null, null, onAboutRowClick, composer, 0, 60)

            val licenseRowIcon = MathUtils.licenseIcon()
            // The title reuses the same string resource as the section label above.
            val licenseTitle = stringResource(2131755043, composer)
            composer.startReplaceGroup(5004770)
            val licenseChanged = composer.changed(onLicenseClick)
            var licenseAction = composer.rememberedValue()
            if (licenseChanged || licenseAction === Composer.Empty) {
                licenseAction = StateAction(onLicenseClick, 27)
                composer.updateRememberedValue(licenseAction)
            }
            val onLicenseRowClick = licenseAction as () -> Unit
            composer.endReplaceGroup()
            ButtonLabel(licenseRowIcon, licenseTitle, 0L, false, null, null, onLicenseRowClick, composer, 0, 60)

            // The divider separates the rows from the footer, with a top gap of the shared
            // spacing.
            HorizontalDivider(Modifier.padding(top = spacing), 0f, 0L, composer, 6, 6)
            // The version string is formatted from a resource that takes one argument, supplied
            // here as a fixed text.
            val versionText = stringResource(2131755928, arrayOf<Any>("2026.09.02"), composer)
            // The footer uses the theme's bodySmall style and onSurfaceVariant color, both read
            // from composition locals.
            val versionStyle = composer.consume(LocalTypography).bodySmall
            val versionColor = composer.consume(LocalColorScheme).onSurfaceVariant
            Text(
                versionText,
                Modifier.padding(vertical = spacing),
                versionColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                versionStyle,
                composer,
                48,
                0,
                131064
            )
            // Closes the node opened by startReusableNode; removing or moving it would leave the
            // column's children attached to the wrong parent.
            composer.endNode()
        }
    }
}
