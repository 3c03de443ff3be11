/*
 * Hides the dialog and then starts a file picker. Kind 0 launches with a wildcard type array, and
 * every other kind launches with a suggested file name that carries today's date.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BackupFileAction(
    val launcher: ActivityResultLauncher<Any>,
    val dialogVisibleState: MutableState<Boolean>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                dialogVisibleState.value = false
                launcher.launch(arrayOf("*/*"))

            }

            else -> {
                dialogVisibleState.value = false
                // Locale.US keeps the date digits ASCII whatever the device locale is.
                val stamp = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

                // Kind 1 suggests a file name that holds the current date, for example
                // zalmeren-backup-<yyyy-MM-dd>.zalmeren.
                launcher.launch("zalmeren-backup-$stamp.zalmeren")

            }
        }
    }
}
