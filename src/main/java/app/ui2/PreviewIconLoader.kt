/*
 * Loads a preview for the given IconSet according to the holder's mode. Mode 0 loads the item's
 * own icon, preferring the first drawable in iconPackState, while modes 1 and 2 load the holder's
 * previous or next item. Any missing icon gives a null result.
 */
package app.ui2

import app.iconpack2.IconPackType
import app.drawable.Icon
import app.drawable.ResourceDrawable
import app.main.MainViewModel2
import app.launcher.AppInfo
import app.effect2.IconSet
import androidx.compose.runtime.MutableState

internal class PreviewIconLoader(
    private val state: ContentStateHolder,
    private val repository: MainViewModel2,
    private val item: AppInfo,
    private val iconPackState: MutableState<List<ResourceDrawable>>,
) {
    public suspend operator fun invoke(config: IconSet): Any? {
        // Modes in declaration order: current, previous, next
        val icon: Icon? = when (state.mode.ordinal) {
            0 -> {
                // Current icon: prefer the first drawable of the list
                val drawable = iconPackState.value.firstOrNull()

                if (drawable != null)
                    repository.loadFromSourceAsync(item, config, drawable)

                else {
                    // Without a drawable, a source that is not an icon pack loads asynchronously
                    // with no drawable. An icon pack falls back to the custom icon, then to the
                    // app icon.
                    if (config.type != IconPackType.ICON_PACK)
                        repository.loadFromSourceAsync(item, config, null)

                    else {
                        val fallbackIcon = item.customIcon ?: item.icon
                        fallbackIcon?.let { repository.loadFromSource(it, config) }
                    }
                }
            }

            1 -> {
                state.previousItem.value?.let { repository.loadFromSource(it, config) }
            }

            2 -> {
                state.nextItem.value?.let { repository.loadFromSource(it, config) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // A preview is built only when an icon was produced.
        return icon?.preview()
    }
}
