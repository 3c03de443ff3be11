package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import data.ThemeRepository
import kotlinx.coroutines.delay
import preview.PreviewStyle
import theme.ThemeVariant

// A known bitmap is shown right away. Otherwise the previous bitmap stays visible in a loading
// state and, after a short delay, the preview is rendered through the repository cache.
internal suspend fun ProduceStateScope<GeneratedPreviewResult>.loadPreviewBitmap(
    source: ThemeVariant?,
    bitmap: Bitmap?,
    repository: ThemeRepository,
    style: PreviewStyle,
    variant: ThemeVariant,
    size: Int,
) {
    // Publishes a state right away, before any delay, so the UI never waits on the render to
    // change state.
    value = if (source == null) {
        GeneratedPreviewResult(null, false)
    } else if (bitmap != null) {
        GeneratedPreviewResult(bitmap, false)
    } else {
        // Keeps the previous bitmap while loading, so the old preview stays visible instead of
        // flashing empty.
        GeneratedPreviewResult(value.bitmap, true)
    }
    if (bitmap != null || source == null) {
        return
    }
    // If the caller's state changes within this window, the cancelled producer never renders.
    delay(120L)
    val rendered: Bitmap = repository.getOrLoad(ThemeRepository.cacheKey(style, source, variant, size)) {
        repository.renderPreview(style, source, variant)
    }
    value = GeneratedPreviewResult(rendered, false)
}
