/*
 * Produce-state body that loads the online icon's thumbnail at size 128, tinted with the given
 * color converted to an ARGB Int, and publishes it as the state's value.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.iconify.OnlineIcon
import app.main.SvgImportViewModel

class PreviewLoader(
    private val repository: SvgImportViewModel,
    private val request: OnlineIcon,
    private val tint: Color
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<Any?>) {
        val color = this.tint.toArgb()
        state.value = this.repository.loadThumbnail(request = this.request, color = color, size = 128)
    }
}
