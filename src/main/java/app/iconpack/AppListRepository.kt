/*
 * Holds the observable list of launcher apps with the icon each one shows, and runs the loading,
 * restoring, restyling, saving and installing of icon packs around that list. At startup, apps are
 * loaded for the pack id that clock has selected, installed packs are scanned, and
 * restoreSavedIcons applies the entries saved in iconSource. Saved rows it cannot apply go into
 * cache.packs or cache.extraSources. Edits swap elements of apps through replaceApp, and
 * commitApps writes the list back only while its generation is still the selected one. recordState
 * carries a pending RowBatch, which renderIconFor passes to the pack build for the same
 * generation.
 */
package app.iconpack

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.datastore.preferences.core.Preferences
import app.config.IconSetFactory
import app.core.WindowBackend
import app.drawable.BitmapIcon2
import app.drawable.Icon
import app.effect.hasEffects
import app.effect.readColorizerStyle
import app.effect2.IconSet
import app.effect2.PaddingMode
import app.effect2.PresetShape
import app.iconpack2.AppSettings
import app.iconpack2.ColorPreset
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.iconpack2.InstalledApplication
import app.iconpack2.ModifierPreset
import app.iconpack2.DbApplication as SavedIconRow
import app.iconpack2.PackRepository as IconPackPackRepository
import app.launcher.AppInfo
import app.launcher.IconPackReader
import app.main.dataStore
import app.typeface.creator.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AppListRepository(
    val context: Context,
    val iconSource: DrawableParser,
    val database: IconPackPackRepository,
    private val appState: IconPackManager,
    val cache: SourceRegistry,
    val clock: PackRepository,
    val iconFetcher: IconRequestFactory,
    private val dispatcher: PackageInstaller2,
    private val labelResolver: IconPackReader,
    val preferences: ContextHolder
) {
    /**
     * A snapshot list, so Compose readers and applicationsFlow see each change. replaceApp finds
     * elements by equality, so an AppInfo that was already swapped out no longer matches.
     */
    val apps: SnapshotStateList<AppInfo> = SnapshotStateList()
    val searching = mutableStateOf(false)
    /**
     * Set true for the whole run of applyIconSet and read by isBusy.
     */
    val busy = mutableStateOf(false)
    /**
     * Guards the check-then-load in ensureLoaded, so that two concurrent callers cannot both start
     * load.
     */
    private val mutex = Mutex()
    val transactionRunner = WindowBackend(19)
    /**
     * Only load sets this, to true, at its end.
     */
    val loaded = mutableStateOf(false)
    /**
     * Holds the RowBatch from the last publishRows, or null. syncIfNeeded clears it when the
     * selected pack changes.
     */
    private val recordState = InitialStateHolder(0)

    companion object {
        // Returns null when apply is false or when hasEffects finds nothing to do, so applyConfig
        // then keeps the icon as it is. Scales are clamped and divided by 100: a stored 200
        // becomes 1.5f and a stored 30 becomes 0.5f. Padding is clamped to 1..16, so a stored 0
        // gives 1f.
        fun readConfig(
            preferences: Preferences,
            apply: Boolean
        ): IconSet? {
            if (apply) {
                // A stored index outside PresetShape.entries makes getOrNull return null, which
                // falls back to NONE instead of throwing.
                val shape = PresetShape.entries.getOrNull(AppSettings.getInt(preferences, AppSettings.SHAPE, 0)) ?: PresetShape.NONE
                val shapeTransparent = AppSettings.getBoolean(preferences, AppSettings.SHAPE_TRANSPARENT, true)
                val foreground = readColorizerStyle(preferences, AppSettings.FOREGROUND_STYLE, androidx.compose.ui.graphics.Color.White)
                val invert = AppSettings.getBoolean(preferences, AppSettings.INVERT, false)
                // Blending only applies when neither inversion nor monochrome is enabled.
                val blend = AppSettings.getBoolean(preferences, AppSettings.BLEND, false) &&
                    !AppSettings.getBoolean(preferences, AppSettings.INVERT, false) &&
                    !AppSettings.getBoolean(preferences, AppSettings.MONOCHROME, false)
                val style = foreground.copy(
                    inverse = invert,
                    monochrome = AppSettings.getBoolean(preferences, AppSettings.MONOCHROME, false)
                )
                // A background style is read only for a real, opaque shape. Otherwise it stays
                // null and the background colour argument below becomes 0.
                val background = if (shape != PresetShape.NONE && !shapeTransparent) {
                    readColorizerStyle(preferences, AppSettings.BACKGROUND_STYLE, androidx.compose.ui.graphics.Color.White)
                } else {
                    null
                }
                val border = readColorizerStyle(preferences, AppSettings.BORDER_STYLE, androidx.compose.ui.graphics.Color.Black)
                val config = IconSet(
                    IconPackType.NONE,
                    if (AppSettings.getBoolean(preferences, AppSettings.COLORIZE, false)) ImageEditType.COLORIZE else ImageEditType.NONE,
                    AppSettings.DEFAULT_ARCHIVE_ENTRY,
                    "",
                    style.firstColor,
                    background?.firstColor ?: 0,
                    false,
                    false,
                    false,
                    true,
                    foregroundScale = AppSettings.getInt(preferences, AppSettings.FOREGROUND_SCALE, 100).coerceIn(50, 150) / 100.0f,
                    invert = style.inverse,
                    blend = blend,
                    monochrome = style.monochrome,
                    shadow = AppSettings.getBoolean(preferences, AppSettings.SHADOW, false),
                    fillMode = style.mode,
                    gradientType = style.gradientType,
                    gradientColors = style.buildColors(),
                    gradientStops = style.gradientPositions,
                    backgroundStyle = background,
                    gradientAngle = style.gradientAngle,
                    shape = shape,
                    shapeTransparent = shapeTransparent,
                    backgroundScale = AppSettings.getInt(preferences, AppSettings.BACKGROUND_SCALE, 100).coerceIn(50, 150) / 100.0f,
                    paddingMode = if (AppSettings.getBoolean(preferences, AppSettings.ADD_PADDING, false)) PaddingMode.ADD else PaddingMode.NONE,
                    padding = AppSettings.getInt(preferences, AppSettings.PADDING, 6).coerceIn(1, 16).toFloat(),
                    borderColor = border.firstColor,
                    borderStyle = border
                )
                // Settings that all leave the icon unchanged yield null rather than an IconSet
                // with no effect.
                if (hasEffects(config)) {
                    return config
                }
            }
            return null
        }

        // Renders through createIcon with an icon set taken from prefs and an optional style.
        // Returns null only when createIcon has no result. The copy marks the app enabled,
        // unlocked and not disabled, stores the pack name as sortKey and keeps the unstyled source
        // as customIcon.
        suspend fun reloadApp(
            repo: AppListRepository,
            app: AppInfo,
            prefs: Preferences,
            style: IconSet?
        ): AppInfo? {
            val iconSet = IconSetFactory.fromPreferences(prefs, repo.context, true)
            val result = repo.createIcon(app, iconSet, style) ?: return null
            return app.copyWithCustomization(
                userProfile = result.icon,
                sortKey = result.iconPack,
                isEnabled = true,
                isLocked = false,
                isDisabled = false,
                customIcon = result.source
            )
        }

        // Passes the currently selected id, so commitApps' generation check passes unless the
        // selection changes while it runs. notify is always true here.
        suspend fun reloadAll(
            repo: AppListRepository
        ) {
            repo.commitApps(repo.clock.getSelectedPackId(), repo.apps.toList(), repo.cache.getAllSources().toList(), true)
        }

        fun replaceApps(
            repo: AppListRepository,
            list: List<AppInfo>
        ) {
            val k = repo.apps
            k.clear()
            k.addAll(list)
        }

        // Apps that have a customIcon no longer need their pending row. Their keys leave
        // cache.packs before the list and the remaining sources are persisted. For example, if A
        // has a customIcon and B does not, only B's row stays.
        suspend fun cleanupCache(
            repo: AppListRepository
        ) {
            val list = ArrayList<AppInfo>()
            for (app in repo.apps) {
                if (app.customIcon != null) list.add(app)
            }
            val keys = ArrayList<String>(list.map { it.componentKey }).toSet()
            val appCache = repo.cache
            appCache.packs.keys.removeAll(keys)
            appCache.publishPackageNames()
            val generation = repo.clock.getSelectedPackId()
            val rows = appCache.getAllSources()
            val storage = repo.iconSource
            withContext(Dispatchers.IO) { storage.persist(repo.apps, rows, generation) }
        }

        fun setBusy(
            repo: AppListRepository,
            busy: Boolean
        ) {
            repo.busy.value = busy
        }

        // Only when clock.selectPack(generation) returns true are the pending batch, all
        // customisations and saved icons reloaded for that generation. Otherwise the apps are left
        // as they are.
        suspend fun syncIfNeeded(
            repo: AppListRepository,
            generation: Long
        ) {
            if (repo.clock.selectPack(generation)) {
                // Drops rows published under the earlier selection, so they are not bundled into
                // this generation's build.
                repo.recordState.`$initial$delegate`.value = null
                repo.resetCustomizations()
                repo.restoreSavedIcons(generation)
            }
        }
    }

    // members for MainViewModel2
    /**
     * Puts an icon that a watched pack now has on the app, through ItemUpdater's checks (profile,
     * lock, app still listed); without an icon there is nothing to put, as when the app is gone.
     */
    suspend fun applyWatchedIcon(profileId: Long, app: AppInfo, label: String?, icon: Icon?): UpdateStatus =
        if (icon == null) UpdateStatus.TARGET_GONE else ItemUpdater(this, profileId, app, label.orEmpty(), icon).update()

    /** The listed apps, emitted again each time the list changes. */
    fun applicationsFlow(): Flow<List<AppInfo>> = androidx.compose.runtime.snapshotFlow { apps.toList() }

    /** The installed icon packs, emitted again each time the list is reloaded. */
    fun packStateFlow(): Flow<List<Any?>> = androidx.compose.runtime.snapshotFlow { appState.iconPackList.value }

    /** The renderer this repository draws icons with. */
    val renderer: IconRequestFactory get() = iconFetcher

    /**
     * Adds a profile and returns its id; with [copyCurrent] it starts from the current profile's
     * settings and apps, otherwise with none.
     */
    suspend fun createProfile(name: String, description: String, packLabel: String, copyCurrent: Boolean): Long {
        // Without copyCurrent the settings snapshot is an empty string and no app rows are copied.
        val store = clock.packStore
        val snapshot = if (copyCurrent) AppSettings.snapshot(clock.settingsStore.data.first()) else ""
        val profileId = store.insertProfile(app.iconpack2.Profile(name = name, description = description, packLabel = packLabel, prefsSnapshot = snapshot))
        // Copies the selected pack's saved app rows, re-tagged with the new profile id.
        if (copyCurrent) store.saveApps(store.loadApps(clock.getSelectedPackId()).map { it.copy(profileId = profileId) })
        return profileId
    }

    /** The hash of the icon each app was built with in the profile's pack, by "package/activity" key. */
    suspend fun matchStates(profileId: Long): Map<String, String> = IconMapBuilder(iconSource, profileId).build()

    /** The hash of each app's saved icon state in the profile, by "package/activity" key; it differs from the built one when the app changed since the build. */
    suspend fun loadMatchDetails(profileId: Long): Map<String, String> = CacheMapLoader(iconSource, profileId).load()

    /**
     * Rebuilds the two leftover maps, then applies each saved entry to its listed app. Entries
     * from packs in missing, and pack icons that cannot be regenerated, go to unresolved. Saved
     * keys with no listed app, or that failed to decode, go to orphaned.
     */
    suspend fun restoreSavedIcons(generation: Long) {
        val appCache = cache
        val orphaned = appCache.extraSources
        val unresolved = appCache.packs
        // Both maps are cleared first, so they describe only this pass. Observers see the cleared
        // state even when the early return below is taken.
        unresolved.clear()
        orphaned.clear()
        appCache.publishPackageNames()
        val prefs = context.dataStore.data.first()
        // Falls back to 0 when the preference has never been written.
        val packId = prefs[AppSettings.timestampKey] ?: 0L
        val storage = iconSource
        val saved: Map<String, SavedEntry> = withContext(Dispatchers.IO) { storage.loadSaved(generation, packId) }
        if (saved.isEmpty()) return
        val packs = saved.values.mapNotNull { it.sourcePackName }.toSet()
        val missing = appCache.queryLockedSources(packs)
        val keys = ArrayList<String>(apps.map { it.componentKey }).toSet()
        for ((key, value) in saved) {
            // These rows are kept aside rather than applied, since no listed app can take them.
            if (!keys.contains(key) || value.decodeFailed) {
                orphaned[key] = value.row
            }
        }
        for (app in apps.toList()) {
            val entry = saved[app.componentKey]
            if (entry == null || entry.decodeFailed) continue
            val row = entry.row
            val pack = entry.sourcePackName
            // The app keeps its current icon, and the row waits in unresolved for its pack.
            if (pack != null && missing.contains(pack)) {
                unresolved[app.componentKey] = row
                continue
            }
            var icon: Icon? = entry.icon
            // Pack icons saved without an image file are rebuilt from the pack.
            val regenerate = icon == null && row.drawable.length == 0 && pack != null
            if (regenerate) {
                icon = generatePackIcon(app, entry, prefs)
                // If regeneration fails, the row is parked as unresolved and the app is left
                // untouched.
                if (icon == null) {
                    unresolved[app.componentKey] = row
                    continue
                }
            }
            if (icon == null) {
                icon = entry.baseIcon
            }
            // Neither a stored nor a base icon: only the calendar labels are restored.
            val updated = if (icon == null) {
                app.withCustomLabels(entry.calendarPrefix, entry.calendarPackName, entry.calendarEnabled)
            } else {
                val original = entry.baseIcon ?: icon
                // Only regenerated icons are styled here. The setting used depends on isLegacy:
                // themed icons follow one flag and pack icons the other.
                if (regenerate) {
                    val applyStyle = if (entry.isLegacy) {
                        AppSettings.getBoolean(prefs, AppSettings.APPLY_STYLE_TO_THEMED_ICONS, false)
                    } else {
                        AppSettings.getBoolean(prefs, AppSettings.APPLY_STYLE_TO_PACK_ICONS, false)
                    }
                    icon = applyConfig(icon, prefs, applyStyle)
                }
                app.copyWithCustomization(
                    userProfile = icon,
                    isInstantApp = entry.isCustom,
                    sortKey = entry.sourcePackName,
                    isLocked = entry.isLegacy,
                    isDisabled = entry.isFallback,
                    customIcon = original,
                    customIconPath = entry.sourceUrl
                ).withCustomLabels(entry.calendarPrefix, entry.calendarPackName, entry.calendarEnabled)
            }
            replaceApp(app, updated)
        }
        // Published again, because unresolved may have gained entries in the loop.
        appCache.publishPackageNames()
    }

    /**
     * Returns null when there is no pack, when the drawable name cannot be found, or when
     * resolveIcon throws. restoreSavedIcons treats each of these as unresolved.
     */
    suspend fun generatePackIcon(app: AppInfo, entry: SavedEntry, prefs: Preferences): Icon? {
        val pack = entry.sourcePackName ?: return null
        var drawableName = entry.row.sourceDrawableName
        if (drawableName.length == 0) {
            drawableName = labelResolver.findDrawable(pack, app.toComponentKey()) ?: return null
        }
        // Renders the pack image with no edit and a zero background. restoreSavedIcons applies the
        // user's style afterwards, through applyConfig.
        val iconSet = IconSetFactory.packDefaults(prefs, context).copy(
            editType = ImageEditType.NONE,
            iconPackName = pack,
            backgroundColor = 0
        )
        return runCatching {
            iconFetcher.resolveIcon(app, pack, drawableName, iconSet)
        }.getOrNull()
    }

    fun modifierPresets(): Flow<List<ModifierPreset>> {
        return database.observeModifierPresets()
    }

    /**
     * Returns at once for a generation that is no longer selected. After persisting, it checks
     * again, because the selection may change while persist or setPackEnabled suspends. Only then
     * are the resolved keys dropped from cache.packs and every locked app unlocked.
     */
    suspend fun commitApps(generation: Long, newApps: List<AppInfo>, rows: Collection<SavedIconRow>, notify: Boolean) {
        val generations = clock
        if (generations.getSelectedPackId() != generation) return
        val storage = iconSource
        withContext(Dispatchers.IO) { storage.persist(newApps, rows, generation) }
        generations.setPackEnabled(generation, notify)
        if (generations.getSelectedPackId() == generation) {
            val list = ArrayList<AppInfo>()
            for (app in newApps) {
                if (app.customIcon != null) list.add(app)
            }
            val keys = ArrayList<String>(list.map { it.componentKey }).toSet()
            val appCache = cache
            appCache.packs.keys.removeAll(keys)
            appCache.publishPackageNames()
            for (app in apps.toList()) {
                if (app.isLocked) {
                    replaceApp(app, app.copyWith(isLocked = false))
                }
            }
        }
    }

    /** Saves a built pack's apps as the profile's (PackRefreshAction, after the install); the rows kept beside them are saved rows. */
    suspend fun saveApps(profileId: Long, entries: List<AppInfo>, removedEntries: List<Any>, offerShortcutPinning: Boolean) =
        commitApps(profileId, entries, removedEntries.filterIsInstance<SavedIconRow>(), offerShortcutPinning)

    suspend fun renderIcon(app: AppInfo, iconSet: IconSet, style: IconSet?): Icon? {
        return createIcon(app, iconSet, style)?.icon
    }

    suspend fun publishCache() {
        withContext(Dispatchers.IO) { cache.publishPackageNames() }
    }

    /**
     * The icon stays unchanged when there is no config or when process throws. If process itself
     * returns null, the result is null.
     */
    suspend fun applyConfig(icon: Icon, prefs: Preferences, apply: Boolean): Icon? {
        val config = readConfig(prefs, apply) ?: return icon
        return runCatching {
            iconFetcher.process(icon, config)
        }.getOrDefault(icon)
    }

    /**
     * Runs the install job on the IO dispatcher, then lets onInstallFinished refresh state before
     * returning the outcome.
     */
    suspend fun installPack(pack: BuiltIconPack, selection: InstallerSelection): ApkInstallOutcome {
        val installer = dispatcher
        val outcome = withContext(Dispatchers.IO) { InstallSessionJob(pack, installer, selection).run() }
        onInstallFinished(pack, outcome)
        return outcome
    }

    /**
     * Clears the icon customisation and calendar labels of every app. A snapshot copy is iterated
     * because replaceApp mutates apps.
     */
    fun resetCustomizations() {
        for (app in apps.toList()) {
            replaceApp(app, app.copyWithCustomization(null).withCustomLabels(null, null, false))
        }
    }

    suspend fun refreshCache() {
        withContext(Dispatchers.IO) { cache.publishPackageNames() }
    }

    /**
     * Logs the elapsed wall time under the tag "Startup". A start at 1200 and an end at 1450 logs
     * "apps loaded in 250 ms". Nothing is logged if block throws.
     */
    suspend fun measure(
        label: String,
        block: suspend () -> Unit
    ) {
        val p1 = android.os.SystemClock.elapsedRealtime()
        block()
        val s3 = label + " loaded in " + (android.os.SystemClock.elapsedRealtime() - p1) + " ms"
        android.util.Log.d("Startup", s3)
    }

    /**
     * Restyles the chosen kinds of app. progress gets the done count before each app and a final
     * (n, n), so three targets report (0,3), (1,3), (2,3), (3,3). The finally block resets busy
     * even on failure or cancellation.
     */
    suspend fun applyIconSet(
        prefs: Preferences,
        iconSet: IconSet,
        applyToPacks: Boolean,
        applyToThemed: Boolean,
        applyToSystem: Boolean,
        overwrite: Boolean,
        progress: (Int, Int) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            setBusy(this@AppListRepository, true)
            try {
                // Only the kinds of icon the caller chose: none yet, picked by hand, generated, or the pack's own.
                val targets = apps.toList().filter { app ->
                    when {
                        // A locked app is tested before isEnabled, so overwrite alone decides for
                        // locked apps.
                        app.userProfile == null -> applyToSystem
                        app.isLocked -> overwrite
                        app.isEnabled -> applyToThemed
                        else -> applyToPacks
                    }
                }
                for ((done, app) in targets.withIndex()) {
                    progress(done, targets.size)
                    // When reloadApp gives no result, the app keeps its current icon.
                    val updated = reloadApp(this@AppListRepository, app, prefs, iconSet) ?: continue
                    replaceApp(app, updated)
                }
                progress(targets.size, targets.size)
            } finally {
                setBusy(this@AppListRepository, false)
            }
        }
    }

    /**
     * Builds the pack of profile [generation]: with that profile's apps loaded, the APK is built and
     * signed (ResolveSourcesCoroutine); the rows still pending for the profile go with it.
     */
    suspend fun renderIconFor(
        generation: Long,
        prefs: Preferences,
        callback: (Any?) -> Unit,
        progress: (Any?, Any?) -> Any?
    ): BuiltIconPack {
        // Pending rows are used only if the stored batch was published for this same generation.
        // Otherwise an empty list is passed.
        return transactionRunner.execute {
            syncIfNeeded(this@AppListRepository, generation)
            val pending = (recordState.`$initial$delegate`.value as RowBatch?)?.takeIf { it.generation == generation }?.rows.orEmpty()
            ResolveSourcesCoroutine(prefs, dispatcher, apps.toList(), generation, callback, progress, pending)()
        }
    }

    /**
     * Stamps the rows with the generation selected now. An empty list stores null, which clears
     * any pending batch.
     */
    fun publishRows(rows: List<SavedIconRow>, fromCache: Boolean) {
        val generation = clock.getSelectedPackId()
        val holder = recordState
        val batch = if (rows.isEmpty()) null else RowBatch(generation, rows, fromCache)
        holder.`$initial$delegate`.value = batch
    }

    /**
     * Empties all three caches together and then publishes, so observers never see a partly
     * cleared state.
     */
    suspend fun clearCaches() {
        withContext(Dispatchers.IO) {
            val appCache = cache
            appCache.packs.clear()
            appCache.extraSources.clear()
            appCache.sourceCache.clear()
            appCache.publishPackageNames()
        }
    }

    fun colorPresets(): Flow<List<ColorPreset>> {
        return database.observeColorPresets()
    }

    fun setApp(index: Int, newApp: AppInfo) {
        apps[index] = newApp
    }

    /**
     * Uses equals to find the first match only. If app was already replaced or removed, the update
     * is silently dropped.
     */
    fun replaceApp(app: AppInfo, newApp: AppInfo) {
        val indexOf = apps.indexOf(app)
        if (indexOf >= 0) {
            setApp(indexOf, newApp)
        }
    }

    /**
     * Does nothing once loaded is true. Otherwise load runs inside transactionRunner while the
     * mutex is held.
     */
    suspend fun ensureLoaded() {
        mutex.withLock {
            if (!isLoaded()) {
                transactionRunner.execute { load() }
            }
        }
    }

    /**
     * On failure, transactionRunner still runs, with an empty block. The installed-app sync and
     * the clearing of sourceCache happen only on SUCCESS.
     */
    suspend fun onInstallFinished(pack: BuiltIconPack, outcome: ApkInstallOutcome) {
        val success = outcome.result == ApkInstallStatus.SUCCESS
        transactionRunner.execute { if (success) syncInstalledApps() }
        if (success) {
            cache.sourceCache.clear()
        }
    }

    /**
     * Does nothing until appState reports ready. Otherwise it scans like scanIconPacks, then also
     * clears sourceCache and publishes the package names.
     */
    suspend fun syncInstalledApps() {
        val packRepository = appState
        val ready = packRepository.ready.value
        if (!ready) return
        val installed = installedApplications()
        withContext(Dispatchers.IO) { packRepository.scan(installed) }
        val rows = packRepository.packRows()
        val store = cache.sourceLoader
        withContext(Dispatchers.IO) { app.backup.resolveLabels(rows, store) }
        cache.sourceCache.clear()
        withContext(Dispatchers.IO) { cache.publishPackageNames() }
    }

    /**
     * Accepts a rendered result only when it has no pack or its pack is among the loaded sources.
     * If render delivers several, the last one accepted wins. Without one, the app's own icon is
     * turned into a bitmap, styled when a style is given, and returned with a null pack. It is
     * null when no bitmap can be made.
     */
    suspend fun createIcon(app: AppInfo, iconSet: IconSet, style: IconSet?): EmptyIconGeneration? {
        val fetcher = iconFetcher
        val packs = cache.loadZalmerenPackSources(iconSet)
        var result: EmptyIconGeneration? = null
        withContext(Dispatchers.IO) {
            fetcher.render(iconSet, style, app) { generation ->
                if (generation.iconPack == null || generation.iconPack in packs) {
                    result = generation
                }
            }
        }
        result?.let { return it }
        val bitmap = app.icon.toBitmapOrNull() ?: return null
        val source = BitmapIcon2(bitmap, false)
        val icon = if (style == null) {
            source
        } else {
            fetcher.process(source, style) ?: source
        }
        result = EmptyIconGeneration(source, icon, null)
        return result
    }

    suspend fun loadGeneration(generation: Long): List<AppInfo> {
        val storage = iconSource
        // When clock reports the pack absent, its stored data is cleared before the list is
        // loaded.
        val record = clock.isPackPresent(generation)
        if (!record) {
            withContext(Dispatchers.IO) { storage.clearGeneration(generation) }
        }
        return withContext(Dispatchers.IO) { app.launcher.AppListLoader(preferences).load(this).toList() }
    }

    /**
     * The names last published by the cache.
     */
    fun missingPacks(): Set<String> = cache.packageNames

    fun isLoaded(): Boolean = loaded.value as Boolean

    /**
     * Apps are loaded first, because restoreSavedIcons matches saved keys against the current apps
     * list.
     */
    suspend fun loadStartupData() {
        measure("apps") {
            replaceApps(this, loadGeneration(clock.getSelectedPackId()))
        }
        measure("icon packs") {
            scanIconPacks()
        }
        measure("saved icons") {
            restoreSavedIcons(clock.getSelectedPackId())
        }
    }

    suspend fun scanIconPacks() {
        val packRepository = appState
        val installed = installedApplications()
        withContext(Dispatchers.IO) { packRepository.scan(installed) }
        val rows = packRepository.packRows()
        val store = cache.sourceLoader
        withContext(Dispatchers.IO) { app.backup.resolveLabels(rows, store) }
    }

    /**
     * Restores the selected pack and its saved icons, without reloading apps, then marks the
     * repository loaded.
     */
    suspend fun load() {
        val generations = clock
        generations.restoreSelectedPack()
        val generation = generations.getSelectedPackId()
        restoreSavedIcons(generation)
        loaded.value = true
    }

    /**
     * Same flow as installPack, but with the install-and-uninstall job.
     */
    suspend fun reinstallPack(pack: BuiltIconPack, selection: InstallerSelection): ApkInstallOutcome {
        val installer = dispatcher
        val outcome = withContext(Dispatchers.IO) { InstallAndUninstallJob(pack, installer, selection).run() as ApkInstallOutcome }
        onInstallFinished(pack, outcome)
        return outcome
    }

    /**
     * Maps each listed app through toComponentKey, in list order, for the pack scans.
     */
    fun installedApplications(): ArrayList<InstalledApplication> {
        val list = ArrayList<InstalledApplication>(apps.size)
        for (app in apps) {
            list.add(app.toComponentKey())
        }
        return list
    }

    // members for SuggestionViewModel
    /** The profile manager (the clock); its selected pack is the profile a new watch rule belongs to. */
    val source: PackRepository get() = clock

    fun isBusy(): Boolean = busy.value as Boolean
}
