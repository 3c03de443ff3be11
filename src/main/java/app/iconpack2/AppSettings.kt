/*
 * Defines the DataStore keys of the app's settings and the small reads and writes around them. The
 * profile settings are exactly the keys in booleanKeys, intKeys and stringKeys. snapshot turns the
 * ones present into a JSON object keyed by stored name. persist copies a Preferences into the
 * store and removes any listed key it lacks. updateSetting applies a saved snapshot, selects the
 * profile and runs the caller's change, all in one edit. Getters fall back to the supplied default
 * only when a key is absent, and several vals are second names for keys above, so they share one
 * stored value.
 */
package app.iconpack2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The app's settings in DataStore: the keys, and reads that fall back to a default when a key is
 * absent.
 *
 * KEY_A to KEY_O0 are the settings kept per profile. KEY_A (the icon source type) and KEY_D (its
 * text) are also kept as a saved default in KEY_E and KEY_F. Enum settings are stored by ordinal.
 */
object AppSettings {
    /**
     * DEFAULT_MODE is set from this field when the object initializes, so the two names always
     * hold the same constant.
     */
    @JvmField
    val defaultIconPackType: IconPackType = IconPackType.ICON_PACK

    /**
     * DEFAULT_STYLE takes this value in the same way, so changing the default here changes both
     * names.
     */
    @JvmField
    val defaultFallbackSource: FallbackSource = FallbackSource.NONE

    @JvmField
    val DEFAULT_MODE: IconPackType = defaultIconPackType

    @JvmField
    val DEFAULT_STYLE: FallbackSource = defaultFallbackSource

    /**
     * The string given to each key builder is the key's name on disk and, through snapshot, its
     * JSON field name. Renaming one makes saved values read as absent.
     */
    @JvmField
    val KEY_A: Preferences.Key<Int> = intPreferencesKey("key_a")
    @JvmField
    val KEY_G: Preferences.Key<Int> = intPreferencesKey("key_g")
    @JvmField
    val KEY_K: Preferences.Key<Int> = intPreferencesKey("key_k")
    @JvmField
    val KEY_U: Preferences.Key<Int> = intPreferencesKey("key_u")
    @JvmField
    val KEY_W: Preferences.Key<Int> = intPreferencesKey("key_w")
    @JvmField
    val KEY_Y: Preferences.Key<Int> = intPreferencesKey("key_y")
    @JvmField
    val KEY_N: Preferences.Key<Int> = intPreferencesKey("key_n")
    @JvmField
    val KEY_P: Preferences.Key<Int> = intPreferencesKey("key_p")
    @JvmField
    val KEY_Q: Preferences.Key<Int> = intPreferencesKey("key_q")
    @JvmField
    val KEY_R: Preferences.Key<Int> = intPreferencesKey("key_r")
    @JvmField
    val KEY_F0: Preferences.Key<Int> = intPreferencesKey("key_f0")
    @JvmField
    val KEY_J0: Preferences.Key<Int> = intPreferencesKey("key_j0")
    @JvmField
    val KEY_K0: Preferences.Key<Int> = intPreferencesKey("key_k0")
    /**
     * KEY_E is not in intKeys, so snapshot leaves it out and persist neither writes nor removes
     * it.
     */
    @JvmField
    val KEY_E: Preferences.Key<Int> = intPreferencesKey("key_e")
    /**
     * packKey below names this same key, so the pack build and the profile settings read one
     * stored value.
     */
    @JvmField
    val KEY_D: Preferences.Key<String> = stringPreferencesKey("key_d")
    @JvmField
    val KEY_J: Preferences.Key<String> = stringPreferencesKey("key_j")
    @JvmField
    val KEY_X: Preferences.Key<String> = stringPreferencesKey("key_x")
    @JvmField
    val KEY_O: Preferences.Key<String> = stringPreferencesKey("key_o")
    @JvmField
    val KEY_S: Preferences.Key<String> = stringPreferencesKey("key_s")
    @JvmField
    val KEY_T: Preferences.Key<String> = stringPreferencesKey("key_t")
    @JvmField
    val KEY_A0: Preferences.Key<String> = stringPreferencesKey("key_a0")
    @JvmField
    val KEY_G0: Preferences.Key<String> = stringPreferencesKey("key_g0")
    @JvmField
    val KEY_H0: Preferences.Key<String> = stringPreferencesKey("key_h0")
    @JvmField
    val KEY_I0: Preferences.Key<String> = stringPreferencesKey("key_i0")
    /**
     * Like KEY_E, KEY_F sits outside stringKeys, so it is never part of a snapshot and persist
     * never touches it.
     */
    @JvmField
    val KEY_F: Preferences.Key<String> = stringPreferencesKey("key_f")
    /**
     * The eleven boolean keys from here to KEY_O0 are exactly the contents of booleanKeys.
     */
    @JvmField
    val KEY_V: Preferences.Key<Boolean> = booleanPreferencesKey("key_v")
    @JvmField
    val KEY_M: Preferences.Key<Boolean> = booleanPreferencesKey("key_m")
    @JvmField
    val KEY_Z: Preferences.Key<Boolean> = booleanPreferencesKey("key_z")
    @JvmField
    val KEY_B0: Preferences.Key<Boolean> = booleanPreferencesKey("key_b0")
    @JvmField
    val KEY_C0: Preferences.Key<Boolean> = booleanPreferencesKey("key_c0")
    @JvmField
    val KEY_D0: Preferences.Key<Boolean> = booleanPreferencesKey("key_d0")
    @JvmField
    val KEY_E0: Preferences.Key<Boolean> = booleanPreferencesKey("key_e0")
    @JvmField
    val KEY_L0: Preferences.Key<Boolean> = booleanPreferencesKey("key_l0")
    @JvmField
    val KEY_M0: Preferences.Key<Boolean> = booleanPreferencesKey("key_m0")
    @JvmField
    val KEY_N0: Preferences.Key<Boolean> = booleanPreferencesKey("key_n0")
    @JvmField
    val KEY_O0: Preferences.Key<Boolean> = booleanPreferencesKey("key_o0")

