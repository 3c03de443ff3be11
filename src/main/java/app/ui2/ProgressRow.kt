/*
 * Lays out one color entry as a horizontal row whose swatch and optional remove button report
 * clicks back to the caller through onClick and onRemove, while the hex text stretches to fill the
 * width left between them.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Row for one color: a clickable round swatch, the color value in upper-case hex,
 * its share in percent, and a remove button when [showRemoveButton] is true.
 */
@OptIn(ExperimentalStdlibApi::class)
@Composable
fun ProgressRow(
    label: String,
    onClick: () -> Unit,
    color: Color,
    fraction: Float,
    showRemoveButton: Boolean,
    onRemove: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val swatchLight = MaterialTheme.colorScheme.surfaceBright
        val swatchDark = MaterialTheme.colorScheme.surfaceContainer
        // The surface is transparent with a thin outline, so ColorSwatch alone fills the circle,
        // and screen readers announce the label instead of the raw color.
        Surface(
            onClick = onClick,
            modifier = Modifier.size(32.dp).semantics { contentDescription = label },
            shape = CircleShape,
            color = Color.Transparent,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            // The two theme surface shades are passed to ColorSwatch together with the color being
            // shown.
            ColorSwatch(color, swatchLight, swatchDark)
        }
        // Color.value packs an sRGB color's ARGB into the upper 32 bits, and toHexString prints
        // all 16 digits zero-padded, so opaque red 0xFFFF0000 shows as FFFF000000000000.
        Text(
            color.value.toLong().toHexString().uppercase(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        // The fraction is scaled to a percentage and rounded, so 0.256 becomes 25.6 and shows as
        // 26%; nothing clamps it, so 1.5 would show 150%.
        Text(
            "${(fraction * 100).roundToInt()}%",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        // When the flag is false, no button is composed and this row never calls onRemove.
        if (showRemoveButton) {
            IconButton(onClick = onRemove) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
