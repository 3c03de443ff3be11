package app.main

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.backup.BackupManager
import app.backup.ProfileRepository
import app.dao.RuleWithDetails
import app.dao.WatchRuleRepository
import app.drawable.Icon
import app.drawable.ResourceDrawable
import app.effect2.IconSet
import app.iconpack.ApkInstallStatus
import app.iconpack.ApkInstallOutcome
import app.iconpack.AppListRepository
import app.iconpack.delayedLoad
import app.iconpack.BuiltIconPack
import app.iconpack.IconGeneratorTask
import app.iconpack2.InstallMethod
import app.iconpack.observeShizukuState
import app.iconpack.readShizukuState
import app.iconpack2.AppSettings
import app.iconpack2.Mode
import app.iconpack2.TypedHolder
import app.iconpack.InstallerSelection
import app.launcher.AppInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import android.graphics.drawable.AdaptiveIconDrawable
import androidx.core.graphics.drawable.toBitmap
import app.codec.IconHelper
import app.drawable.BitmapIcon2
import app.drawable2.DrawableInflater
import app.effect2.InstallOptions
import app.effect2.PackIconPreview
import app.effect2.PreviewLoader
import app.iconpack2.IconPack
import app.iconpack2.InstalledApplication
import app.iconpack2.RawItem
import app.launcher.IconPackReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Main ViewModel orchestrating application state, icon pack management, and user interactions.
 * Coordinates the icon pack installation workflow.
 */