    /** The current profile (icon pack) id; with none stored, profile 1 is current. */
    @JvmField
    val SELECTED_PACK_KEY: Preferences.Key<Long> = longPreferencesKey("selected_pack_id")

    /** When the profile settings were last written from a snapshot. */
    @JvmField
    val timestampKey: Preferences.Key<Long> = longPreferencesKey("prefs_timestamp")

    /** The profile settings by type, in the order a snapshot lists them. */
    @JvmField
    val booleanKeys: List<Preferences.Key<Boolean>> = listOf(KEY_V, KEY_M, KEY_Z, KEY_B0, KEY_C0, KEY_D0, KEY_E0, KEY_L0, KEY_M0, KEY_N0, KEY_O0)

    /**
     * snapshot writes each key under its own name, so this order sets only the order of the JSON
     * fields. A new int profile setting must be added here, or snapshot and persist skip it.
     */
    @JvmField
    val intKeys: List<Preferences.Key<Int>> = listOf(KEY_A, KEY_G, KEY_K, KEY_U, KEY_W, KEY_Y, KEY_N, KEY_P, KEY_Q, KEY_R, KEY_F0, KEY_J0, KEY_K0)

    /**
     * KEY_D leads this list. A new string profile setting needs an entry here to move with a
     * profile.
     */
    @JvmField
    val stringKeys: List<Preferences.Key<String>> = listOf(KEY_D, KEY_J, KEY_X, KEY_O, KEY_S, KEY_T, KEY_A0, KEY_G0, KEY_H0, KEY_I0)

    /**
     * The default applies only to an absent key; a stored 0 comes back as 0, not as default.
     */
    @JvmStatic
    fun getInt(preferences: Preferences, key: Preferences.Key<Int>, default: Int): Int = preferences[key] ?: default

    /**
     * Same rule as getInt: a stored false is returned as false, and default stands in only for a
     * missing key.
     */
    @JvmStatic
    fun getBoolean(preferences: Preferences, key: Preferences.Key<Boolean>, default: Boolean): Boolean = preferences[key] ?: default

    /** Null when the key is absent. */
    @JvmStatic
    fun getString(preferences: Preferences, key: Preferences.Key<String>): String? = preferences[key]

