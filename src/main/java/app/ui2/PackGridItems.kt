/*
 * Builds the cells of the icon-pack grid as separate composables that receive everything they show
 * as parameters, so the grid decides which cells to place and where. Two banners share one private
 * card: one warns about packs that are not installed and opens MissingPacksDialog, the other is a
 * fixed install note. The header counts selected packs against listed ones. The empty cell shows a
 * title, a message and an action, each behind its own flag. The pack cell casts each item to
 * IconPack.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.iconpack2.IconPack
import app.main.MainViewModel2
import dev.sytaTia.zalmeren.R

// The cells of the icon-pack page's grid (LazyGridContent): its banners, header, empty state and packs.

/** The grid's content padding, handed on to the options row. */
typealias ActivityLauncher = PaddingValues

/** Banner naming the icon packs the profile uses that are not installed; a click opens their list with each one's store status. */
@Composable
fun MissingPacksLambda(viewModel: MainViewModel2) {
    // Whether the list is open lives in remember, so it survives recomposition but resets when the
    // banner leaves the composition.
    var showList by remember { mutableStateOf(false) }
    // The detail line is the missing pack names joined with ", ", which is joinToString's default;
    // an empty result hides the line (see Banner).
    Banner(stringResource(R.string.warning_missing_pack), viewModel.missingPacks().joinToString(), MaterialTheme.colorScheme.errorContainer) { showList = true }
    // The registry handed to the dialog is the app provider's cache. Dismissing clears the flag,
    // which removes the dialog from the composition.
    if (showList) MissingPacksDialog(viewModel.appProvider.cache) { showList = false }
}

/** The page's header: how many of the installed packs are selected. */
@Composable
fun HeroLambda(packs: List<Any?>, selectedKeys: Set<*>, onSelect: (Any?) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.installed_icon_packs), style = MaterialTheme.typography.titleLarge)
        // Counts come straight from the sizes: a set of 2 and a list of 5 fill the summary's
        // placeholders with 2 and 5.
        Text(stringResource(R.string.pack_selection_summary, selectedKeys.size, packs.size), style = MaterialTheme.typography.bodyMedium)
    }
}

/** Banner telling that the pack installs as an app of its own, inset like the grid. */
@Composable
fun OptionsLambda(packs: List<Any?>, contentPadding: ActivityLauncher, context: Context) {
    // The text is read through the Context, not stringResource, and the banner gets no detail line
    // and no click handler, so taps do nothing.
    Banner(context.getString(R.string.install_note), null, MaterialTheme.colorScheme.secondaryContainer)
}

/** Shown instead of the pack cells while no icon pack is listed. */
@Composable
fun EmptyLambda(showEmpty: Boolean, showHeader: Boolean, showNoPacksAction: Boolean, onEmptyAction: () -> Unit) {
    // Each flag adds its line independently; with all three false the cell is an empty padded
    // column.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (showHeader) Text(stringResource(R.string.icon_packs), style = MaterialTheme.typography.titleMedium)
        if (showEmpty) Text(stringResource(R.string.list_empty))
        if (showNoPacksAction) TextButton(onEmptyAction) { Text(stringResource(R.string.icon_packs_hidden_hint)) }
    }
}

/** One installed icon pack: its name and version. */
@Composable
fun PackItemLambda(item: Any?, packs: List<Any?>, isCompact: Boolean, timestamp: Long, packsState: State<List<Any?>>) {
    // Every item handed in must be an IconPack, or this cast throws ClassCastException.
    val pack = item as IconPack
    Card(Modifier.padding(6.dp).fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            // Compact cells use the smaller title style so more cells fit in the grid.
            Text(pack.applicationName, style = if (isCompact) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium)
            Text(pack.versionName, style = MaterialTheme.typography.labelMedium)
        }
    }
}

@Composable
private fun Banner(title: String, detail: String?, color: androidx.compose.ui.graphics.Color, onClick: (() -> Unit)? = null) {
    // Only a banner given onClick becomes clickable; the container colour is the caller's.
    Card(Modifier.fillMaxWidth().padding(8.dp).then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier), colors = CardDefaults.cardColors(containerColor = color)) {
        Column(Modifier.padding(16.dp)) {
            Text(title)
            // A null or empty detail drops the second line, for example when joining the missing
            // pack names gives an empty string.
            if (!detail.isNullOrEmpty()) Text(detail, style = MaterialTheme.typography.labelMedium)
        }
    }
}
