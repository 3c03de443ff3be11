/*
 * Keeps a section's bounds in the owner's shared store under the observer key. Kind 0 registers a
 * dispose callback that removes the entry, and any other kind writes the root-relative bounds on
 * each layout callback.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

class DisposableObserver(
    val owner: CacheHolder,
    val observer: SectionKind,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (value as DisposableEffectScope).onDispose { owner.store.remove(observer) }
            else -> {
                val coordinates = value as LayoutCoordinates
                val store = owner.store
                val bounds = coordinates.boundsInRoot()
                store.put(observer, bounds)
                // Returns Unit so the result fits the (Any) -> Any signature.
                Unit
            }
        }
    }
}
