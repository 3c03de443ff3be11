/*
 * Toggles a three-state selection: kind 0 sets true, or null if it is already true. Other kinds do
 * the same with false.
 */
package app.ui2

import app.main.SvgImportViewModel

class SetFlagAction(
    private val holder: SvgImportViewModel,
    private val current: Boolean?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> holder.selectedBitmap.value = if (current == true) null else true
            else -> holder.selectedBitmap.value = if (current == false) null else false
        }
    }
}
