/*
 * Shows, in a dialog, the icon packs that icons are taken from but that are not installed. The
 * list is produced in two passes. The first is a quick report built from what the registry already
 * knows. The second report, built after the stores have been asked about unknown packs, replaces
 * it. Until the first report arrives the dialog shows a spinner. Each pack then becomes a row with
 * its name, a store status mapped from its verdict text, and its icon count.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup.findUnknownPacks
import app.iconpack.MissingPack
import app.iconpack.PackSummaryBuilder
import app.iconpack.SourceRegistry
import dev.sytaTia.zalmeren.R

/**
 * The icon packs that icons are taken from and that are not installed (PackSummaryBuilder's
 * report), each with its store status and how many icons come from it. The stores are asked for
 * the packs not yet known (findUnknownPacks) once the list is shown.
 */
@Composable
fun MissingPacksDialog(registry: SourceRegistry, onDismiss: () -> Unit) {
    // Starts as null, which the dialog shows as a spinner. It is keyed on registry, so a different
    // registry restarts both passes.
    val packs by produceState<List<MissingPack>?>(null, registry) {
        value = PackSummaryBuilder(registry).build()
        // Suspends until the stores have answered, so the second build can include the verdicts
        // they gave.
        findUnknownPacks(registry.sourceLoader)
        // A fresh builder reads the registry again, and its report replaces the first one in
        // place.
        value = PackSummaryBuilder(registry).build()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.missing_packs_title)) },
        text = {
            val shown = packs
            if (shown == null) CircularProgressIndicator()
            else Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Rows appear in the order the report lists them, spaced 12dp apart inside a
                // scrolling column.
                shown.forEach { MissingPackRow(it) }
            }
        },
    )
}

@Composable
private fun MissingPackRow(pack: MissingPack) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(pack.label, style = MaterialTheme.typography.bodyLarge)
            // Maps the verdict text to a status string; any text other than the four listed shows
            // as unknown.
            val status = when (pack.verdict) {
                "free" -> R.string.missing_pack_free
                "paid" -> R.string.missing_pack_paid
                "listed" -> R.string.missing_pack_listed
                "unlisted" -> R.string.missing_pack_unlisted
                else -> R.string.missing_pack_unknown
            }
            Text(stringResource(status), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The count fills the string's placeholder. The text is nudged down 2dp, and it sits at
        // the row's end because the label column takes the remaining width.
        Text(stringResource(R.string.missing_pack_icons, pack.iconCount), Modifier.padding(top = 2.dp), style = MaterialTheme.typography.labelMedium)
    }
}
