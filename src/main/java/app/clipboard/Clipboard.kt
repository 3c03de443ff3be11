/*
 * Copies text to the Compose clipboard as a plain-text clip.
 */
package app.clipboard

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

/** Puts [text] on the clipboard as plain text under [label]. */
suspend fun clipboardManager(clipboard: Clipboard, label: String, text: String) {
    // The label is passed into ClipData together with the text.
    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(label, text)))
}
