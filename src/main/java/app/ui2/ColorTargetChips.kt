/*
 * Draws the chips of a colour-target picker. TargetChip shows one picked colour, and
 * WatchListContent adds one filter chip per palette colour to a lazy list and reports a new target
 * list on tap. StateLambda writes a slider's float value into an Int state.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.effect2.ColorSegment
import kotlin.math.roundToInt

// The chips of the colour-target picker (ImageColorPicker in ColorTargets.kt).

/** A picked target colour: its share of the image when it is a palette colour, else its hex; a tap removes it. */
@Composable
internal fun TargetChip(color: Int, palette: List<ColorSegment>, onRemove: () -> Unit) {
  // The first segment with exactly the same ARGB Int is used.
  val segment = palette.firstOrNull { it.color == color }
  // Coverage is a fraction, so 0.256 shows as "26%". A colour outside the palette drops its alpha
  // byte: 0xFF336699 shows as "#336699".
  val label = if (segment != null) "${(segment.coverage * 100).roundToInt()}%" else String.format("#%06X", 0xffffff and color)
  AssistChip(
    onClick = onRemove,
    label = { Text(label) },
    leadingIcon = { Surface(Modifier.size(18.dp), CircleShape, Color(color)) {} }
  )
}

/**
 * The palette row WatchListHeader shows: a chip per palette colour with its share and swatch
 * (ProgressLabel), selected while the colour is a target; a tap adds it to the targets or takes it out.
 */
class WatchListContent(
  private val palette: State<List<ColorSegment>>,
  private val targets: List<Int>,
  private val onTargetsChange: (List<Int>) -> Unit
) : (LazyListScope) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyListScope) {
    // palette.value is read while the list content is built, so a new palette rebuilds the chips.
    scope.items(palette.value) { segment ->
      FilterChip(
        selected = segment.color in targets,
        onClick = { onTargetsChange(if (segment.color in targets) targets - segment.color else targets + segment.color) },
        label = ProgressLabel(segment, 0) as @Composable () -> Unit,
        leadingIcon = ProgressLabel(segment, 1) as @Composable () -> Unit
      )
    }
  }
}

/** Kind 18: the palette-size slider of WatchListHeader writes its whole value into the state. */
class StateLambda(private val state: MutableState<Int>, private val kind: Int) : (Float) -> Unit {
  override fun invoke(value: Float) {
    // roundToInt rounds half up: 4.5 gives 5 and 4.4 gives 4. A NaN value throws.
    state.value = value.roundToInt()
  }
}
