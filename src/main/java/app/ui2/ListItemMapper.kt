/*
 * Maps one value by mode: mode 0 copies a SegmentLayer with its targets replaced by `items`, and
 * any other mode looks up `items` at that index.
 */
package app.ui2

import app.effect2.SegmentLayer

class ListItemMapper(
    val mode: Int,
    val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (mode) {
            0 -> (value as SegmentLayer).copy(targets = items as List<Int>)
            else -> items[value as Int]
        }
}
