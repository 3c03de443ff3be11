package app.iconpack

import app.comparators.SortComparator
import app.iconpack2.DbApplication as ApplicationEntry

/**
 * Builds the pack table for the missing-pack report. Groups every mapped icon by the pack
 * that supplied it (entries with an empty [ApplicationEntry.sourcePackName] are skipped),
 * looks all packs up in one call to [SourceRegistry.settings] and maps each pack to a
 * [MissingPack], sorted with [SortComparator].
 */
class PackSummaryBuilder(private val repository: SourceRegistry) {

    suspend fun build(): List<MissingPack> {
        // Collect and group mapped icons by their source pack.
        val byPack = repository.packs.values
            .groupBy { it.sourcePackName }
            .filterKeys { it.isNotEmpty() }

        // Returning early skips the settings lookup when no icon names a source pack.
        if (byPack.isEmpty()) return emptyList()

        // One call looks up every pack in the map.
        val resolved =
            repository.settings.saveList(byPack.keys.toList())

        return byPack.map { (packageName: String, icons: List<ApplicationEntry>) ->
            val override = resolved[packageName]

            MissingPack(
                packageName = packageName,
                label = override?.label?.takeIf { it.isNotEmpty() } ?: packageName,
                verdict = override?.verdict ?: "unknown",
                iconCount = icons.size
            )
        }
            .sortedWith(SortComparator(2))
    }
}