    /** Dark colours for the whole app. */
    @JvmField
    val DARK_MODE: Preferences.Key<Boolean> = booleanPreferencesKey("dark_mode")

    /** Dark theme for the editor. */
    @JvmField
    val DARK_THEME: Preferences.Key<Boolean> = booleanPreferencesKey("dark_theme")

    /**
     * These app-wide keys are in none of the profile lists, so snapshot and persist never read or
     * write them.
     */
    @JvmField
    val modeKey: Preferences.Key<Int> = intPreferencesKey("mode")

    @JvmField
    val sortKey: Preferences.Key<Int> = intPreferencesKey("sort")

    @JvmField
    val flagKey: Preferences.Key<Boolean> = booleanPreferencesKey("flag")

    @JvmField
    val styleKey: Preferences.Key<Boolean> = booleanPreferencesKey("style")

    @JvmField
    val setupCompletedKey: Preferences.Key<Boolean> = booleanPreferencesKey("setup_completed")

    @JvmField
    val applyTransform: Preferences.Key<Boolean> = booleanPreferencesKey("apply_transform")

    /** Whether the global modifiers (shape, colours, padding) are applied to a source the user sets for an app. */
    @JvmField
    val globalModifiersKey: Preferences.Key<Boolean> = booleanPreferencesKey("global_modifiers")

    @JvmField
    val archiveEntryKey: Preferences.Key<Int> = intPreferencesKey("archive_entry")

    /** The app version whose "what's new" prompt was last shown. */
    @JvmField
    val versionKey: Preferences.Key<Int> = intPreferencesKey("prompt_version")

    /** The settings as they are now. */
    @JvmStatic
    suspend fun readPreferences(editor: DataStore<Preferences>): Preferences = editor.data.first()

    /** Stores one value, replacing what the key held. */
    @JvmStatic
    suspend fun <T> write(editor: DataStore<Preferences>, key: Preferences.Key<T>, value: T) {
        // DataStore's edit suspends until the new data is written. If the write fails, edit throws
        // and the key keeps its old value.
        editor.edit { it[key] = value }
    }

    /** Sets a value inside an edit block. */
    @JvmStatic
    fun <T> putValue(preferences: MutablePreferences, key: Preferences.Key<T>, value: T) {
        // The value takes effect only when the enclosing edit block returns and DataStore commits
        // it.
        preferences[key] = value
    }

    /** The dynamic calendar icon is on. */
    @JvmField
    val DYNAMIC_CALENDAR_ICON_ENABLED_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("dynamic_calendar_icon_enabled")

    /** The dynamic calendar icon goes into every profile's pack, not only the current one. */
    @JvmField
    val DYNAMIC_CALENDAR_ICON_APPLY_ALL_PACKS_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("dynamic_calendar_icon_apply_all_packs")

    /** Changes made to the pack outside the app are kept on the next build. */
    @JvmField
    val PRESERVE_THIRD_PARTY_CHANGES_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("preserve_third_party_changes")

    /**
     * Writes the profile settings held in [preferences] to the store: each listed key takes the
     * value [preferences] holds, or is removed when it holds none.
     */
    @JvmStatic
    suspend fun persist(editor: DataStore<Preferences>, preferences: Preferences) {
        // All three loops run in one edit, so readers see every profile key change together, or
        // none of them if the edit fails.
        editor.edit { settings ->
            for (key in booleanKeys) preferences[key]?.let { settings[key] = it } ?: settings.remove(key)
            // For a key missing from preferences, let gives null and the elvis then removes the
            // key. Switching from a profile with KEY_G = 3 to one without KEY_G therefore clears
            // KEY_G instead of keeping 3.
            for (key in intKeys) preferences[key]?.let { settings[key] = it } ?: settings.remove(key)
            for (key in stringKeys) preferences[key]?.let { settings[key] = it } ?: settings.remove(key)
        }
    }

