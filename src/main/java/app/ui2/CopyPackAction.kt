/*
 * Launches PackSaveCoroutine in the given scope, so the click returns at once and the copy stops
 * if that scope is cancelled.
 */
package app.ui2

import androidx.compose.ui.platform.Clipboard
import app.crash.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The copy button of a crash report's detail card: runs [PackSaveCoroutine] in [scope]. */
class CopyPackAction(
    val scope: CoroutineScope,
    val clipboard: Clipboard,
    val packName: String,
    val pack: CrashReport,
    val onDone: MessageSink,
) : () -> Unit {
    override fun invoke() {
        scope.launch { PackSaveCoroutine(clipboard, packName, pack, onDone).invokeSuspend() }
    }
}
