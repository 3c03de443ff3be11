/*
 * Lays out the icon-pack changes sheet from lists its caller owns. packs, the full set of changes,
 * drives the chip counts, while changes fills the scrolling list. Selecting a chip only reports
 * the kind through onSelectKind, so the list changes only when the caller passes new changes.
 * PackIconBody draws one change's row and shares kindLabels with the chips, so both name a kind
 * the same way.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.iconpack.ChangeKind
import app.iconpack.ChangeReason
import app.iconpack.PackChange
import app.launcher.AppInfo
import dev.sytaTia.zalmeren.R

// The parts of the changes sheet (IconPackSheet) that the first commit calls and does not hold.

private val kindLabels = mapOf(ChangeKind.ADDED to R.string.pack_change_added, ChangeKind.CHANGED to R.string.pack_change_changed, ChangeKind.REMOVED to R.string.pack_change_removed)

/**
 * The sheet's content: its title with Close and Build, a filter chip for each kind of change (with
 * its count among all [packs]) and the [changes] of the selected kind, each opening the app's
 * picker.
 */
@Composable
fun IconPackSheetBody(
    changes: List<PackChange>,
    listState: LazyListState,
    selectedKind: ChangeKind?,
    onSelectKind: (ChangeKind?) -> Unit,
    packs: List<PackChange>,
    onPackClick: (PackChange) -> Unit,
    onDismiss: () -> Unit,
    onBuild: () -> Unit,
) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weighted title takes the remaining width, pushing Close and Build to the end of
            // the row.
            Text(stringResource(R.string.pack_changes_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onDismiss) { Text(stringResource(R.string.close)) }
            Button(onBuild) { Text(stringResource(R.string.intro_build)) }
        }
        // The chip row scrolls sideways, so every chip stays reachable when they do not all fit.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The All chip is selected when no kind is chosen and shows the size of packs, for
            // example "All 4" for four changes of any kind.
            FilterChip(selectedKind == null, { onSelectKind(null) }, { Text(stringResource(R.string.pack_changes_all) + " " + packs.size) })
            for (kind in ChangeKind.entries) {
                // Kinds are counted in packs, not in changes, so the counts stay the same
                // whichever chip is selected; with 3 added, 0 changed and 1 removed the chips read
                // All 4, Added 3 and Removed 1, and the changed kind gets no chip.
                val count = packs.count { it.kind == kind }
                if (count > 0) FilterChip(selectedKind == kind, { onSelectKind(kind) }, { Text(stringResource(kindLabels.getValue(kind)) + " " + count) })
            }
        }
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys must be unique within a LazyColumn, so each change needs its own componentKey;
            // the key also keeps a row's state with its change when the list is filtered.
            items(changes, key = { it.application.componentKey }) { change ->
                PackIconContent(change) { onPackClick(change) }
            }
            // A trailing empty item leaves 24 dp below the last change.
            item { Spacer(Modifier.padding(bottom = 24.dp)) }
        }
    }
}

/** A change's row: the app's icon and name, and what the build does to its entry and why. */
@Composable
fun PackIconBody(bitmap: ImageBitmap?, app: AppInfo, change: PackChange) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Without a bitmap no image is drawn, and the text column starts at the row's edge plus
        // its own 12 dp padding.
        if (bitmap != null) Image(bitmap, null, Modifier.size(IconSize.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(app.appName, style = MaterialTheme.typography.titleSmall)
            // The when has no else branch, so it must name every ChangeReason.
            val reason = when (change.reason) {
                ChangeReason.HAND_EDIT -> R.string.pack_change_hand_edit
                ChangeReason.REFRESH -> R.string.pack_marked
                ChangeReason.ICON_REMOVED -> R.string.pack_change_icon_removed
            }
            // Kind and reason are joined with a middle dot into one line; kindLabels.getValue
            // throws for a kind with no label.
            Text(stringResource(kindLabels.getValue(change.kind)) + " · " + stringResource(reason), style = MaterialTheme.typography.bodySmall)
        }
    }
}