    /**
     * Makes [profileId] the current profile: in one edit, its settings snapshot replaces the
     * profile settings, the id is stored, and [update] may then adjust the result.
     */
    @JvmStatic
    suspend fun updateSetting(editor: DataStore<Preferences>, snapshot: String, profileId: Long, update: (MutablePreferences) -> Unit) {
        // An exception from applySnapshot or from update makes edit throw, and none of the three
        // changes is saved.
        editor.edit { settings ->
            settings.applySnapshot(snapshot, System.currentTimeMillis())
            // The id is set after the snapshot is applied, so it stands even if applySnapshot
            // wrote this key.
            settings[SELECTED_PACK_KEY] = profileId
            // update runs last, so its changes override both the snapshot values and the selected
            // id wherever they share keys.
            update(settings)
        }
    }

    /** The edit type of the primary layer when none is stored. */
    @JvmField
    val DEFAULT_IMAGE_EDIT_TYPE: ImageEditType = ImageEditType.NONE

    /** The text type of an app-name icon when none is stored; the same default as the editor's. */
    @JvmField
    val DEFAULT_ARCHIVE_ENTRY: ArchiveEntry = ArchiveEntry.FULL_NAME

    /** The gradient colours used when none are stored: black to white. */
    @JvmField
    val FALLBACK_GRADIENT_COLORS: List<Int> = listOf(android.graphics.Color.BLACK, android.graphics.Color.WHITE)

    /** The icon colour and the background colour, as ARGB. */
    @JvmField
    val PRIMARY_COLOR: Preferences.Key<Int> = intPreferencesKey("primary_color")
    @JvmField
    val SECONDARY_COLOR: Preferences.Key<Int> = intPreferencesKey("secondary_color")

    /** The second layer's source, edit type and text type, by ordinal, and its text. */
    @JvmField
    val IMAGE_EDIT_TYPE: Preferences.Key<Int> = intPreferencesKey("image_edit_type")
    /**
     * The value is stored by ordinal, so reordering or inserting enum constants changes what a
     * saved value decodes to; a saved 1 always means the enum's second constant.
     */
    @JvmField
    val SECONDARY_ICON_PACK_TYPE: Preferences.Key<Int> = intPreferencesKey("secondary_icon_pack_type")
    @JvmField
    val SECONDARY_IMAGE_EDIT_TYPE: Preferences.Key<Int> = intPreferencesKey("secondary_image_edit_type")
    @JvmField
    val SECONDARY_ARCHIVE_ENTRY: Preferences.Key<Int> = intPreferencesKey("secondary_archive_entry")
    @JvmField
    val ARCHIVE_ENTRY_NAME: Preferences.Key<String> = stringPreferencesKey("archive_entry_name")
    @JvmField
    val SECONDARY_ARCHIVE_ENTRY_NAME: Preferences.Key<String> = stringPreferencesKey("secondary_archive_entry_name")

    /** The background fill colour, as ARGB; the background colour when absent. */
    @JvmField
    val BACKGROUND_FILL: Preferences.Key<Int> = intPreferencesKey("background_fill")
    @JvmField
    val MATCH_LAYER_COLORS: Preferences.Key<Boolean> = booleanPreferencesKey("match_layer_colors")
    @JvmField
    val MATCH_LAYER_SHAPES: Preferences.Key<Boolean> = booleanPreferencesKey("match_layer_shapes")
    @JvmField
    val MATCH_BACKGROUND: Preferences.Key<Boolean> = booleanPreferencesKey("match_background")
    @JvmField
    val MONOCHROME: Preferences.Key<Boolean> = booleanPreferencesKey("monochrome")
    @JvmField
    val STYLE_NAME: Preferences.Key<String> = stringPreferencesKey("style_name")

    /** The colour mode and gradient type by ordinal; the gradient colours and stops as comma lists; the angle in degrees. */
    @JvmField
    val COLOR_MODE: Preferences.Key<Int> = intPreferencesKey("color_mode")
    /**
     * COLOR_MODE and GRADIENT_TYPE are ordinals too, so the same reordering rule applies to them.
     */
    @JvmField
    val GRADIENT_TYPE: Preferences.Key<Int> = intPreferencesKey("gradient_type")
    /**
     * getColorList drops entries that do not parse and falls back only when none parse: "1, x"
     * reads as [1], while "x" or an absent key gives the fallback.
     */
    @JvmField
    val GRADIENT_COLORS: Preferences.Key<String> = stringPreferencesKey("gradient_colors")
    /**
     * getFloatList has no fallback: "0, x, 1" reads as [0.0, 1.0], and an absent key gives an
     * empty list.
     */
    @JvmField
    val GRADIENT_STOPS: Preferences.Key<String> = stringPreferencesKey("gradient_stops")
    /**
     * The angle is stored as whole degrees, so this Int key cannot hold a fractional angle.
     */
    @JvmField
    val GRADIENT_ANGLE: Preferences.Key<Int> = intPreferencesKey("gradient_angle")

