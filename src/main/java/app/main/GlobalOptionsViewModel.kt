/*
 * Backs a screen that edits icons across a loaded draft. Preset saves, renames and deletes are
 * sent to `appProvider.database` in `viewModelScope` coroutines. The other main paths are
 * rendering and caching preview bitmaps, storing one icon's chosen source, and running
 * apply-to-all over the draft. The revision read when the screen opens (at once, or after
 * `ensureLoaded` in `init`) lets `editorStateOutdated` make `applyGlobalModifiers` refuse to run
 * once the draft has changed elsewhere. Preview requests go through `awaitPreviewBitmap`, which
 * checks the LRU cache, shares one render per key and limits how many renders run at once with a
 * semaphore.
 */
package app.main

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheHolder
import app.drawable.Icon as SourceImage
import app.effect2.IconSet as PreviewOptions
import app.effect2.IconSet as RenderTarget
import app.iconpack.AppListRepository
import app.iconpack.FallbackIconResolver
import app.iconpack2.AppSettings
import app.iconpack2.ColorPreset
import app.iconpack2.ModifierPreset
import app.launcher.AppInfo as IconItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/** State for the global options screen. */
class GlobalOptionsViewModel(
    application: Application,
    val appProvider: AppListRepository,
) : AndroidViewModel(application), IconPreviewSource {

    var cachedPair: Pair<*, *>? = null

    /**
     * Set to true only after `applyGlobalModifiers` finishes without an exception. Nothing in this
     * class sets it back to false.
     */
    var modifiersApplied = false
        private set

    /**
     * Eager sharing starts collecting as soon as the view model is built, so `value` stays current
     * before any UI subscribes. It is an empty list until the first emission.
     */
    val modifierPresets: StateFlow<List<ModifierPreset>> = appProvider.modifierPresets()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * With `receiveAsFlow`, each event goes to exactly one collector, and the buffer holds events
     * sent while nothing is collecting.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    val colorPresets: StateFlow<List<ColorPreset>> = appProvider.colorPresets()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // The colour preset store's callbacks (ThemeSettingsLambda hands them to PresetDialogs.PresetList).
    fun saveColorPreset(name: String, style: String) {
        // Returns at once. The insert runs later in `viewModelScope` and is cancelled along with
        // it, and the caller gets no result or error.
        viewModelScope.launch { appProvider.database.insertColorPreset(ColorPreset(name = name, style = style)) }
    }

    fun deleteColorPreset(id: Long) {
        viewModelScope.launch { appProvider.database.deleteColorPreset(id) }
    }

    // The modifier preset store's callbacks (ModifierPresetContent hands them to PresetStoreProvider).
    fun saveModifierPreset(name: String, payload: String, schemaVersion: Int) {
        viewModelScope.launch { appProvider.database.insertModifierPreset(ModifierPreset(name = name, payload = payload, schemaVersion = schemaVersion)) }
    }

    fun updateModifierPreset(id: Long, payload: String, schemaVersion: Int) {
        viewModelScope.launch { appProvider.database.updateModifierPreset(id, payload, schemaVersion) }
    }

    fun renameModifierPreset(id: Long, name: String) {
        viewModelScope.launch { appProvider.database.renameModifierPreset(id, name) }
    }

    fun markModifierPresetUsed(id: Long) {
        viewModelScope.launch { appProvider.database.markModifierPresetUsed(id) }
    }

    fun deleteModifierPreset(id: Long) {
        viewModelScope.launch { appProvider.database.deleteModifierPreset(id) }
    }

    /**
     * `awaitPreviewBitmap` casts this holder's `cache` to `SizedLruCache` on every access.
     */
    val bitmapMemory = CacheHolder(15)
    /**
     * Guards both the bitmap cache and `pendingBitmapLoads`, a plain `LinkedHashMap` that is read
     * and written from `Dispatchers.Default` threads.
     */
    val bitmapCacheLock = Any()

    // Limits how many previews render at the same time.
    private val previewLoadPermits =
        Semaphore(
            Runtime.getRuntime().availableProcessors().coerceIn(1, 4),
        )
    /**
     * Holds renders still in flight, keyed by preview, so that requests for the same key at the
     * same time share one `Deferred`. A key is removed when its render ends, whether it succeeds
     * or fails.
     */
    val pendingBitmapLoads = LinkedHashMap<GlobalPreviewCacheKey, Deferred<Bitmap?>>()
    /**
     * Goes up by one when a `Deferred` is registered and down by one when that render finishes or
     * throws, so it counts renders in flight.
     */
    private val pendingBitmapLoadCount = MutableStateFlow(0)
    val bitmapLoadCount: StateFlow<Int> = pendingBitmapLoadCount.asStateFlow()

    /**
     * True only when the repository was not loaded at construction. `init` clears it once
     * `ensureLoaded` returns.
     */
    var isLoadingDraft by mutableStateOf(!appProvider.isLoaded())

    /** Draft revision seen when the screen opened; compared to spot outside changes. */
    var openedRevision by mutableStateOf<Long?>(
        if (appProvider.isLoaded()) appProvider.clock.getSelectedPackId() else null,
    )

    /**
     * `ensureLoaded` must finish before the selected pack id is read, so that `openedRevision`
     * reflects the loaded draft. `isLoadingDraft` is cleared last.
     */
    init {
        if (isLoadingDraft) {
            viewModelScope.launch {
                appProvider.ensureLoaded()
                openedRevision = appProvider.clock.getSelectedPackId()
                isLoadingDraft = false
            }
        }
    }

    /**
     * Component keys changed by `saveIconSource`. It keeps insertion order, and a repeat key adds
     * nothing.
     */
    val editedComponents = LinkedHashSet<String>()

    /** Set by the screen's Done; the activity then returns its result (GlobalOptionsFinishCoroutine). */
    var finished by mutableStateOf(false)

    fun isDone(): Boolean = finished

    /** Non-null while apply-to-all work on the draft is running; holds (total, done). */
    var applyingState by mutableStateOf<Pair<Int, Int>?>(null)
        /**
         * Only `applyGlobalModifiers` writes this, so a non-null value also means a run is in
         * progress.
         */
        private set

    override suspend fun renderSource(source: SourceImage, options: PreviewOptions): Bitmap? =
        appProvider.renderer.renderIcon(source, options) as Bitmap?

    override suspend fun renderIcon(icon: IconItem, options: PreviewOptions, target: RenderTarget): Bitmap? =
        withContext(
            Dispatchers.Default,
            { executeWatchQuery(icon, options, target)?.toBitmap() },
        )

    /**
     * The source key is resolved on `Dispatchers.Default`. A rejected key returns false with
     * nothing changed. Otherwise the source is prepared with the current global-modifiers flag
     * (false when unset), the matching app entry is replaced by a locked, customised copy, and the
     * component is recorded in `editedComponents`.
     */
    suspend fun saveIconSource(icon: IconItem, source: SourceImage, sourceKey: String): Boolean {
        val (storedKey, rejected) = withContext(
            Dispatchers.Default,
            { FallbackIconResolver(appProvider.cache, icon.componentKey, sourceKey).resolve() },
        )
        if (rejected) {
            return false
        }
        val prefs = AppSettings.readPreferences(getApplication<Application>().dataStore)
        val prepared = appProvider.applyConfig(
            source,
            prefs,
            AppSettings.getBoolean(prefs, AppSettings.globalModifiersKey, false),
        )
        val index = appProvider.apps.indexOfFirst { it.componentKey == icon.componentKey }
        // An icon no longer in `apps` still counts as a success, but nothing is changed in `apps`
        // and `editedComponents` is not updated.
        if (index < 0) {
            return true
        }
        appProvider.setApp(
            index,
            appProvider.apps[index].copyWithCustomization(
                userProfile = prepared,
                sortKey = storedKey,
                isEnabled = false,
                isLocked = true,
                isDisabled = false,
                customIcon = source,
                customIconPath = icon.customIconPath,
            ),
        )
        editedComponents.add(icon.componentKey)
        return true
    }

    /**
     * Runs apply-to-all over the draft, one run at a time. It returns false when it refuses to
     * start or when the work throws.
     */
    suspend fun applyGlobalModifiers(
        prefs: Preferences,
        options: PreviewOptions,
        replaceSource: Boolean,
        replaceMask: Boolean,
        replaceColors: Boolean,
        replaceEffects: Boolean,
    ): Boolean {
        // Refuses to start while another run is active, or when the draft changed since the screen
        // opened.
        if (applyingState != null || editorStateOutdated()) {
            return false
        }
        // Set before any suspension, so a second call sees a non-null value and is refused. It
        // stays (0, 0) until the first progress callback.
        applyingState = Pair(0, 0)
        try {
            // The callback gives (done, total), but the value is stored as (total, done) to match
            // the order documented on `applyingState`. For example, 3 of 10 done is stored as (10,
            // 3).
            appProvider.applyIconSet(
                prefs,
                options,
                replaceSource,
                replaceMask,
                replaceColors,
                replaceEffects,
            ) { done: Int, total: Int -> applyingState = Pair(total, done) }
            modifiersApplied = true
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Applying global modifiers failed", e)
            return false
        } finally {
            // Runs on success, failure and cancellation alike, so a later call is never blocked by
            // a stale state.
            applyingState = null
        }
    }

    /**
     * True only when the opening revision is known, the repository is not busy, and the selected
     * pack id now differs. For example, opened at 5, now 7 and not busy gives true. While loading
     * (null) or busy, it gives false.
     */
    fun editorStateOutdated(): Boolean {
        val revision = openedRevision
        if (revision != null) {
            if (!appProvider.isBusy() && appProvider.clock.getSelectedPackId() != revision) {
                return true
            }
        }
        return false
    }

    suspend fun awaitPreviewBitmap(
        key: GlobalPreviewCacheKey,
        render: suspend () -> Bitmap?,
    ): Bitmap? {
        ((bitmapMemory.cache as SizedLruCache).get(key) as Bitmap?)?.let { return it }
        // The cache is checked again under the lock, because another coroutine may have stored the
        // bitmap after the unlocked check above.
        val deferred =
            synchronized(bitmapCacheLock) {
                ((bitmapMemory.cache as SizedLruCache).get(key) as Bitmap?)?.let { return it }
                // Reuses a render already in flight for this key, so concurrent callers await the
                // same result.
                pendingBitmapLoads[key] ?: viewModelScope
                    .async(Dispatchers.Default) {
                        val bitmap = try {
                            // A permit is held only while `render` runs.
                            previewLoadPermits.withPermit { render() }
                        } catch (e: Throwable) {
                            // A failed or cancelled render is dropped too, so the next request renders again.
                            synchronized(bitmapCacheLock) { pendingBitmapLoads.remove(key) }
                            // Balances the increment made when this `Deferred` was registered.
                            pendingBitmapLoadCount.update { it - 1 }
                            throw e
                        }
                        // A null result is not cached, so the next request renders again. The
                        // pending entry is removed in every case.
                        synchronized(bitmapCacheLock) {
                            if (bitmap != null) {
                                (bitmapMemory.cache as SizedLruCache).put(key, bitmap)
                            }
                            pendingBitmapLoads.remove(key)
                        }
                        pendingBitmapLoadCount.update { it - 1 }
                        bitmap
                    }.also { next ->
                        pendingBitmapLoads[key] = next
                        pendingBitmapLoadCount.update { it + 1 }
                    }
            }
        // Awaited outside the lock. A failed render's exception is rethrown to every caller
        // waiting on the same key.
        return deferred.await()
    }

    /**
     * `targetPx` is clamped to at least 1, so 0 or -3 both become 1. Including `icon.revision`
     * means a changed icon misses its old cache entries.
     */
    fun previewKey(
        icon: IconItem,
        sourceOptions: PreviewOptions?,
        modifierOptions: PreviewOptions?,
        targetPx: Int,
    ) = GlobalPreviewCacheKey(
        icon.componentKey,
        icon.revision,
        sourceOptions,
        modifierOptions,
        targetPx.coerceAtLeast(1),
    )
}

private const val TAG = "GlobalOptionsViewModel"
