/*
 * Copies the report's text to the clipboard labelled with packName, then sends packName to the
 * sink once the copy call returns.
 */
package app.ui2

import androidx.compose.ui.platform.Clipboard
import app.clipboard.clipboardManager
import app.crash.CrashReport

class PackSaveCoroutine(
    val state: Clipboard,
    val packName: String,
    val pack: CrashReport,
    val onDone: MessageSink,
) {

    suspend fun invokeSuspend() {
        clipboardManager(state, packName, pack.text)
        onDone.send(packName)
    }
}
