/*
 * Runs one pack installation, streaming preview results into installResult while isInstalling and
 * onProgressChange report that the job is active.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.IconSet
import app.effect2.InstallOptions
import app.iconpack2.IconPack
import app.iconpack2.InstalledApplication
import app.main.MainViewModel2

suspend fun installPackJob(
    pack: IconPack,
    options: InstallOptions,
    isInstalling: MutableState<Boolean>,
    installResult: MutableState<List<Any?>>,
    repository: MainViewModel2,
    context: InstalledApplication,
    label: String,
    iconSet: IconSet,
    onProgressChange: (Boolean) -> Unit
) {
    isInstalling.value = true
    onProgressChange(true)
    try {
        // The list is cleared inside the try, so previews from an earlier run never mix with this
        // run's.
        installResult.value = emptyList()
        // Each streamed preview is appended by assigning a new list, so the state gets a new value
        // for every preview.
        repository.lazyStatus.value.streamPreviews(
            pack,
            options,
            label,
            iconSet,
            context
        ) { preview -> installResult.value = installResult.value + preview }
    } finally {
        // Runs even if streaming throws or is cancelled, so the flag and the progress callback
        // always end with false.
        isInstalling.value = false
        onProgressChange(false)
    }
}
