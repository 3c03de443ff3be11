package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.main.MainViewModel2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runs a backup while [isBackingUp] is set: reports [success] when the view model
 * completed it, otherwise asks for a dated backup file to create.
 */
suspend fun backupCoroutine(
    mainViewModel: MainViewModel2,
    filePicker: ActivityResultLauncher<String>,
    isBackingUp: MutableState<Boolean>,
    success: MutableState<Boolean>,
) {
    // The finally block clears the flag whether the quick backup succeeds, the picker launches or
    // an exception is thrown.
    isBackingUp.value = true
    try {
        if (mainViewModel.tryQuickBackup()) {
            success.value = true
            return
        }
        // Locale.US keeps the digits ASCII, so "2024-05-01"-style names never pick up localized
        // numerals.
        val dateStamp = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        filePicker.launch(
            "zalmeren-backup-$dateStamp.zalmeren"
        )
    } finally {
        // The flag clears as soon as the picker is launched, before the user has picked a file.
        isBackingUp.value = false
    }
}
