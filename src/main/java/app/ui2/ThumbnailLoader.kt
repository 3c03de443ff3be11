/*
 * Produce-state body that fetches a 128-size thumbnail of the online icon from the import view
 * model, tinted with the color as an ARGB Int, and stores the result in the produced state.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.iconify.OnlineIcon
import app.main.SvgImportViewModel

class ThumbnailLoader(
    private val repository: SvgImportViewModel,
    private val request: OnlineIcon,
    private val tint: Color
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<Any?>) {
        val color = this.tint.toArgb()
        state.value = this.repository.loadThumbnail(request = this.request, color = color, size = 128)
    }
}
