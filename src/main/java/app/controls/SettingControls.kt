/*
 * Draws the editor's setting rows: a titled slider that shows its formatted value and snaps moves
 * to a step, and a selectable segment button. Each JvmStatic entry point wraps its row in a
 * composable lambda, casts it to its (Composer, Int) form and calls it with the given composer and
 * 0, so a caller holding only a Composer can place it. A null SliderStyle falls back to
 * SliderStyle()'s defaults.
 */
package app.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui2.SliderStyle
import kotlin.math.roundToInt

/** The setting rows of the editor's panels, with the explicit-composer signatures their compiled callers use. */
object SettingControls {
    /** A titled slider over [range] showing its value; a move is rounded to the style's step. */
    @JvmStatic
    fun slider(
        title: String, value: Float, onChange: (Float) -> Unit, range: ClosedFloatingPointRange<Float>, unused: Boolean,
        style: SliderStyle?, unusedSlot: Any?, composer: Composer, changed: Int, default: Int,
    ) = (@Composable { SettingSlider(title, value, onChange, range, style ?: SliderStyle()) } as (Composer, Int) -> Unit)(composer, 0)

    /** One segment of a two-way choice: filled while [selected]. */
    @JvmStatic
    fun segmentButton(
        label: String, selected: Boolean, modifier: Modifier, unused: Boolean, unusedA: Any?, unusedB: Any?, onClick: () -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = (@Composable {
        // Marks the segment selected in semantics, so accessibility services report which side of
        // the choice is on; the caller's modifier is kept.
        val chosen = modifier.semantics { this.selected = selected }
        // Both branches share onClick and the modifier; only the filled versus outlined look
        // follows selected.
        if (selected) Button(onClick, chosen) { Text(label) } else OutlinedButton(onClick, chosen) { Text(label) }
    } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
internal fun SettingSlider(
    title: String, value: Float, onChange: (Float) -> Unit, range: ClosedFloatingPointRange<Float>, style: SliderStyle,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // A style's own format wins; otherwise the value is printed with style.decimals places
            // in the default locale, so decimals 1 turns 2.345 into 2.3.
            Text(style.format?.invoke(value) ?: "%.${style.decimals}f".format(value), style = MaterialTheme.typography.bodyMedium)
        }
        // With a positive step a move snaps to the nearest multiple: step 0.5 and a drag to 1.3
        // give 2.6, rounded to 3, so 1.5 is reported; a step of 0 or below passes the raw value
        // on.
        Slider(
            value, { onChange(if (style.step > 0F) (it / style.step).roundToInt() * style.step else it) },
            Modifier.semantics { contentDescription = title }, valueRange = range,
        )
    }
}