    /**
     * Compose's Color(Int) reads the stored Int as packed ARGB. A stored value is always used, and
     * default applies only when the key is absent.
     */
    @JvmStatic
    fun getColor(preferences: Preferences, key: Preferences.Key<Int>, default: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color =
        preferences[key]?.let { androidx.compose.ui.graphics.Color(it) } ?: default

    /** A comma list of ARGB values; [fallback] when absent or when no entry parses. */
    @JvmStatic
    fun getColorList(preferences: Preferences, key: Preferences.Key<String>, fallback: List<Int>): List<Int> =
        preferences[key]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.ifEmpty { null } ?: fallback

    /** A comma list of floats; empty when absent. */
    @JvmStatic
    fun getFloatList(preferences: Preferences, key: Preferences.Key<String>): List<Float> =
        preferences[key]?.split(',')?.mapNotNull { it.trim().toFloatOrNull() } ?: emptyList()

    /** The editor's dark theme setting, or the system's night mode when it is not set. */
    @JvmStatic
    fun isDarkTheme(preferences: Preferences, context: android.content.Context): Boolean =
        preferences[DARK_THEME] ?: ((context.resources.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES)

    /** The icon colour when none is stored: the opposite of the background, white on dark and black on light. */
    @JvmStatic
    fun defaultPrimaryColor(preferences: Preferences, context: android.content.Context): androidx.compose.ui.graphics.Color =
        if (isDarkTheme(preferences, context)) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black

    /** The settings as they are now: [readPreferences] under the name the backup code calls. */
    @JvmStatic
    suspend fun load(editor: DataStore<Preferences>): Preferences = readPreferences(editor)

    /**
     * The profile settings held in [preferences] as the JSON object a profile keeps in
     * prefsSnapshot and [applySnapshot] reads back; absent keys are left out.
     */
    @JvmStatic
    fun snapshot(preferences: Preferences): String {
        // Only keys that are present become fields. With just KEY_V = true and KEY_A = 2 stored,
        // the result is {"key_v":true,"key_a":2}.
        val root = org.json.JSONObject()
        // A stored false is written as false, not left out; only absent keys are skipped.
        for (key in booleanKeys) preferences[key]?.let { root.put(key.name, it) }
        for (key in intKeys) preferences[key]?.let { root.put(key.name, it) }
        for (key in stringKeys) preferences[key]?.let { root.put(key.name, it) }
        // With no profile keys present, the result is "{}".
        return root.toString()
    }

    /** Kept on this device when settings are restored from a backup: the prompt version shown. */
    @JvmField
    val PREFS_VERSION: Preferences.Key<Int> = versionKey

    /** Kept on this device when settings are restored: the auto-backup folder, a grant of this device. */
    @JvmField
    val PREFS_NAME: Preferences.Key<String> = uriKey

    /** Kept on this device when settings are restored: when the profile settings were last written from a snapshot. */
    @JvmField
    val PREFS_STAMP: Preferences.Key<Long> = timestampKey

    /** The style applied over pack and themed icons (AppListRepository.readConfig): the shape by ordinal and whether it is left unfilled. */
    @JvmField
    val SHAPE: Preferences.Key<Int> = intPreferencesKey("style_shape")
    /**
     * The shape is an ordinal like the other enum keys, so reordering the shape constants changes
     * which shape a saved value selects.
     */
    @JvmField
    val SHAPE_TRANSPARENT: Preferences.Key<Boolean> = booleanPreferencesKey("style_shape_transparent")
    /** The foreground, background and border colorizer styles, as AppHelpers.encode writes them. */
    @JvmField
    val FOREGROUND_STYLE: Preferences.Key<String> = stringPreferencesKey("style_foreground")
    /**
     * These keys hold strings in AppHelpers.encode's format. The store does not check them and
     * keeps any string written here as it is.
     */
    @JvmField
    val BACKGROUND_STYLE: Preferences.Key<String> = stringPreferencesKey("style_background")
    @JvmField
    val BORDER_STYLE: Preferences.Key<String> = stringPreferencesKey("style_border")
    @JvmField
    val INVERT: Preferences.Key<Boolean> = booleanPreferencesKey("style_invert")
    @JvmField
    val BLEND: Preferences.Key<Boolean> = booleanPreferencesKey("style_blend")
    @JvmField
    val SHADOW: Preferences.Key<Boolean> = booleanPreferencesKey("style_shadow")
    @JvmField
    val COLORIZE: Preferences.Key<Boolean> = booleanPreferencesKey("style_colorize")
    /** The foreground and background scales in percent (50 to 150). */
    @JvmField
    val FOREGROUND_SCALE: Preferences.Key<Int> = intPreferencesKey("style_foreground_scale")
    @JvmField
    val BACKGROUND_SCALE: Preferences.Key<Int> = intPreferencesKey("style_background_scale")
    /** Whether padding is added, and how much (1 to 16). */
    @JvmField
    val ADD_PADDING: Preferences.Key<Boolean> = booleanPreferencesKey("style_add_padding")
    @JvmField
    val PADDING: Preferences.Key<Int> = intPreferencesKey("style_padding")
    /** Whether the style is applied to themed icons and to pack icons. */
    @JvmField
    val APPLY_STYLE_TO_THEMED_ICONS: Preferences.Key<Boolean> = booleanPreferencesKey("apply_style_to_themed_icons")
    /**
     * The two flags are independent, so the style can apply to themed icons, pack icons, both or
     * neither.
     */
    @JvmField
    val APPLY_STYLE_TO_PACK_ICONS: Preferences.Key<Boolean> = booleanPreferencesKey("apply_style_to_pack_icons")

    /** The settings as they are now: [readPreferences] under the name the pack build calls. */
    @JvmStatic
    suspend fun loadPreferences(editor: DataStore<Preferences>): Preferences = readPreferences(editor)

    /** The icon pack whose calendar entries the pack build takes: the pack the icons come from ([KEY_D]). */
    @JvmField
    val packKey: Preferences.Key<String> = KEY_D

    /** Whether the pack build takes the calendar entries of that pack: the dynamic calendar icon is on. */
    @JvmField
    val calendarKey: Preferences.Key<Boolean> = DYNAMIC_CALENDAR_ICON_ENABLED_KEY

    /** The installer chooser shows before each install, even when an installer was remembered. */
    @JvmField
    val askInstallerKey: Preferences.Key<Boolean> = booleanPreferencesKey("ask_installer")

    /** An installer was chosen and remembered (MainViewModel2.saveInstallerPreference sets it). */
    @JvmField
    val installerSelectedKey: Preferences.Key<Boolean> = app.main.INSTALLER_CHOSEN

    /** The corner radius of the pack's icons in dp, and whether they keep the adaptive-icon inset. */
    @JvmField
    val CORNER_RADIUS: Preferences.Key<Float> = floatPreferencesKey("pack_corner_radius")
    /**
     * getFlag reads this key with false as the default. getLong multiplies the dp radius by the
     * display density, so 8 dp at density 2.75 gives 22 px, and an absent radius gives 0.
     */
    @JvmField
    val RETAIN_INSET: Preferences.Key<Boolean> = booleanPreferencesKey("pack_retain_inset")

    /** The pack icons' corner radius in pixels of this display (none when not set). */
    @JvmStatic
    fun getLong(preferences: Preferences, context: android.content.Context): Float =
        (preferences[CORNER_RADIUS] ?: 0f) * context.resources.displayMetrics.density

    /** Whether the pack icons keep the adaptive-icon inset; off when not set. */
    @JvmStatic
    fun getFlag(preferences: Preferences, context: android.content.Context): Boolean = preferences[RETAIN_INSET] ?: false
}
