/*
 * Renders an icon source for a package from the repository's icon fetcher and the pack entries,
 * running the work on the IO dispatcher.
 */
package app.iconpack

import app.effect2.IconSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolveSourceAdapter(val repository: AppListRepository) {
        suspend operator fun invoke(pkg: String, source: IconSet, packEntries: List<Any>): Any? = withContext(Dispatchers.IO) {
            renderIconSource(repository.iconFetcher, source, packEntries, pkg)
        }
    }
