/*
 * Loads an online icon's bitmap and clears isLoading on every exit, including cancellation. A
 * failed or null load sends message. Otherwise the dialog is reset and listener receives the
 * bitmap and URL.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

suspend fun RequestRunner(
    dialogContent: SvgImportViewModel,
    launcherInfo: OnlineIcon,
    category: Int,
    ui: MessageSink,
    message: String,
    listener: (OnlineImageImport, String) -> Unit,
    isLoading: MutableState<Boolean>,
) {
    val bitmap = try {
        dialogContent.loadBitmap(launcherInfo, category)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    } finally {
        isLoading.value = false
    }

    if (bitmap == null) {
        ui.send(message)
        return
    }

    dialogContent.isImporting = false
    dialogContent.reset()
    listener(bitmap, launcherInfo.url())
}
