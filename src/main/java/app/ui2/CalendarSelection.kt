/*
 * Bundles a visibility flag, pack name, prefix, enabled flag and toggle callback.
 */
package app.ui2

data class CalendarSelection(
    val visible: Boolean,
    val packName: String?,
    val prefix: String?,
    val enabled: Boolean,
    val onToggle: (Boolean) -> Unit
)
