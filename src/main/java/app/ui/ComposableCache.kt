/*
 * Caches one composable lambda per item key and answers content-type lookups, first from the cache
 * and then from the list provider's PackEntity when the key isn't cached.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.layout.CachedContentLambda

@Suppress("deprecation")
class ComposableCache(
    val scope: ScopeHolder,
    val listProvider: ListProvider,
) {
    val entries = EntryMap()
    fun getOrCreateComposable(index: Int, id: Any?, owner: Any?): Function2<Composer, Int, Unit> {
        var entry = entries[id] as ComposableEntry?

        if (entry == null || entry.index != index || entry.contentType != owner) {
            val newEntry = ComposableEntry(this, index, id, owner)

            entries.put(id, newEntry)
            entry = newEntry
        }

        // Content is built on the first call for an entry and stored on it, so later calls for the
        // same entry return the same lambda instance.
        return entry.content ?: ComposableLambda(
            CachedContentLambda(
                1,
                entry.factory,
                entry
            ), true,
                  818252804,
            ).also {
                entry.content = it
            }
    }

    fun lookup(id: Any?): Any? {
        if (id == null) return null

        val cached = entries[id] as ComposableEntry?
        if (cached != null) {
            return cached.contentType
        }

        val engine = listProvider() as PackEntity

        val position = engine.getIndex(id)
        if (position != -1) {
            return engine.getContentType(position)
        }

        return null
    }
}
