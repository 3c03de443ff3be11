package app.ui2

import android.content.Context

// Reads the stored preferences, builds an icon set from them and applies it for the given app.
class TypefaceLoader(
    val preferenceStore: PreferenceStore,
    val context: Context,
    val viewModel: MainViewModel2,
    val appInfo: AppInfo,
    val label: String,
    val candidate: IconSuggestionCandidate
) {
    /**
     * The preferences are read again on every call, so the icon set reflects the current settings
     * rather than any earlier snapshot.
     */
    suspend fun load(): Any? {
        val settings = AppSettings.loadPreferences(preferenceStore)
        val ctx = IconSet.fromPreferences(settings, context, true)
        return viewModel.container.iconRepository.applyIcon(appInfo, label, candidate.primary, candidate.secondary, ctx)
    }
}
