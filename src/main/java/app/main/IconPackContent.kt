/*
 * Draws one of eight small Compose pieces, chosen by caseIndex, from an untyped data value that
 * each branch casts to the type it expects. Any index outside 0 to 6 falls to the else branch, so
 * a caseIndex that does not match data's real type fails with a cast exception during composition.
 * The compact flag means something different in each branch: theme argument, size, color, string
 * choice, bold title, progress bar or badge. Case 4 is the only branch that keeps state,
 * remembering the list's last scroll position to decide whether the button shows as scrolling up.
 */
package app.main

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.effect2.ColorizerStyle
import app.effect2.GradientType
import app.iconpack2.PackInfo
import app.theme.AppTheme
import app.theme.PreviewShape
import app.ui.BuildFab
import app.ui2.ScreenAction
import app.ui2.SelectedBadge
import app.ui2.actionIcon
import app.ui2.annotatedStringResource
import app.ui2.colorizerBackground
import app.ui3.PickerProgressIndicator
import dev.sytaTia.zalmeren.GlobalOptionsActivity

/**
 * Composable content shared by several screens. [caseIndex] selects what is drawn,
 * [data] carries its input and [compact] is the flag that variant needs.
 */
internal class IconPackContent(val data: Any?, val compact: Boolean, val caseIndex: Int) {

	/**
	 * Takes compact first but only reorders the arguments for the primary constructor, so both
	 * argument orders build the same instance.
	 */
	constructor(compact: Boolean, data: Any?, caseIndex: Int) : this(data, compact, caseIndex)

	@Composable
	operator fun invoke() {
		when (caseIndex) {
			0 -> AppTheme(compact) {
				OptionsContent(data as GlobalOptionsActivity, 0)()
			}
			// Draws a swatch that is 56dp when compact and 40dp otherwise, clipped to PreviewShape
			// and filled from the ColorizerStyle.
			1 -> Box(
				Modifier.size(if (compact) 56.dp else 40.dp)
					.clip(PreviewShape)
					.colorizerBackground(data as ColorizerStyle)
			)
			2 -> {
				// Only LINEAR picks the first string resource; every other GradientType value uses
				// the second.
				val label = stringResource(if (data as GradientType == GradientType.LINEAR) 2131755336 else 2131755337)
				val style = MaterialTheme.typography.titleSmall
				val color = if (compact) {
					MaterialTheme.colorScheme.onSecondaryContainer
				} else {
					MaterialTheme.colorScheme.onSurfaceVariant
				}
				Text(
					label,
					Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
					color = color,
					style = style
				)
			}
			// compact chooses between two string resources, and the PackSummary title is passed to
			// annotatedStringResource with either one.
			3 -> Text(annotatedStringResource(if (compact) 2131755122 else 2131755114, (data as PackSummary).title))
			4 -> {
				val listState = data as LazyListState
				// The last seen scroll position, used to tell whether the list is moving up.
				val previousIndex = remember(listState) { mutableStateOf(listState.firstVisibleItemIndex) }
				// Keyed on listState, so a different list state resets both stored positions.
				val previousScrollOffset = remember(listState) { mutableStateOf(listState.firstVisibleItemScrollOffset) }
				val scrollingUp by remember(listState) {
					derivedStateOf {
						// A changed first visible index decides by itself: a smaller index means
						// scrolling up. If the index is the same, the offset decides, and an
						// unchanged offset counts as up. Example: at index 3, an offset going from
						// 40 to 25 gives 40 >= 25, true; going from 25 to 60 gives false.
						if (previousIndex.value != listState.firstVisibleItemIndex) {
							previousIndex.value > listState.firstVisibleItemIndex
						} else {
							previousScrollOffset.value >= listState.firstVisibleItemScrollOffset
						}.also {
							// Saving the current position here means each check compares against
							// the previous reading, not the first one.
							previousIndex.value = listState.firstVisibleItemIndex
							previousScrollOffset.value = listState.firstVisibleItemScrollOffset
						}
					}
				}
				BuildFab(compact, scrollingUp, actionIcon(ScreenAction.BUILD))
			}
			5 -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
				// A null bitmap draws no image, so only the optional progress bar shows.
				val bitmap = data as Bitmap?
				if (bitmap != null) {
					Image(
						bitmap.asImageBitmap(),
						stringResource(2131755836),
						Modifier.padding(6.dp).fillMaxSize()
					)
				}
				if (compact) {
					PickerProgressIndicator(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
				}
			}
			6 -> Column(Modifier.width(220.dp)) {
				val pack = data as PackInfo
				Text(
					pack.title,
					fontWeight = if (compact) FontWeight.Bold else null,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
				// The subtitle line is left out when empty, so the column can hold just the title.
				if (pack.subtitle.length > 0) {
					val style = MaterialTheme.typography.labelMedium
					Text(
						pack.subtitle,
						color = MaterialTheme.colorScheme.onSurfaceVariant,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = style
					)
				}
				// Marked packs get one more line in the tertiary color.
				if (pack.marked) {
					val note = stringResource(2131755911)
					val style = MaterialTheme.typography.labelMedium
					Text(note, color = MaterialTheme.colorScheme.tertiary, style = style)
				}
			}
			else -> Box(Modifier.fillMaxSize()) {
				@Suppress("UNCHECKED_CAST")
				val value = (data as MutableState<Bitmap?>).value
				if (value != null) {
					Image(BitmapPainter(value.asImageBitmap()), null, Modifier.fillMaxSize().padding(6.dp))
				}
				// compact adds a 20dp circular badge in the error color at the top-end corner.
				if (compact) {
					Surface(
						modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(20.dp),
						shape = CircleShape,
						color = MaterialTheme.colorScheme.error,
						content = SelectedBadge
					)
				}
			}
		}
	}
}
