/*
 * Draws one toolbar IconButton whose click handler and icon content both depend on kind: 0 picks
 * the first variant, and any other value picks the second.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.toolbar.ToolbarAction

class FloatingToolbarContent(
    private val kind: Int,
    private val onAction: ToolbarAction,
    private val content: (ToolbarAction) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val onClick = remember(onAction, content) {
            // kind is reduced to 0 or 1 here, so kind 5 passes 1.
            ToolbarActionClick(if (kind == 0) 0 else 1, onAction, content)
        }
        IconButton(
            onClick = onClick,
            content = if (kind == 0) IconLambdas.labelSmallStyle else IconLambdas.overlineStyle
        )
    }
}
