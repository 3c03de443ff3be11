/*
 * Renders a titled panel for choosing one of steps + 1 whole positions: a header with a close
 * button, the current value in large text, and a row with a minus button, a draggable ruler and a
 * plus button. Every control reads and writes the caller-owned offset, a float kept in 0..steps.
 * Dragging writes fractional positions and sets isDragging. Release and each button press launch a
 * coroutine in the given scope that writes a whole step, and store it in settleJob, so the next
 * interaction cancels it first.
 */
package app.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.modifier.repeatingClickable
import app.theme.ColorTokens
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun OptionsPreviewContent(
    rulerState: RulerSliderState,
    valueScale: State<Float>,
    title: String,
    onClose: () -> Unit,
    offset: MutableFloatState,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    scope: CoroutineScope,
    stepWidth: Float,
    flingFactor: Float,
    settleJob: MutableState<Job?>,
    isDragging: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // The shown value rounds the offset to the nearest step first, so mid-drag at 2.6 the text
        // already shows step 3's value.
        val valueText = rulerState.formatValue(
            valueAtStep(range, rulerState, offset.floatValue.roundToInt().toFloat())
        )
        Text(
            text = valueText,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .graphicsLayer {
                    // Reading valueScale inside the graphicsLayer block defers the read to the
                    // draw phase, so scale changes redraw the text without recomposing this
                    // function.
                    scaleX = valueScale.value
                    scaleY = valueScale.value
                },
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Enabled only while the rounded offset is above 0; at 0.4 it rounds to 0 and the
            // button is disabled. The modifier's click and onClick carry the same decrement.
            FilledTonalIconButton(
                enabled = offset.floatValue.roundToInt() > 0,
                modifier = Modifier
                    .size(40.dp)
                    .repeatingClickable(
                        onClick = {
                            settleJob.value?.cancel()
                            isDragging.value = false
                            settleJob.value = scope.launch {
                                // Steps down from the rounded position, so a fractional 2.6
                                // becomes 3 - 1 = 2, and coerceIn keeps the result within
                                // 0..steps.
                                offset.floatValue = (offset.floatValue.roundToInt() - 1).coerceIn(0, steps).toFloat()
                            }
                        },
                        enabled = offset.floatValue.roundToInt() > 0,
                    ),
                onClick = {
                    settleJob.value?.cancel()
                    isDragging.value = false
                    settleJob.value = scope.launch {
                        offset.floatValue = (offset.floatValue.roundToInt() - 1).coerceIn(0, steps).toFloat()
                    }
                },
            ) {
                Icon(Icons.Default.Remove, contentDescription = null)
            }

            // The ruler gets the raw fractional offset so it can follow the finger between steps,
            // and the lambda maps any position to a value the same way as the large text.
            RulerSlider(
                offset.floatValue,
                steps,
                rulerState,
                { position: Float -> valueAtStep(range, rulerState, position) },
                Modifier
                    .weight(1f)
                    .height(84.dp)
                    .clip(ColorTokens.rulerShape)
                    .draggable(
                        state = rememberDraggableState { delta ->
                            settleJob.value?.cancel()
                            // A pending settle job was cancelled just before this, so a snap
                            // launched by an earlier release cannot overwrite the position being
                            // dragged.
                            isDragging.value = true
                            // Dividing by stepWidth turns pixels into steps, and the minus sign
                            // makes a leftward drag raise the offset: with stepWidth 20, a delta
                            // of -30 adds 1.5 steps.
                            offset.floatValue = (offset.floatValue - delta / stepWidth).coerceIn(0f, steps.toFloat())
                        },
                        orientation = Orientation.Horizontal,
                        startDragImmediately = true,
                        onDragStarted = { isDragging.value = true },
                        onDragStopped = { velocity ->
                            isDragging.value = false
                            // Snap to the nearest step, carried a little further by the fling
                            val target = (offset.floatValue - velocity / stepWidth * flingFactor)
                                .roundToInt()
                                .coerceIn(0, steps)
                            settleJob.value = scope.launch {
                                // The target is fixed before launch: offset 4.3, velocity -400,
                                // stepWidth 20 and flingFactor 0.1 give 4.3 + 2 = 6.3, which
                                // rounds to step 6.
                                offset.floatValue = target.toFloat()
                            }
                        },
                    ),
            )

            // Mirror of the minus button: enabled while the rounded offset is below steps, so it
            // turns off once the ruler rests on the last step.
            FilledTonalIconButton(
                enabled = offset.floatValue.roundToInt() < steps,
                modifier = Modifier
                    .size(40.dp)
                    .repeatingClickable(
                        onClick = {
                            settleJob.value?.cancel()
                            isDragging.value = false
                            settleJob.value = scope.launch {
                                // Steps up from the rounded position, so 2.4 becomes 2 + 1 = 3,
                                // and coerceIn stops it at steps.
                                offset.floatValue = (offset.floatValue.roundToInt() + 1).coerceIn(0, steps).toFloat()
                            }
                        },
                        enabled = offset.floatValue.roundToInt() < steps,
                    ),
                onClick = {
                    settleJob.value?.cancel()
                    isDragging.value = false
                    settleJob.value = scope.launch {
                        offset.floatValue = (offset.floatValue.roundToInt() + 1).coerceIn(0, steps).toFloat()
                    }
                },
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}
