package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.image.contentBounds
import app.util.RoundingUtils
import kotlinx.coroutines.CoroutineScope

class CropBoundsUpdater(
    private val config: EditorStateHolder,
    private val bitmap: Bitmap?,
    private val metrics: IntState,
    private val boundsState: MutableState<(suspend () -> Bitmap?)?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips until metrics are non-zero and while auto-centre (the holder's cropping) is off.
        if (metrics.intValue == 0 || !config.getCropping()) return
        val cFactory = boundsState.value?.invoke()
        val target = cFactory ?: bitmap ?: return
        val bounds = contentBounds(target) ?: return
        // Checked again because the suspending call above may finish after an offset slider has
        // turned auto-centre off.
        if (!config.getCropping()) return
        // A freshly produced bitmap starts from offset 0; the fallback bitmap keeps the current
        // offset.
        config.rotationAngle.floatValue = RoundingUtils.alignOffset(target.width, bounds.left, bounds.width(), config.exposure.floatValue, if (cFactory != null) 0f else config.rotationAngle.floatValue)
        config.straightenAngle.floatValue = RoundingUtils.alignOffset(target.height, bounds.top, bounds.height(), config.exposure.floatValue, if (cFactory == null) config.straightenAngle.floatValue else 0f)
    }
}
