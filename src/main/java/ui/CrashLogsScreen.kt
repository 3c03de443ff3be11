/*
 * Shows the crash reports under a hint, and a dialog for the report that was tapped. Two pieces of
 * state drive the screen: selected holds the open report, and reloads is part of the list's key.
 * Both are handed, along with the report, to CrashReportCleanup in the dialog.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.crash.CrashReport
import app.crash.loadCrashReports
import app.ui2.AppComponents
import app.ui2.CrashReportCleanup
import app.ui2.PackDetailContent
import app.ui2.ShapePaths
import dev.sytaTia.zalmeren.R

/**
 * The crash logs kept in the crash log folder, newest first. A report opens in its detail card,
 * where it can be copied, shared with the developer or deleted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrashLogsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val sink = AppComponents.toasterLocal.current
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    // Null while no report is open; setting it opens the dialog below, and clearing it closes the
    // dialog.
    val selected = remember { mutableStateOf<CrashReport?>(null) }
    // Bumped by a deletion, so the folder is read again.
    val reloads = remember { mutableIntStateOf(0) }
    // The folder is read during composition, and read again only when the context or reloads
    // changes.
    val logs = remember(context, reloads.intValue) { loadCrashReports(context) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.crash_log_shortcut_longLabel)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The description lets screen readers announce the back button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = padding.calculateTopPadding() + 8.dp,
                end = 16.dp,
                bottom = padding.calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The hint comes first, as a plain item, so it scrolls along with the reports.
            item {
                Text(
                    stringResource(R.string.crash_report_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // File names serve as keys and must be unique in the list, because lazy lists throw on
            // duplicate keys. A tap only selects the report.
            items(logs, key = { it.fileName }) { report ->
                ShapePaths.ShowCrashItem(report) { selected.value = report }
            }
        }
    }
    // Returning early skips the dialog while nothing is selected; the list above has already been
    // composed.
    val report = selected.value ?: return
    // The strings are resolved here, inside composition, because stringResource cannot be called
    // from the callbacks that show them.
    val copied = stringResource(R.string.copied_to_clipboard)
    val noShare = stringResource(R.string.share_unavailable)
    val deleted = stringResource(R.string.crash_log_deleted)
    // Dismissing the dialog, by back or by a tap outside, clears the selection, which removes the
    // dialog on the next composition.
    Dialog(onDismissRequest = { selected.value = null }) {
        // PackDetailContent is built with everything the card's actions need and invoked at once
        // to emit the dialog's content.
        PackDetailContent(
            report, scope, clipboard, copied, sink, context, noShare,
            CrashReportCleanup(context, report, sink, deleted, selected, reloads),
            { selected.value = null },
            1,
        ).invoke()
    }
}
