/*
 * A row of pack previews plus how many further matching names were not loaded.
 */
package app.effect2

data class PackRowPreviews(
    val previews: List<PackIconPreview>,
    val moreCount: Int,
)
