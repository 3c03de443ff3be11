package app.ui2

import androidx.compose.runtime.MutableState
import app.iconpack2.IconPackType
import app.launcher.AppInfo
import app.drawable.Icon

class IconPackRequestAction(
    val packLoader: PackLoader,
    val appInfo: AppInfo,
    val vectorState: VectorStateHolder,
    val launcher: (Icon, Boolean, String, String, String?, String?) -> Unit,
    val sourceFlow: MutableState<IconPackType>,
    val labelFlow: MutableState<String>,
    val appListFlow: MutableState<List<*>>,
    val nameFlow: MutableState<String>,
    val flagFlow: MutableState<Boolean>,
    val extraFlow: MutableState<String>,
    val descFlow: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Works out the arguments for launcher from the pack loader's origin, the pack type and
        // the form states, then calls launcher once.
        val origin = packLoader.origin()
        val packType = sourceFlow.value
        var sortKeyOverride: String? = labelFlow.value
        // An empty app list discards any label, so the override can then only come from
        // appInfo.sortKey.
        if (appListFlow.value.isEmpty()) {
            sortKeyOverride = null
        }
        val sortKey = appInfo.sortKey
        // Only a created icon pack keeps an override. A blank or null label falls back to a
        // non-empty appInfo.sortKey. For example, label "" with apps selected and sortKey "abc"
        // gives "abc". Every other origin or type passes null.
        if (origin == PackOrigin.CREATE && packType == IconPackType.ICON_PACK) {
            if (sortKeyOverride == null || sortKeyOverride.isEmpty()) {
                sortKeyOverride = if (sortKey != null && sortKey.length > 0) sortKey else null
            }
        } else {
            sortKeyOverride = null
        }
        // selected by the ordinal of PackOrigin
        val packRules = when (packLoader.origin().ordinal) {
            1 -> nameFlow.value
            // errorState must hold a String for this origin, or the cast throws. Origins with
            // other ordinals pass null rules.
            2 -> vectorState.errorState.value as String
            else -> null
        }
        val loadedPacks = packLoader.icon()
        val useSuggestions = flagFlow.value
        val prioritizeRecommended = extraFlow.value
        val showFavorites = descFlow.value
        // The arguments map by position to launcher's Icon, Boolean, String, String, String? and
        // String? parameters, so their order must match.
        launcher(
            loadedPacks,
            useSuggestions,
            prioritizeRecommended,
            showFavorites,
            sortKeyOverride,
            packRules,
        )
    }
}
