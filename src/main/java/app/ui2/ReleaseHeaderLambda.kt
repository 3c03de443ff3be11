/*
 * Renders a CrashReport in one of two layouts, chosen by the index given at construction. Index 0
 * gives a compact header: the timestamp formatted as a date and time, with a one-line preview of
 * the report below it. Any other index gives the full report text as a scrollable monospace block.
 * Callers build the object and call it like a composable, and invoke picks the layout on each
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.crash.CrashReport
import java.text.DateFormat
import java.util.Date

    class ReleaseHeaderLambda(private val release: CrashReport, private val index: Int) {

        @OptIn(ExperimentalMaterial3ExpressiveApi::class)
        @Composable
        private fun render1() {
            Column(Modifier.padding(16.dp)) {
                val date = release.timestamp
                // The value 2 is DateFormat.MEDIUM for both the date and the time style, using the
                // default locale. Date(long) reads the timestamp as milliseconds since the epoch.
                val text = DateFormat.getDateTimeInstance(2, 2).format(Date(date))

                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmallEmphasized,
                )
                Spacer(Modifier.height(4.dp))
                // Preview: first line of the first paragraph
                val summary = release.text.substringBefore("\n\n").trim().lineSequence().firstOrNull() ?: ""
                // The preview is cut at the first blank line, trimmed, and then reduced to its
                // first line. For example, "Crash in X\nat foo\n\nmore" gives "Crash in X". Text
                // with no blank line keeps just its first line. A long single line can still wrap
                // to two lines before the ellipsis.
                Text(
                    text = summary,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                )
            }
        }

        @Composable
        private fun render2() {
            // The local name shadows the constructor property, so from here on "release" is the
            // report's text string, not the CrashReport.
            val release = release.text
            Text(
                text = release,
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
            )
        }

        @Composable
        operator fun invoke() {
            // Only index 0 gets the compact header. Every other value, including negative ones,
            // gets the full text.
            if (this.index == 0) {
                render1()
            } else {
                render2()
            }
        }
    }
