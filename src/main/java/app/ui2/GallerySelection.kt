/*
 * Holds a set of selected gallery paths and reports whether any are selected.
 */
package app.ui2

data class GallerySelection(val paths: Set<String> = emptySet()) {
    fun hasPaths() = paths.isNotEmpty()
}
