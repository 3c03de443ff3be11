/*
 * Shows a dialog with a horizontal ruler for picking a float inside a range in fixed steps of
 * scale.step. The ruler's state is a float position counted in steps from range.start. Drags move
 * it by whole steps through scrollBy, which animates it with animateScroll, and drawTickLabel
 * paints the ticks around the current position. A flow over the rounded position turns each new
 * step into a value with rulerToPosition, stores it, ticks haptic feedback and reports it.
 */
@file:JvmName("RulerSlider")

package app.ui2

import android.graphics.Paint
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Used as the ruler canvas height and as a key of its pointer input.
 */
val widthDp = 80.dp
/**
 * Also sets the distance between ticks in drawTickLabel and the drag distance for one step, as
 * well as the dialog's padding.
 */
@get:JvmName("getPaddingDp")
val paddingDp = 10.dp

@Composable
fun showRulerDialog(
    label: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    scale: RulerScale,
    onValueChange: (Float) -> Unit,
    onDismiss: () -> Unit
) {
    val density = LocalDensity.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // rememberUpdatedState lets the long-running collector below call the latest onValueChange,
    // not the one from the first composition.
    val currentOnValueChange by rememberUpdatedState(onValueChange)

    // Number of ruler steps between the bounds of the range
    val maxIndex = remember(range, scale.step) {
        ((range.endInclusive - range.start) / scale.step).roundToInt()
    }

    // Initial position of the ruler, based on the initial value
    val initialIndex = remember {
        ((value - range.start) / scale.step).roundToInt().coerceIn(0, maxIndex)
    }

    // Current (possibly animating) position of the ruler, in steps
    val position = remember { mutableFloatStateOf(initialIndex.toFloat()) }
    // Starts at the initial step's value, so the collector's first emission, which is that same
    // step, is not reported. For example, range 0..100 with step 1 and value 42.6 gives
    // initialIndex 43 and a starting value of 43.0.
    val displayedValue = remember {
        mutableFloatStateOf(rulerToPosition(range, scale, initialIndex.toFloat()))
    }

    // Step the ruler is scrolling to, and the job of that scroll
    val targetIndex = remember { mutableStateOf<Int?>(null) }
    // Holds the running scroll animation so the next drag step can cancel it.
    val scrollJob = remember { mutableStateOf<Job?>(null) }

    // One step is taken per paddingPx of horizontal drag.
    val paddingPx = with(density) { paddingDp.toPx() }
    val widthPx = with(density) { widthDp.toPx() }

    // Keyed on Unit, so it starts once for the dialog's lifetime and keeps the range and scale
    // captured in the first composition.
    LaunchedEffect(Unit) {
        // snapshotFlow only emits when the rounded step changes, so animation frames within one
        // step never reach the collector.
        snapshotFlow { position.floatValue.roundToInt() }.collect { index ->
            val newValue = rulerToPosition(range, scale, index.toFloat())
            if (newValue != displayedValue.floatValue) {
                displayedValue.floatValue = newValue
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                // Sends every change of the displayed step, including a return to the starting
                // step.
                currentOnValueChange(newValue)
            }
        }
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            Column(modifier = Modifier.padding(vertical = paddingDp)) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = paddingDp)
                )
                // Each tick index is labelled with the string of its value.
                drawTickLabel(
                    position.floatValue,
                    maxIndex,
                    scale,
                    { index -> rulerToPosition(range, scale, index.toFloat()).toString() },
                    Modifier
                        .fillMaxWidth()
                        .height(widthDp)
                        .pointerInput(paddingPx, widthPx) {
                            // Lives outside the gesture detector, so a leftover fraction of a step
                            // carries over into the next drag.
                            var dragged = 0f
                            detectHorizontalDragGestures { _, dragAmount ->
                                dragged -= dragAmount
                                // toInt truncates toward zero. With paddingPx 25, a dragged value
                                // of 60 gives 2 steps and leaves 10, and -60 gives -2 steps and
                                // leaves -10.
                                val steps = (dragged / paddingPx).toInt()
                                if (steps != 0) {
                                    dragged -= steps * paddingPx
                                    scrollBy(maxIndex, scope, targetIndex, position, scrollJob, steps)
                                }
                            }
                        }
                )
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(horizontal = paddingDp)
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Maps a step index to a value as start plus index times step, clamped into the range. With range
 * 0..100 and step 1, index 42 gives 42 and index 120 gives 100.
 */
