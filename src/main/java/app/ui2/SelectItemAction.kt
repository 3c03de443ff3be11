/*
 * Packages an item and its selection callback as a click handler that takes no arguments.
 */
package app.ui2

/** Click on a list item (ItemListRenderer2): hands [item] to [onSelect]; kind 1 is the online icon. */
class SelectItemAction(val onSelect: (Any?) -> Unit, val item: Any?, val kind: Int) : () -> Unit {
    override fun invoke() = onSelect(item)
}
