package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.editor.ImageEditorUi

/**
 * Lazy-list item body for an image tile.
 *
 * Captures (image, thumbnail, enabled, alpha, label, onClick, onLongClick,
 * overlay) and passes them to [ImageEditorUi.ShowAdaptiveImage] together with
 * the Composer; skips when nothing changed.
 */
class ImageItemContent(
    val image: Bitmap?,
    val thumbnail: Bitmap?,
    val enabled: Boolean,
    val alpha: Float,
    val label: String?,
    val onClick: ((Any?) -> Unit)?,
    val onLongClick: ((Any?) -> Unit)?,
    val overlay: (@Composable () -> Unit)?,
) {
    /**
     * Compose hands over the item scope, the Composer and the change bits as untyped values.
     */
    operator fun invoke(scope: Any?, composer: Any?, nonExhaustive: Any?) {
        val c = composer as Composer
        val changed = (nonExhaustive as Number).toInt()

        // 0x10 set with 0x01 clear means the parameters are unchanged, so the tile may be skipped
        // while the composer allows it.
        if ((changed and 0x11) == 0x10 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // Zero change bits make the callee compare every argument itself.
            ImageEditorUi.ShowAdaptiveImage(
                image, thumbnail, enabled, alpha, label,
                onClick, onLongClick, overlay, c, 0
            )
        }
    }
}
