package app.iconify

/**
 * Metadata for a single Iconify icon set.
 */
data class IconifyCollection(
    val prefix: String,
    val name: String,
    val total: Int,
    val license: String,
    val category: String,
    val palette: Boolean,
    val samples: List<String>
)
