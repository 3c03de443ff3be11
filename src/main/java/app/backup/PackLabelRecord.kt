package app.backup

/**
 * The name a source icon pack showed on the device a backup came from, so an import can name a
 * pack that is not installed.
 */
data class PackLabelRecord(
    val label: String,
)
