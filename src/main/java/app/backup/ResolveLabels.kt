/*
 * Writes each given pack's application name into its stored verdict, keeping the verdict's other
 * fields and resetting checkedAt to 0.
 */
package app.backup

import app.iconpack2.ComposeBridge
import app.iconpack2.IconPack
import app.iconpack2.PackRepository
import app.iconpack2.PackVerdict

suspend fun resolveLabels(
    packNames: List<IconPack>,
    repository: ComposeBridge
) {
    if ( packNames.isEmpty() )
        return

    // sink must be a PackRepository, or the cast throws.
    val repo = ( repository.sink ) as PackRepository

    val currentEntries = List(
        size        = packNames.size,
        init        = {
            packNames[ it ].packageName
        }
    )

    // The result is read as a map from package name to stored verdict.
    val currentMap  = repo.saveList(
        currentEntries
    )

    // A pack with no stored verdict starts from a new PackVerdict holding only its package name.
    val updated     = List(
        size        = packNames.size,
        init        = {
            val pack    = packNames[ it ]

            val old     = currentMap[ pack.packageName ]
                ?: PackVerdict(
                    packageName     = pack.packageName
                )

            old.copy(
                label           = pack.applicationName,
                checkedAt       = 0L
            )
        }
    )

    repo.saveItems(
        list        = updated
    )
}
