/*
 * Handles one press over a strip inset by anchorOffset dp on each side, with anchors given as
 * fractions of the inset width. A touch within snapThreshold pixels of the nearest anchor settles
 * on that anchor and then streams drag progress until release. Any other touch reports one clamped
 * free position and ends.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class AnchorSnapCoroutine(
	val anchorOffset: Float,
	val snapThreshold: Float,
	val anchors: MutableState<List<Float>>,
	val onOffsetChanged: MutableState<(Float) -> Unit>,
	val onSettle: MutableState<(Int) -> Unit>,
	val onProgress: MutableState<(Int, Float) -> Unit>,
) : suspend AwaitPointerEventScope.() -> Unit {

	override suspend fun invoke(scope: AwaitPointerEventScope) {
		with(scope) {
			val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
			down.consume()
			val start = anchorOffset.dp.toPx()
			// Clamped to 1 so the divisions below never divide by zero. For example, 300 px wide
			// with a 10 px inset gives 280, so a touch at 150 maps to (150 - 10) / 280 = 0.5.
			var width = size.width - 2.0f * start
			if (width < 1.0f) {
				width = 1.0f
			}
			val touchX = down.position.x
			// Anchor closest to the touch point
			val nearest = anchors.value.indices.minByOrNull { index ->
				abs(anchorDistance(width, start, anchors, index) - touchX)
			}
			if (nearest == null || abs(anchorDistance(width, start, anchors, nearest) - touchX) > snapThreshold) {
				// Touch is not near any anchor: report the free offset
				onOffsetChanged.value(((touchX - start) / width).coerceIn(0.0f, 1.0f))
				return
			}
			onSettle.value(nearest)
			// Loops until the pointer lifts; the final unpressed event is consumed but sends no
			// progress.
			do {
				val change = awaitPointerEvent(PointerEventPass.Main).changes.first()
				if (change.pressed) {
					onProgress.value(nearest, ((change.position.x - start) / width).coerceIn(0.0f, 1.0f))
				}
				change.consume()
			} while (change.pressed)
		}
	}

	companion object {
		@JvmStatic
		fun anchorDistance(width: Float, start: Float, anchors: MutableState<List<Float>>, index: Int): Float {
			return anchors.value[index] * width + start
		}
	}
}
