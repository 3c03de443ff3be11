/*
 * Draws one compact preview item: a 54dp square holding a bitmap or, without one, a placeholder
 * surface of the same shape, an optional icon badge pinned to its bottom-end corner, and a
 * one-line centered label below. Variant 0 wraps that layout in a Crossfade keyed on the message
 * and calls itself with variant 1 for each label. Any other variant draws the layout directly. The
 * fade is keyed only on the text, so a change to the bitmap or badge alone starts no cross-fade.
 */
package app.ui2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.drawable.Icon
import app.theme.ColorTokens

@Composable
fun ComparePreviewContent(
    variant: Int,
    message: String,
    bitmap: ImageBitmap?,
    badge: Icon?,
) {
    when (variant) {
        // Cross-fades between labels, each drawn by the item layout below
        0 -> Crossfade(targetState = message, label = "comparePreview") { text ->
            ComparePreviewContent(1, text, bitmap, badge)
        }

        else -> {
            Column(
                modifier = Modifier.padding(start = 4.dp, top = 12.dp, end = 4.dp, bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Box stacks its children in order, so the badge, drawn after the image or
                // placeholder, sits on top of it.
                Box(
                    modifier = Modifier.size(54.dp),
                ) {
                    // The placeholder takes the same size and shape as the image, so the item's
                    // layout does not shift when a bitmap arrives or goes away.
                    if (bitmap != null) {
                        Image(
                            BitmapPainter(bitmap),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().clip(ColorTokens.previewShape),
                        )
                    } else {
                        // Placeholder while no preview image is available
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            shape = ColorTokens.previewShape,
                            color = MaterialTheme.colorScheme.surfaceVariant,
                        ) {}
                    }

                    // At 26dp in a 54dp box, the badge covers roughly the bottom-right half-corner
                    // of the preview.
                    if (badge != null) {
                        Surface(
                            modifier = Modifier.align(Alignment.BottomEnd).size(26.dp),
                            shape = ColorTokens.badgeShape,
                            color = MaterialTheme.colorScheme.surface,
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                        ) {
                            Image(
                                imageVector = badge.imageVector,
                                contentDescription = null,
                                modifier = Modifier.padding(5.dp),
                            )
                        }
                    }
                }

                // fillMaxWidth lets TextAlign.Center center the label across the whole column, and
                // one line with ellipsis keeps long labels from growing the item.
                Text(
                    text = message,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(top = 6.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
