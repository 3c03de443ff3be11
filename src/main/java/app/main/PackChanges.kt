/*
 * Compares each current app against the last built pack and lists what a rebuild would add, change
 * or remove, sorted by kind. builtKeys decides whether a pack exists, statusMap gives each key's
 * built hash, detailsMap the saved one, and updatedKeys the apps marked for a forced rebuild. Only
 * apps in the current app list are examined, so a key that is only in the built pack yields no
 * entry.
 */
package app.main

import app.comparators.SortComparator
import app.iconpack.ChangeKind
import app.iconpack.ChangeReason
import app.iconpack.PackChange

/**
 * The changes to the built pack that a new build makes, by app: ViewModelAction's case 0 on the
 * view model the build uses (the built hashes in [MainViewModel2.statusMap], the saved ones in
 * [MainViewModel2.detailsMap], a marked app being a locked one), while ViewModelAction stays out.
 */
fun MainViewModel2.packChanges(): List<PackChange> {
    // Without a built pack there is nothing to diff against, so no changes are reported.
    if (builtKeys.value.isEmpty()) {
        return emptyList()
    }
    val builtHashes = statusMap.value
    val savedHashes = detailsMap.value
    val updatedKeys = updatedKeys()
    val out = ArrayList<PackChange>()
    for (app in appProvider.apps) {
        val oldStatus = builtHashes[app.componentKey]
        val forceRebuild = app.componentKey in updatedKeys
        val onDiskGrade = savedHashes[app.componentKey]
        // A saved grade that differs from the built status means the app changed since the pack
        // was last built, even without a mark or forced rebuild.
        val upgradedBeyondInstalled = onDiskGrade != null && onDiskGrade != oldStatus
        // A locked app counts as REFRESH unless forced: a new locked app gives ADDED/REFRESH, the
        // same app once forced gives ADDED/HAND_EDIT, and a built app that is locked, forced or
        // whose saved hash differs gives CHANGED.
        val change: PackChange? = when {
            // No icon: only matters if it IS in the pack (a removal).
            app.customIcon == null -> if (oldStatus != null) PackChange(app, ChangeKind.REMOVED, ChangeReason.ICON_REMOVED) else null
            // Not in the pack yet: a new entry; a forced rebuild wins over the mark.
            oldStatus == null -> PackChange(app, ChangeKind.ADDED, if (!forceRebuild && app.isLocked) ChangeReason.REFRESH else ChangeReason.HAND_EDIT)
            app.isLocked || forceRebuild || upgradedBeyondInstalled ->
                PackChange(app, ChangeKind.CHANGED, if (!forceRebuild && app.isLocked) ChangeReason.REFRESH else ChangeReason.HAND_EDIT)
            else -> null
        }
        // Apps whose built and saved states agree and that are neither locked nor forced add
        // nothing.
        if (change != null) out.add(change)
    }
    // Output order comes from the comparator (by kind), not the app list order.
    return out.sortedWith(SortComparator(4))
}
