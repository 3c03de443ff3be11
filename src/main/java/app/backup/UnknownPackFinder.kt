package app.backup

import app.iconpack2.ComposeBridge
import app.iconpack2.PackRepository
import app.iconpack2.SourcePackNamesQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true only when a pack that had no label, or the label "unknown", gains a real one after
 * the store lookup runs.
 */
suspend fun findUnknownPacks(
    repository: ComposeBridge
): Boolean {
    val repo        = ( repository.sink ) as PackRepository

    /** Get the pack names from the source. */

    val currentPacks    = withContext(
        context         = Dispatchers.Default,
        block           = SourcePackNamesQuery( repo, null ) as suspend CoroutineScope.() -> List<String>
    ).toSet()

    // Drops empty names and names containing either renkinpack package prefix, so those are never
    // looked up.
    val notInDatabase   = currentPacks.filter {
        it.isNotEmpty() &&
                !it.contains( "dev.sytaTia.renkinpack" ) &&
                !it.contains( "dev.alembiconsProject.renkinpack" )
    }

    // Nothing left to check means nothing could have been resolved.
    if ( notInDatabase == emptyList< String >() )
        return false

    /** Search database for existing entries */

    val unknown     = repo.saveList(
        list        = notInDatabase
    )

    /** Keep the ones that weren't found */

    val notFound    = notInDatabase.filter {
        ( unknown[ it ]?.label ?: "unknown" ) == "unknown"
    }.toSet()

    // Runs on the default dispatcher with the whole filtered set, not just the unresolved ones;
    // notFound is looked up again afterwards.
    withContext(
        context     = Dispatchers.Default,
        block       = {
            resolveAppStatesCoroutine(
                names       = notInDatabase.toSet(),
                bridge      = repository
            )
        }
    )

    /** Look up the ones that weren't found again */

    val stillUnknown    = repo.saveList(
        list            = notFound.toList()
    )

    /** True if any of them has a label now */

    return notFound.any {
        ( stillUnknown[ it ]?.label ?: "unknown" ) != "unknown"
    }
}
