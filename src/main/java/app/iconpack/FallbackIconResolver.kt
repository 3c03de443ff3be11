package app.iconpack

/**
 * Resolves the source name for a component and reports whether
 * [SourceRegistry.queryLockedSources] returns anything for it.
 */
internal class FallbackIconResolver(
    private val repository: SourceRegistry,
    private val packageName: String,
    private val className: String
) {

    suspend fun resolve(): Pair<String?, Boolean> {
        val sourcePackage = repository.resolveSourceName(packageName, className)
        // A missing source, or a source equal to the class name, is never looked up and is
        // reported as not locked.
        if (sourcePackage == null || sourcePackage == className) {
            return Pair(sourcePackage, false)
        }
        // Only one source is queried, so any result at all means it is locked.
        val locked = repository.queryLockedSources(setOf(sourcePackage)).isNotEmpty()
        return Pair(sourcePackage, locked)
    }
}
