/*
 * Click action that either toggles a path in the gallery selection or sets a single component.
 */
package app.ui2

internal class ToggleItemAction(
    private val selection: GallerySelection,
    private val setSelection: (GallerySelection) -> Unit,
    private val component: String?,
    private val setComponent: (String?) -> Unit,
    private val defaultComponent: String?
) : () -> Unit {
    override fun invoke() {
        if (selection.hasPaths()) {
            // When the selection has paths, component must be non-null, or this line throws.
            val path = component!!
            val next = selection.paths
                .let { if (it.contains(path)) it - path else it + path }
            setSelection(GallerySelection(next))
        } else {
            // Picking the default stores null, so choosing defaultComponent clears the setting.
            setComponent(component.takeIf { it != defaultComponent })
        }
    }
}
