/*
 * Builds the changelog display from a fixed list of releases, each holding titled sections of
 * string-resource ids, shown as headed bullet lists. showRelease prints a version heading and
 * passes the release to showSections, which emits each section title followed by one
 * showBulletItem row per change. Two containers reuse this chain: showDismissDialog places every
 * release inside an alert dialog, and showDismissSheet places them in a scrollable dialog that
 * sizes itself and draws edge to edge. Both read the same releases list, so its order is the order
 * shown, and both send the done button and outside dismissal to the one callback.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dev.sytaTia.zalmeren.R

/**
 * Entries render top to bottom in list order; section titles and changes are resource ids resolved
 * at composition, and a title id may repeat across releases.
 */
internal val releases: List<WhatsNewRelease> = listOf(
    WhatsNewRelease("2026.09.02", listOf(
        WhatsNewSection(R.string.whats_new_bugs, listOf(R.string.whats_new_item_2026_09_1, R.string.whats_new_item_2026_09_2, R.string.whats_new_item_2026_09_3))
    )),
    WhatsNewRelease("2026.09.01", listOf(
        WhatsNewSection(R.string.whats_new, listOf(R.string.whats_new_item_2026_09_01_1, R.string.whats_new_item_2026_09_01_2, R.string.whats_new_item_2026_09_01_3, R.string.whats_new_item_2026_09_01_4)),
        WhatsNewSection(R.string.whats_new_improvements, listOf(R.string.whats_new_improvement_2026_09_01_1)),
        WhatsNewSection(R.string.whats_new_bugs, listOf(R.string.whats_new_bug_2026_09_01_1)),
    )),
    WhatsNewRelease("2026.08.03", listOf(
        WhatsNewSection(R.string.whats_new_bugs, listOf(R.string.whats_new_item_2026_08_03_1))
    )),
    WhatsNewRelease("2026.08.02", listOf(
        WhatsNewSection(R.string.whats_new, listOf(R.string.whats_new_item_2026_08_02_1, R.string.whats_new_item_2026_08_02_2, R.string.whats_new_item_2026_08_02_3)),
        WhatsNewSection(R.string.whats_new_bugs, listOf(R.string.whats_new_bug_2026_08_02_1)),
    )),
    WhatsNewRelease("2026.08.01", listOf(
        WhatsNewSection(R.string.whats_new, listOf(R.string.whats_new_item_2026_08_1, R.string.whats_new_item_2026_08_2, R.string.whats_new_item_2026_08_3, R.string.whats_new_item_2026_08_4)),
        WhatsNewSection(R.string.whats_new_improvements, listOf(R.string.whats_new_bug_2026_08_1)),
    )),
    WhatsNewRelease("2026.07.05", listOf(
        WhatsNewSection(R.string.whats_new, listOf(R.string.whats_new_item_2026_07_05_1, R.string.whats_new_item_2026_07_05_2, R.string.whats_new_item_2026_07_05_3)),
        WhatsNewSection(R.string.whats_new_improvements, listOf(R.string.whats_new_bug_2026_07_05_1)),
    )),
    WhatsNewRelease("2026.07.04", listOf(
        WhatsNewSection(R.string.whats_new_improvements, listOf(R.string.whats_new_bug_2026_07_04_1))
    )),
    WhatsNewRelease("2026.07.03", listOf(
        WhatsNewSection(R.string.whats_new, listOf(R.string.whats_new_item_2026_07_03_1, R.string.whats_new_item_2026_07_03_2, R.string.whats_new_item_2026_07_03_3)),
        WhatsNewSection(R.string.whats_new_bugs, listOf(R.string.whats_new_bug_2026_07_03_1)),
    )),
    WhatsNewRelease("2026.07.02", listOf(
        WhatsNewSection(R.string.whats_new_improvements, listOf(R.string.whats_new_bug_2026_07_02_1))
    )),
    WhatsNewRelease("2026.07.01", listOf(
        WhatsNewSection(R.string.whats_new, listOf(R.string.whats_new_item_2026_07_1, R.string.whats_new_item_2026_07_2, R.string.whats_new_item_2026_07_3, R.string.whats_new_item_2026_07_4)),
    )),
)
@Composable
internal fun showSections(release: WhatsNewRelease, modifier: Modifier = Modifier) {
    // spacedBy adds 8dp between every child, so a section title, with its own 4dp top padding,
    // sits 12dp below the previous bullet while bullets sit 8dp apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // A release with no sections yields an empty column; a section with no changes shows its
        // title alone.
        for (section in release.sections) {
            Text(
                text = stringResource(section.title),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(top = 4.dp),
            )
            for (item in section.changes) {
                // Each change id becomes its own row, so section length equals the number of ids
                // listed.
                showBulletItem(item)
            }
        }
    }
}

@Composable
internal fun showBulletItem(text: Int) {
    // Top alignment keeps the bullet level with the first line when the change text wraps onto
    // several lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
       horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text("•", style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        // The change id is formatted by AppComponents.formatAnnotatedString rather than
        // stringResource; weight(1f) gives the text whatever width remains after the bullet and
        // 8dp spacer, so long text wraps instead of pushing past the row.
        Text(
            text = AppComponents.formatAnnotatedString(text),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
internal fun showDismissDialog(onDismiss: () -> Unit) {
    // Both the confirm button and a dismiss request call onDismiss, so the caller must stop
    // showing this dialog in that callback.
    AppComponents.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AppTextButton(onClick = onDismiss) { Text(stringResource(R.string.done)) } },
        titleText = { Text(stringResource(R.string.whats_new), style = TypographyStyles.titleStyle)
        },
        text = {  Text(
                    stringResource(R.string.brush_latest_changes),
                    style = TypographyStyles.headlineStyle,
                    modifier = Modifier.padding(bottom = 8.dp),
                    ) },
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every release is rendered, not just the latest, so the dialog grows with the
                // list.
                releases.forEach { release ->
                    showRelease(release)
                }
            }
        }
    )
}

@Composable
internal fun showRelease(release: WhatsNewRelease) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start) {
        // release.version is passed as the format argument of the version_format string to build
        // the heading.
        Text(stringResource(R.string.version_format, release.version), style = MaterialTheme.typography.headlineSmall)
        showSections(release)
    }
}
@Composable
internal fun showDismissSheet(onDismiss: () -> Unit) {
    // Turning off the platform default width lets the content choose its own width, and
    // decorFitsSystemWindows = false lets it extend behind the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // rememberScrollState keeps the scroll position across recompositions, needed because the
        // full release list can be taller than the screen.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            releases.forEach { release ->
                showRelease(release)
            }
            // The done button sits inside the scrolling column, so it is only reached after
            // scrolling past the last release.
            AppTextButton(onClick = onDismiss) { Text(stringResource(R.string.done)) }
            }

    }
}
