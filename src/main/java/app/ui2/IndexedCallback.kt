/*
 * Binds a fixed index to a two-argument change handler, giving a one-argument callback.
 */
package app.ui2

/** One of the app list's filter toggles: hands [index], which tells the toggles apart, and the new value to [onChange]. */
class IndexedCallback(private val index: Int, private val onChange: (Any?, Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = onChange(index, value)
}