fun rulerToPosition(range: ClosedFloatingPointRange<Float>, scale: RulerScale, index: Float): Float =
    (index * scale.step + range.start).coerceIn(range.start, range.endInclusive)

@Composable
fun drawTickLabel(
    position: Float,
    maxIndex: Int,
    scale: RulerScale,
    label: (Int) -> String,
    modifier: Modifier
) {
    val baselineColor = MaterialTheme.colorScheme.outlineVariant
    val tickColor = MaterialTheme.colorScheme.onSurface
    val indicatorColor = MaterialTheme.colorScheme.primary
    val labelColor = MaterialTheme.colorScheme.onSurfaceVariant
    val backgroundColor = MaterialTheme.colorScheme.surfaceContainerLowest
    val textSize = with(LocalDensity.current) { 11.sp.toPx() }
    // Remembered so the Paint is not rebuilt on each composition; its color and text size are set
    // again on each draw.
    val paint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
        }
    }

    Canvas(modifier) {
        drawRect(backgroundColor)
        val spacing = paddingDp.toPx()
        val center = size.width / 2f
        drawLine(baselineColor, Offset(0f, size.height), Offset(size.width, size.height))
        paint.color = labelColor.toArgb()
        paint.textSize = textSize
        for (index in 0..maxIndex) {
            // Ticks sit spacing apart and shift with the fractional position, so that position
            // lands on the center line. With width 300, spacing 25 and position 2.4, index 3 is
            // drawn at 150 + 0.6 * 25 = 165.
            val x = center + (index - position) * spacing
            // Off-canvas ticks are skipped, but every index from 0 to maxIndex is still visited.
            if (x < 0f || x > size.width) continue
            drawLine(tickColor, Offset(x, size.height / 2f), Offset(x, size.height))
            drawContext.canvas.nativeCanvas.drawText(label(index), x, size.height / 2f - textSize / 2f, paint)
        }
        // Drawn last, so the indicator lies on top of the ticks.
        drawLine(indicatorColor, Offset(center, 0f), Offset(center, size.height), strokeWidth = 2.dp.toPx())
    }
}

fun scrollBy(
    maxIndex: Int,
    scope: CoroutineScope,
    targetIndex: MutableState<Int?>,
    position: MutableFloatState,
    scrollJob: MutableState<Job?>,
    delta: Int
) {
    // Counts from the pending target when there is one, so quick drags add up instead of
    // restarting from the position mid-animation. If the position is 3.4 on its way to 5, a delta
    // of 2 gives 7, clamped to maxIndex.
    val target = ((targetIndex.value ?: position.floatValue.roundToInt()) + delta).coerceIn(0, maxIndex)
    targetIndex.value = target
    // Only one scroll animation runs at a time; the new job starts from wherever the cancelled one
    // left position.
    scrollJob.value?.cancel()
    scrollJob.value = scope.launch {
        animateScroll(maxIndex, position, target.toFloat())
        // Reached only when the animation completes; a cancelled job skips this line, and the job
        // replacing it has already set a new target.
        targetIndex.value = null
    }
}

/**
 * Animates position from its current value to the clamped target over 180 ms. Each frame writes
 * position, which redraws the ruler and feeds the step collector.
 */
suspend fun animateScroll(maxIndex: Int, position: MutableFloatState, target: Float) {
    animate(
        initialValue = position.floatValue,
        targetValue = target.coerceIn(0f, maxIndex.toFloat()),
        animationSpec = tween(180)
    ) { animatedValue, _ ->
        position.floatValue = animatedValue
    }
}

/**
 * Builds a RulerScale whose label appends suffix to the value; both converters default to
 * identity.
 */
fun createRulerState(
    suffix: String = "%",
    range: ClosedFloatingPointRange<Float>? = null,
    toRulerValue: (Float) -> Float = { it },
    fromRulerValue: (Float) -> Float = { it }
) = RulerScale(0.01f, 10, range, toRulerValue, fromRulerValue, { "$it$suffix" })

/**
 * A getter, so each read builds a new RulerScale.
 */
val defaultRulerState get() = RulerScale(1.0f, 5, { it.toString() })
