/*
 * Reads a nullable GlobalModifierSnapshot from snapshotState on each call. Kind 0 reports whether
 * it is set and differs from settings.snapshot(). Every other kind applies it to settings when
 * present and returns Unit.
 */
package app.ui2

class SnapshotStateAction(
    val settings: SettingsState,
    val snapshotState: h0.a0<*>,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                snapshotState.value as GlobalModifierSnapshot? != null &&
                    snapshotState.value as GlobalModifierSnapshot? != settings.snapshot()
            }

            // Kind 1 and the else branch run identical code.
            1 -> {
                val value = snapshotState.value as GlobalModifierSnapshot?
                if (value != null) {
                    settings.applyState(value)
                }
                Unit
            }

            else -> {
                val value = snapshotState.value as GlobalModifierSnapshot?
                if (value != null) {
                    settings.applyState(value)
                }
                Unit
            }
        }
    }
}
