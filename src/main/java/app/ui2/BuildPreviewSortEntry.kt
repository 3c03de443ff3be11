package app.ui2

/**
 * Sort entry for build previews: SortComparator kind 1 orders by isNew, new entries first.
 */
data class BuildPreviewSortEntry(
    val isNew: Boolean
)
