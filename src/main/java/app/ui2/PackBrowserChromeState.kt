/*
 * Bundles the browser's chrome flags, search query and both sort orders with the callbacks that
 * report changes to them.
 */
package app.ui2

import app.model.IconSortOrder

data class PackBrowserChrome(
    val visible: Boolean,
    val expanded: Boolean,
    val busy: Boolean,
    val query: String,
    val iconSortOrder: IconSortOrder,
    val packSortOrder: PackSortOrder,
    val onBack: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val onIconSortChange: (Any?) -> Unit,
    val onPackSortChange: (Any?) -> Unit,
)
