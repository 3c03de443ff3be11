/*
 * Loads stored settings from a preferences DataStore into the SettingsState once, then publishes a
 * snapshot of them. It returns at once if loaded is already true. Otherwise it reads the first
 * emitted Preferences, sets each field, marks loaded and only then writes resultState, so
 * observers see the snapshot after every field is set. Stored enum ordinals and numbers are
 * range-checked, so out-of-range values fall back to defaults or are clamped.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.iconpack2.AppSettings
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.effect2.PresetShape
import kotlinx.coroutines.flow.first

class PreferencesLoader(
    private val viewModel: SettingsState,
    private val dataStore: DataStore<Preferences>,
    private val resultState: MutableState<GlobalModifierSnapshot>,
) {
    suspend operator fun invoke() {
        if (viewModel.loaded.value) return

        val p = dataStore.data.first()
        val vm = viewModel
        val types = IconPackType.entries

        // Stored ordinals outside the enum's range fall back to the default entry
        vm.primaryType.value = AppSettings.getInt(p, AppSettings.PRIMARY_TYPE, AppSettings.defaultIconPackType.ordinal).let {
            if (it in types.indices) types[it] else AppSettings.defaultIconPackType
        }

        vm.primaryText.value = AppSettings.getString(p, AppSettings.PRIMARY_TEXT)

        // When unset, this falls back to ordinal 0. An out-of-range stored value falls back to the
        // default icon pack type instead, which can be a different entry.
        vm.secondaryType.value = AppSettings.getInt(p, AppSettings.SECONDARY_TYPE, 0).let {
            if (it in types.indices) types[it] else AppSettings.defaultIconPackType
        }

        vm.secondaryText.value = AppSettings.getString(p, AppSettings.SECONDARY_TEXT)

        val filters = FallbackSource.entries
        vm.setFilter(AppSettings.getInt(p, AppSettings.FALLBACK_SOURCE, AppSettings.defaultFallbackSource.ordinal).let {
            if (it in filters.indices) filters[it] else AppSettings.defaultFallbackSource
        })

        val styles = PresetShape.entries
        vm.setStyle(AppSettings.getInt(p, AppSettings.PRESET_SHAPE, 0).let {
            if (it in styles.indices) styles[it] else PresetShape.NONE
        })

        vm.setEnabled(AppSettings.getBoolean(p, AppSettings.ENABLED, true))
        // Scales are stored as percentages and clamped to 50..150, so a stored 200 becomes 1.5 and
        // an unset value gives 1.0.
        vm.primaryScale.floatValue = AppSettings.getInt(p, AppSettings.PRIMARY_SCALE, 100).coerceIn(50, 150).toFloat() / 100f
        vm.setPrimaryStyle(p.readStyle(AppSettings.PRIMARY_STYLE, Color.d))
        vm.secondaryScale.floatValue = AppSettings.getInt(p, AppSettings.SECONDARY_SCALE, 100).coerceIn(50, 150).toFloat() / 100f
        vm.paddingEnabled.value = AppSettings.getBoolean(p, AppSettings.PADDING_ENABLED, false)
        // Padding is clamped to 1..16, so a stored 0 becomes 1 and an unset value gives 6.
        vm.padding.floatValue = AppSettings.getInt(p, AppSettings.PADDING, 6).coerceIn(1, 16).toFloat()
        vm.setSecondaryStyle(p.readStyle(AppSettings.SECONDARY_STYLE, Color.b))

        val premium = AppSettings.getBoolean(p, AppSettings.PREMIUM, false)
        vm.premium.value = premium

        // Mono takes precedence: when it is on, gif-to-static and no-effect are both forced off,
        // and gif-to-static in turn forces no-effect off. For example, mono false, gif true and
        // no-effect true leave only isGifToStatic set.
        val h = AppSettings.getBoolean(p, AppSettings.MONO, false)
        val f = AppSettings.getBoolean(p, AppSettings.GIF_TO_STATIC, false) && !h

        vm.applyState(
            p.readStyle(AppSettings.EFFECT_STYLE, Color.d).copy(
                isNoEffect = AppSettings.getBoolean(p, AppSettings.NO_EFFECT, false) && !h && !f,
                isStackedEffect = AppSettings.getBoolean(p, AppSettings.STACKED_EFFECT, false),
                isGifToStatic = f,
                isMono = h
            )
        )

        vm.applyToAll.value = AppSettings.getBoolean(p, AppSettings.APPLY_TO_ALL, true)
        vm.includeHidden.value = AppSettings.getBoolean(p, AppSettings.INCLUDE_HIDDEN, false)
        vm.includeSystem.value = AppSettings.getBoolean(p, AppSettings.INCLUDE_SYSTEM, false)
        vm.confirmChanges.value = AppSettings.getBoolean(p, AppSettings.CONFIRM_CHANGES, false)

        vm.loaded.value = true
        resultState.value = viewModel.snapshot()
    }
}
