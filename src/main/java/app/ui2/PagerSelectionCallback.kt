package app.ui2

/**
 * Single-argument callback (selected targets or a float value).
 *
 * Passes the captured callback, pages and index together with a kind-specific
 * update to [RoundingUtils.updateAt].
 */
 class PagerSelectionCallback(val callback: (List<Any?>) -> Unit, val pages: List<Any?>, private val index: Int, private val kind: Int) {
    /**
     * The value type depends on kind: a list of targets for 0, a Float otherwise.
     */
    operator fun invoke(value: Any?) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val targets = value as List<Any?>
            // Each kind wraps its value in its own updater before passing it with the captured
            // page and index.
            RoundingUtils.updateAt(callback, pages, index, DispatchingTarget(0, targets))
        } else {
            val floatValue = value as Float
            RoundingUtils.updateAt(callback, pages, index, FontSizeUpdater(floatValue))
        }
    }
}
