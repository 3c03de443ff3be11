/*
 * Small private composables supply the text for button, list and tooltip slots. The
 * title-and-subtitle pair stacks in a column, the row variants fill button content, and the
 * tooltip wraps its text in a plain tooltip drawn with the shared TooltipShape.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.TooltipShape

@Composable
private fun ColumnScope.TitleWithSubtitle(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium
    )
    // The subtitle is always the same string resource, drawn in the quieter onSurfaceVariant color
    // beneath the caller's title.
    Text(
        stringResource(2131755163),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun RowScope.ErrorButtonText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.error)
}

@Composable
private fun RowScope.TextButtonText(text: String) {
    // No color is given here, so the text takes the enclosing button's content color.
    Text(text)
}

@Composable
private fun RowScope.FilledTonalButtonText(text: String) {
    Text(text)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TooltipScope.TextTooltip(text: String) {
    PlainTooltip(shape = TooltipShape) {
        Text(text)
    }
}