class MainViewModel2(application: Application, val appProvider: AppListRepository, val watchRepo: WatchRuleRepository, val backupManager: ProfileRepository, val autoBackupManager: BackupManager
) : AndroidViewModel(application), WatchedIconRenderer {

    /** Install request held back until the user has picked an installer. */
    var deferredInstall: PendingPackInstall? = null
    var retryInstall: PendingPackInstall? = null

    val installer = TypedHolder(application)
    val applyMutex = Mutex()

    // --- Repository State (Single Source of Truth) ---
    val applicationsFlow = appProvider.applicationsFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val packStateFlow = appProvider.packStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The app list's order, stored by ordinal; by name until one is stored, or when the key holds
     * a number outside Mode (ModeSwitchJob stores a FallbackSource ordinal under it).
     */
    val appSortOrder = application.dataStore.data.map { Mode.entries.getOrNull(it[AppSettings.modeKey] ?: 0) ?: Mode.NAME }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Mode.NAME)

    fun setAppSortOrder(order: Mode) {
        viewModelScope.launch { getApplication<Application>().dataStore.saveMode(order) }
    }

    /**
     * The component keys of the apps whose saved icon waits on a pack that is not installed
     * (missingPacks): they do not count as without an icon, the list's third filter shows them and
     * their rows are highlighted.
     */
    val itemsState = derivedStateOf { missingPacks() }

    /** The app whose icon screen is open over the app list (a row's tap, its options sheet's change icon). */
    val openedApp = mutableStateOf<AppInfo?>(null)

    // --- UI State ---
    val isRefreshing = mutableStateOf(false)
    val refreshFailed = mutableStateOf(false)
    val statusMap = mutableStateOf<Map<String, String>>(emptyMap())
    val detailsMap = mutableStateOf<Map<String, String>>(emptyMap())
    val appliedVersion = mutableStateOf<Long?>(null)
    val builtKeys = mutableStateOf<Set<String>>(emptySet())
    val updatedKeysState = mutableStateOf<Set<String>>(emptySet())
    val pendingKeys = derivedStateOf { collectPendingKeys() }
    val errorMessage = mutableStateOf<String?>(null)
    val showDialog = mutableStateOf(false)
    val selectedPack = mutableStateOf<PendingPackInstall?>(null)
    val attemptedKeys = linkedSetOf<String>()

    // Events
    private val _messages = Channel<Int>(Channel.BUFFERED)
    val messages = _messages.receiveAsFlow()
    /** The message queue as the job files name it. */
    val messageChannel: Channel<Int> get() = _messages
    val context: android.content.Context get() = getApplication()
    /** The install waiting on the installer choice, as the install jobs name it. */
    val pendingInstall get() = selectedPack
    /**
     * A conflated channel keeps only the latest event when several are sent before one is read.
     */
    private val _events = Channel<String>(Channel.CONFLATED)
    val events = _events.receiveAsFlow()

    /**
     * This init block runs before the properties declared below it are initialised, so code it
     * calls right away must not read them.
     */
    init {
        refreshIfNeeded()
        viewModelScope.launch { reloadWatchedPacks(true) }
    }

    val isCheckingShizuku = mutableStateOf(false)
    val isShizukuAvailable = mutableStateOf(false)
    val shizukuState = mutableStateOf(readShizukuState(application))

    /**
     * Closed in onCleared so the Shizuku observer does not outlive the ViewModel.
     */
    private val listenerShizuku: AutoCloseable = observeShizukuState(::refreshShizukuState)

    val statusText = mutableStateOf<String?>(null)
    val errorInfo = mutableStateOf<String?>(null)
    val installOutcome = mutableStateOf<BuildOutcomeInfo?>(null)
    val installFailure = mutableStateOf<InstallFailureInfo?>(null)
    val showInstallerChoice = mutableStateOf(false)
    /** The pack build's progress (icons done, total) while it runs. */
    val buildProgress = mutableStateOf<Pair<Int, Int>?>(null)
    /** Set when a built pack waits in [pendingInstall] for the user to choose an installer. */
    val installReport = mutableStateOf<app.main.InstallerSelection?>(null)
    val pendingImport = mutableStateOf<Uri?>(null)
    val isBusy = mutableStateOf(false)
    val showBackupDialog = mutableStateOf(false)
    val watchedComponents get() = buildWatchedComponentMap()
    val profilesFlow = appProvider.source.packStore.observeProfiles()
    val isVerifying = mutableStateOf(false)
    val watchedProfilesState = mutableStateOf<List<RuleWithDetails>>(emptyList())
    val isWatching = mutableStateOf(false)

    // Profile ids for which the watch prompt was already evaluated.
    private val seenWatchedPackRequests = LinkedHashSet<Long>()
    val isApplyBusy = mutableStateOf(false)

    val autoBackupIntervalFlow = autoBackupManager.prefsStore.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val autoBackupSchedule = autoBackupManager.presetStore.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val lastAutoBackupFlow = autoBackupManager.labelStore.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    // ApplicationIconEntity to install (only one at a time)
    val pendingIconEntity = mutableStateOf<RuleWithDetails?>(null)

    /** The watch suggestion opened from its notification (syncPosition). */
    val selectedSuggestionId = mutableStateOf<Long?>(null)

    private fun refreshShizukuState() {
        shizukuState.value = readShizukuState(getApplication())
    }

    /** Installs the requested pack and handles the installer's result. */
    suspend fun runInstall(request: PendingPackInstall) {
        setStatusText(getApplication<Application>().getString(if (request.wasUpdate) 2131755124 else 2131755116))
        val result = appProvider.installPack(request.pack, request.selection)
        handleInstallResult(result, request, true)
    }

    /** The icon packs the grid's banner names as missing (LazyGridContent). */
    fun missingPacks(): Set<String> = appProvider.missingPacks()

    fun isPackageInstalled(packageName: String): Boolean =
        runCatching { getApplication<Application>().packageManager.getPackageInfo(packageName, 0) }.isSuccess

    /** Imports a backup file and reloads the affected state. */
    suspend fun importBackup(uri: Uri) {
        val result = backupManager.importBackup(uri)
        val message = when (result.ordinal) {
            0 -> {
                app.iconpack.StartGuardedRun(appProvider)
                reloadCurrentState()
                seenWatchedPackRequests.remove(appProvider.source.getSelectedPackId())
                reloadWatchedPacks(true)
                2131755090
            }
            1 -> 2131755732
            else -> throw NoWhenBranchMatchedException()
        }
        _messages.trySend(message)
        // When the check of watch entries throws, it counts as no entries and the method returns
        // right after the message.
        val hasWatchData = runCatching { watchRepo.dao.getActiveRules().isNotEmpty() }.getOrDefault(false)
        if (!hasWatchData) return
        // On success the profiles and current state are reloaded a second time, now that watch
        // entries are known to exist.
        when (result.ordinal) {
            0 -> {
                app.iconpack.StartGuardedRun(appProvider)
                reloadCurrentState()
            }
            1 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        reloadWatchedPacks(false)
    }

    suspend fun saveInstallerPreference(store: DataStore<Preferences>, preference: InstallerSelection) {
        AppSettings.write(store, INSTALLER_TYPE, preference.method.ordinal)
        AppSettings.write(store, INSTALLER_PACKAGE, preference.externalComponent)
        AppSettings.write(store, INSTALLER_CHOSEN, true)
    }

    suspend fun reloadWatchedPacks(showPrompt: Boolean) {
        val profiles = watchRepo.dao.getActiveRules()
        watchedProfilesState.value = profiles
        // An empty watch list always turns watching off, even when showPrompt is false.
        if (watchedProfiles().isEmpty()) { setWatching(false); return }
        if (!showPrompt) return
        // The prompt is evaluated at most once per profile id; add returns false when the id was
        // already seen. importBackup removes the id so a restored profile can prompt again.
        if (!seenWatchedPackRequests.add(appProvider.source.getSelectedPackId())) return
        val profile = appProvider.source.packStore.loadEntry(appProvider.source.getSelectedPackId())
        // A missing profile is treated like one whose watch prompt was not yet acknowledged.
        if (profile == null || !profile.hideMissingPackWarning) {
            setWatching(true)
        }
    }

    suspend fun reloadCurrentState() {
        loadVersionState(appProvider.source.getSelectedPackId())
    }

    /** Runs [action] unless another exclusive action is still in progress. */
    fun runExclusive(messageRes: Int, action: suspend () -> Unit) {
        // Calls made while another exclusive action runs are dropped, not queued. The flag is
        // checked here but set inside the coroutine, so two calls in quick succession can both
        // pass this check.
        if (isApplyBusy.value) return
        viewModelScope.launch {
            isApplyBusy.value = true
            try {
                setStatusText(getApplication<Application>().getString(messageRes))
                action()
            } finally {
                setStatusText(null)
                isApplyBusy.value = false
            }
        }
    }

    /** Updates the status text displayed during background work. */
    fun setStatusText(text: String?) { statusText.value = text }
    fun setVerifying(value: Boolean) { isVerifying.value = value }
    fun setCheckingShizuku(value: Boolean) { isCheckingShizuku.value = value }
    fun setWatching(value: Boolean) { isWatching.value = value }
    fun setBusy(value: Boolean) { isBusy.value = value }

    fun publishInstallReport(result: ApkInstallOutcome, pack: BuiltIconPack) {
        // A null or blank detail is replaced by a fixed sentence, so the title and report always
        // have text.
        val detail = result.detail?.trim()?.takeIf { it.isNotEmpty() }
            ?: "No additional details were provided by Android."
        // The title uses only the first line of the detail, cut to 300 characters. The full detail
        // is appended after a blank line in the report.
        val firstLine = detail.lineSequence().first().take(300)
        val outcome = result.result
        val title = "${outcome.name}: $firstLine"
        val report = StringBuilder("Zalmeren icon pack installation report\nApp: 2026.09.02 (55)\n")
        report.appendLine("Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        report.appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
        report.appendLine("Pack: ${pack.label}")
        report.appendLine("Requested installer: ${result.requestedMethod.name}")
        report.appendLine("Result: ${outcome.name}")
        if (result.attempts.isNotEmpty()) {
            // Routes are listed in the order they were tried, joined by arrows, for example "A →
            // B".
            report.appendLine("Routes attempted: " + result.attempts.joinToString(" \u2192 ") { it.backend.name })
        }
        installFailure.value = InstallFailureInfo(title, report.append('\n').append(detail).toString())
    }

    fun scheduleCheck(showStatus: Boolean, profileId: Long) {
        viewModelScope.launch { applyPendingChanges(profileId, showStatus, false) }
    }

    suspend fun refreshIfCurrent(profileId: Long) {
        if (appProvider.source.getSelectedPackId() == profileId) loadVersionState(profileId)
    }

    /** Keys of applications whose icons still need to be rebuilt. */
    fun collectPendingKeys(): LinkedHashSet<String> {
        val applications = appProvider.apps
        val built = builtKeys.value
        val updated = updatedKeys()
        val appKeys = LinkedHashSet<String>()
        for (app in applications) appKeys.add(app.componentKey)
        // Updated keys are kept only when they still match a listed application, so keys of
        // removed apps do not count as pending.
        val pending = updated.filterTo(LinkedHashSet()) { appKeys.contains(it) }
        for (app in applications.filter { it.isLocked }) pending.add(app.componentKey)
        // A key that was built but now has no custom icon is also pending.
        for (app in applications.filter { built.contains(it.componentKey) && it.customIcon == null }) pending.add(app.componentKey)
        return pending
    }

    fun launchForProfile(block: suspend (AppListRepository, Long) -> Unit) {
        viewModelScope.launch { block(appProvider, currentProfileId()) }
    }

    override suspend fun renderIcon(icon: Icon, style: IconSet): Bitmap? =
        appProvider.renderer.renderIcon(icon, style) as Bitmap?

    override suspend fun renderAppIcon(app: AppInfo, style: IconSet, drawable: ResourceDrawable): Bitmap? =
        IconGeneratorTask(app, style, drawable, appProvider.renderer)?.let { renderIcon(it, style) }

    override fun onCleared() {
        listenerShizuku.close()
    }

    suspend fun applyWatchedIcon(profileId: Long, app: AppInfo, icon: Icon?, label: String?): ApkInstallAttemptResult {
        return try {
            // Shares applyMutex with applyPendingChanges, so a watched icon is never applied while
            // a profile is being applied or rebuilt.
            applyMutex.withLock {
                when (appProvider.applyWatchedIcon(profileId, app, label, icon).ordinal) {
                    0 -> {
                        // Only a non-null icon marks the key as updated; the mark lasts until the
                        // next loadVersionState clears it.
                        if (icon != null) updatedKeysState.value = updatedKeys() + app.componentKey
                        ApkInstallAttemptResult.APPLIED
                    }
                    1 -> ApkInstallAttemptResult.LOCKED
                    2 -> ApkInstallAttemptResult.TARGET_GONE
                    3 -> ApkInstallAttemptResult.PROFILE_CHANGED
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("MainViewModel", "Could not apply watched icon", e)
            ApkInstallAttemptResult.FAILED
        }
    }

    suspend fun hasRestorableChanges(): Boolean {
        val hasChanges = if (isWatching.value) {
            // In watch mode, changes are the listed apps that an active watch rule targets.
            appProvider.apps.any { watchedComponents.containsKey(it.componentKey) }
        } else {
            backupManager.hasChanges(currentProfileId())
        }
        if (hasChanges) return true
        // With no pending changes, an existing backup still counts as restorable.
        return backupManager.hasBackup(currentProfileId())
    }

    fun requestApply(profileId: Long) {
        // A non-null status text means other work is showing progress, so this request is ignored.
        if (statusText.value != null) return
        if (!appProvider.isBusy() && profileId == appProvider.source.getSelectedPackId()) {
            // An empty string, not null, marks the status as taken so that a second requestApply
            // returns at the check above until this one finishes.
            setStatusText("")
            viewModelScope.launch {
                try {
                    applyPendingChanges(profileId, false, true)
                } finally {
                    setStatusText(null)
                }
            }
            return
        }
        // Reached when the repository is locked or profileId is not the current profile.
        _messages.trySend(2131755735)
    }

    suspend fun finishInstall(request: PendingPackInstall) {
        pendingInstall.value = null
        installOutcome.value = BuildOutcomeInfo(
            if (request.wasUpdate) BuildOutcome.UPDATE else BuildOutcome.FIRST_INSTALL,
            request.packLabel
        )
        // The built apps are saved as the profile's, and their hashes become the built ones the changes sheet compares.
        app.iconpack.PackRefreshAction(appProvider, request.pack, AppSettings.getBoolean(request.pack.preferences, AppSettings.calendarKey, false)).run()
        refreshIfCurrent(request.pack.profileId)
        reloadWatchedPacks(false)
    }

    fun createProfile(name: String, description: String, packLabel: String, copyCurrent: Boolean) {
        viewModelScope.launch { appProvider.createProfile(name, description, packLabel, copyCurrent) }
    }

    /** Saves the profile's name, description and pack label (the edit dialog's three fields). */
    suspend fun updateProfile(profileId: Long, name: String, description: String, packLabel: String) {
        appProvider.source.updatePackInfo(profileId, name, description, packLabel)
    }

    /** Deletes the profile; the current one is left for profile 1 first. */
    fun deleteProfile(profile: app.iconpack2.Profile) {
        viewModelScope.launch {
            if (profile.id == currentProfileId()) applyPendingChanges(1L, false, false)
            appProvider.source.packStore.deleteEntry(profile.id)
        }
    }

    /** Set while a backup step runs (BackupCoroutine). */
    val isPaused = mutableStateOf(false)
    /** A picked settings backup waiting for the user to confirm its import (UriLoadCoroutine). */
    val pendingDeletion = mutableStateOf<PendingBackupImport?>(null)

    /** Runs a backup step in the view model's scope; a failure shows [statusRes]. */
    fun showStep(statusRes: Int, step: suspend () -> Unit) {
        viewModelScope.launch { BackupCoroutine(this@MainViewModel2, step, statusRes)() }
    }

    /** Writes a settings backup to the document picked for it. */
    fun exportBackup(uri: Uri) {
        showStep(dev.sytaTia.zalmeren.R.string.backup_save_failed) {
            app.backup.BackupExporter(backupManager, app.backup.OutputStreamProvider(backupManager, uri, 0)).export()
            _messages.trySend(dev.sytaTia.zalmeren.R.string.backup_saved)
        }
    }

    /** Stores the dark mode setting, which the app's theme follows. */
    fun setDarkMode(enabled: Boolean) {
        viewModelScope.launch { DarkModeCollector(getDataStore2(context), enabled) }
    }

    fun currentProfileId(): Long = appProvider.source.getSelectedPackId()

    fun watchedProfiles(): List<RuleWithDetails> = watchedProfilesState.value

    fun isStateLoaded(): Boolean {
        val ready = appProvider.isLoaded()
        val locked = appProvider.isBusy()
        val applied = appliedVersion.value
        val current = currentProfileId()
        // Loaded only when the repository is ready and unlocked, and appliedVersion equals the
        // current profile id. Each of these conditions can fail on its own.
        return ready && !locked && applied != null && applied == current
    }

    fun updatedKeys(): Set<String> = updatedKeysState.value

    suspend fun handleInstallResult(result: ApkInstallOutcome, request: PendingPackInstall, allowDefer: Boolean) {
        when (result.result.ordinal) {
            0 -> {
                // The install succeeded, but the Shizuku route failed on the way, so an extra
                // message is sent before the install finishes normally.
                if (result.requestedMethod == InstallMethod.SHIZUKU &&
                    result.attempts.any { it.backend == InstallMethod.SHIZUKU && it.result != ApkInstallStatus.SUCCESS }
                ) {
                    _messages.trySend(2131755864)
                }
                finishInstall(request)
            }
            1 -> {
                // For outcome 1 with allowDefer set, the request is stored and the installer
                // choice is shown instead of reporting failure. runInstall passes true.
                if (allowDefer) {
                    deferredInstall = request
                    showInstallerChoice.value = true
                    return
                }
                refreshIfCurrent(request.pack.profileId)
                _messages.trySend(if (request.wasUpdate) 2131755363 else 2131755360)
                publishInstallReport(result, request.pack)
            }
            // Outcome 2 reports failure without publishing a detailed report.
            2 -> {
                refreshIfCurrent(request.pack.profileId)
                _messages.trySend(if (request.wasUpdate) 2131755363 else 2131755360)
            }
            else -> {
                refreshIfCurrent(request.pack.profileId)
                _messages.trySend(if (request.wasUpdate) 2131755363 else 2131755360)
                // A conflicting pack can be replaced from the report (replaceIconPackJob).
                retryInstall = request.takeIf { result.result == ApkInstallStatus.CONFLICT }
                publishInstallReport(result, request.pack)
            }
        }
    }

    /** Loads the built keys and match state of a profile; results are dropped if the profile changed meanwhile. */
    suspend fun loadVersionState(profileId: Long) {
        // Clearing appliedVersion first makes isStateLoaded report false for the whole load, so
        // refreshIfNeeded cannot treat half-loaded state as current.
        appliedVersion.value = null
        val built = appProvider.source.packStore.loadBuiltKeys(profileId).mapTo(HashSet()) { it.packageName + "/" + it.activityName }
        val statuses = appProvider.matchStates(profileId)
        val details = appProvider.loadMatchDetails(profileId)
        // Skip the write-back if the current profile changed while loading, so stale data for
        // another profile never replaces the state the user now sees. appliedVersion stays null in
        // that case, which keeps isStateLoaded false.
        if (appProvider.source.getSelectedPackId() != profileId) return
        builtKeys.value = built
        statusMap.value = statuses
        detailsMap.value = details
        // Keys marked as updated belong to the state before this load, so they are dropped
        // together with the new built keys.
        updatedKeysState.value = emptySet()
        appliedVersion.value = profileId
    }

    fun refreshIfNeeded() {
        if (!isRefreshing.value && !isStateLoaded()) {
            isRefreshing.value = true
            refreshFailed.value = false
            viewModelScope.launch {
                try {
                    reloadCurrentState()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    refreshFailed.value = true
                } finally {
                    isRefreshing.value = false
                }
            }
        }
    }

    fun buildWatchedComponentMap() = watchedProfiles().flatMap { r -> r.apps.map { "${it.packageName}/${it.activityName}" to r.rule.id } }.toMap()

    suspend fun applyPendingChanges(profileId: Long, force: Boolean, rebuildPending: Boolean) {
        applyMutex.withLock {
            // `&&` binds tighter than `||`: a forced call always rebuilds, otherwise icons are
            // rebuilt only when rebuilding was requested and at least one key is pending.
            if (force || rebuildPending && collectPendingKeys().isNotEmpty()) {
                AppListRepository.reloadAll(appProvider)
            }
            // appliedVersion is nulled before the profile is applied, so readers see the state as
            // not loaded until reloadCurrentState sets it again.
            appliedVersion.value = null
            viewModelScope.delayedLoad(appProvider, profileId)
            reloadCurrentState()
        }
        // Runs after the mutex is released; reloadWatchedPacks does not take applyMutex, and
        // keeping it outside shortens the time other apply calls wait.
        reloadWatchedPacks(true)
    }

    suspend fun hasPendingChanges(profileId: Long): Boolean {
        // Watch-mode matching applies only to the current profile; other profiles always go to the
        // backup manager.
        if (profileId == currentProfileId() && isWatching.value) {
            return appProvider.apps.any { watchedComponents.containsKey(it.componentKey) }
        }
        return backupManager.hasChanges(profileId)
    }
    // The icon picker's pack rows (ViewModelAction's case 1 builds the same loader)
    /** Loads an installed pack's icons as previews, rendered through [getIconPackIcons]. */
    val lazyStatus = lazy { PreviewLoader(IconPackReader(context), ::getIconPackIcons) }

    /** The pack's drawables as editable icons: inflated from their XML where they have one, else as bitmaps. */
    suspend fun getIconPackIcons(packName: String, options: IconSet, drawables: List<ResourceDrawable>): Map<ResourceDrawable, Icon?> {
        val resources = context.packageManager.getResourcesForApplication(packName)
        return drawables.associateWith { drawable ->
            runCatching {
                when (val inflated = DrawableInflater(resources, false).loadDrawable(drawable.resourceId, drawable.drawable)) {
                    is Icon -> inflated
                    is AdaptiveIconDrawable -> IconHelper.fromAdaptiveIcon(inflated, null, null, null, null)
                    else -> BitmapIcon2(inflated.toBitmap())
                }
            }.getOrNull()
        }
    }

    /** The first icons of [pack] that match [query], the ones its appfilter gives [app] first. */
    suspend fun loadIcons(pack: IconPack, sortOrder: InstallOptions, query: String, style: IconSet, app: InstalledApplication): List<PackIconPreview> =
        lazyStatus.value.fetchPack(pack, sortOrder, query, style, app).previews

    /** The names of those of [icons] that a listed app has as its icon. */
    suspend fun findSelectedIcons(pack: IconPack, icons: List<PackIconPreview>): Set<String> = withContext(Dispatchers.Default) {
        val used = appProvider.apps.mapNotNullTo(HashSet()) { it.customIcon?.encode() }
        icons.filter { it.drawable.encode() in used }.mapTo(HashSet()) { it.drawableName }
    }

    /** The drawable names [pack]'s appfilter gives to the listed apps. */
    suspend fun loadPackIconNames(pack: IconPack): Set<String> = withContext(Dispatchers.IO) {
        IconPackReader(context).readEntries(pack.packageName, appProvider.installedApplications())
            .filterIsInstance<RawItem>().mapTo(HashSet()) { it.drawableLink }
    }
}

