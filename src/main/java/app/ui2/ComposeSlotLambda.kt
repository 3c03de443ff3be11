package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.launcher.AppInfo

/**
 * Three-argument wrapper around a composable slot; [kind] picks the shape:
 *
 *   * 0 — AnimatedVisibility body: shows [content] in a padded column.
 *   * 1 — slot taking `PaddingValues`, forwarded to [content].
 *   * other — slot taking an [AppInfo] item, forwarded to [content].
 */
internal class ComposeSlotLambda(
    val content: ComposableLambda,
    private val kind: Int,
) {
    /**
     * Compose passes the slot's own parameters first and the Composer with its change bits last,
     * so the meaning of a, b and changed shifts with kind.
     */
    @Composable
    operator fun invoke(a: Any?, b: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                // AnimatedVisibility body slot
                val composer = b as Composer
                // Top padding is zero so the column sits directly under whatever shows it; 6dp
                // separates its children.
                Column(
                    Modifier.padding(12.dp, 0.dp, 12.dp, 12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Zero change bits make the content recompose on its own rather than reuse the
                    // caller's state.
                    content.invoke(composer, 0)
                }
            }
            1 -> {
                // Content slot receiving padding values
                val paddingValues = a as PaddingValues
                val composer = b as Composer
                val changedParam = (changed as Number).toInt()
                var dirty = changedParam
                // Bits 1-2 describe the first parameter; zero means "uncertain", so the composer
                // is asked and 4 (changed) or 2 (same) is recorded.
                if ((changedParam and 6) == 0) {
                    dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
                }
                // Skipping is allowed only when the parameter is known unchanged (0x2 set, 0x1
                // clear) and the bit 0x10 shows no forced work; otherwise content runs.
                if ((dirty and 0x13) != 0x12 || !composer.skipping) {
                    // Only the first parameter's bits (0x0E) are forwarded; the rest belong to
                    // this wrapper.
                    content.invoke(paddingValues, composer, dirty and 0x0E)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Item slot receiving an app entry
                val item = a as AppInfo
                val composer = b as Composer
                val changedParam = (changed as Number).toInt()
                // 0x30 marks the composer slot as static; the item's own bits are kept as given.
                val dirty = 0x30 or (changedParam and 0x0E)
                content.invoke(item, composer, dirty)
            }
        }
    }
}
