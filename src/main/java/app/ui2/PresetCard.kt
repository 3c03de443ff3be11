/*
 * Builds the body of a preset card as a lambda over ColumnScope, so the caller decides which
 * column container hosts it. Everything sits in one full-width row split into three groups:
 * reorder controls with the title, the before/after previews, and the action buttons. The two
 * outer groups share weight 1f and split whatever width the fixed-size previews leave, so the
 * previews stay centered whatever the title length.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.background.IconBackground
import app.editor.ApplyButton
import app.editor.DeleteButton
import app.editor.EffectPreview
import app.editor.PreviewArrow
import app.editor.ReorderButtons
import app.editor.SourcePreview
import app.effect.ColorEffect
import app.shape.IconShape

// Content of a preset card: title row, before/after previews and the action buttons.
internal fun presetCardContent(
	onMoveUp: () -> Unit,
	onMoveDown: () -> Unit,
	titleContent: (@Composable () -> Unit)?,
	title: String,
	source: Bitmap,
	iconShape: IconShape,
	iconBackground: IconBackground,
	effect: ColorEffect,
	effectEnabled: Boolean,
	onApply: () -> Unit,
	canApply: Boolean,
	actions: (@Composable () -> Unit)?,
	onDelete: () -> Unit,
): @Composable ColumnScope.() -> Unit =
	{
		Row(
			modifier =
				Modifier
					.fillMaxWidth(1f)
					.padding(horizontal = 8.dp, vertical = 8.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// This group gets half of the width left after the previews, and the button group at
			// the end gets the other half.
			Row(
				modifier = Modifier.weight(1f),
				horizontalArrangement = Arrangement.spacedBy(4.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				ReorderButtons(onMoveUp, onMoveDown)
				// A custom titleContent takes all remaining space in its group, while the plain
				// Text uses fill = false so it only takes the width its string needs and
				// ellipsizes after one line.
				if (titleContent != null) {
					Box(Modifier.weight(1f)) {
						titleContent()
					}
				} else {
					Text(
						text = title,
						modifier =
							Modifier
								.weight(1f, fill = false)
								.padding(horizontal = 4.dp),
						color = MaterialTheme.colorScheme.onSurface,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = MaterialTheme.typography.titleMedium,
					)
				}
			}
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				// Both previews share the same 44.dp size, shape and background, so the source
				// icon and the effect result line up across the arrow.
				SourcePreview(source, iconShape, iconBackground, 44.dp, 0.dp)
				PreviewArrow(44.dp)
				EffectPreview(effect, effectEnabled, iconShape, iconBackground, 44.dp, 0.dp)
			}
			// spacedBy with Alignment.End packs the buttons against the right edge, and any extra
			// actions sit between Apply and Delete.
			Row(
				modifier = Modifier.weight(1f),
				horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
				verticalAlignment = Alignment.CenterVertically,
			) {
				ApplyButton(onApply, enabled = canApply)
				actions?.invoke()
				DeleteButton(onDelete)
			}
		}
	}
