/*
 * A composable that shows a crash report's detail card: its formatted timestamp, a height-capped
 * body drawn by ReleaseHeaderLambda, and a row of action buttons. The copy and context buttons get
 * remembered action objects built from the card's fields. contentA and contentB are passed through
 * as click handlers. When mode is not 0, the class builds a copy of itself with mode 0 and draws
 * it inside an elevated outer surface, so the card body comes from one code path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.dp
import app.crash.CrashReport
import app.theme.AppShapes
import kotlinx.coroutines.CoroutineScope
import java.text.DateFormat
import java.util.Date

class PackDetailContent(
    val pack: CrashReport,
    val scope: CoroutineScope,
    val navigator: Clipboard,
    val packName: String,
    val onDone: MessageSink,
    val context: Context,
    val label: String,
    val contentA: () -> Unit,
    val contentB: () -> Unit,
    val mode: Int,
) {

    // mode 0 draws the detail column, any other mode the surface around it
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    fun invoke() {
        if (mode == 0) {
            Column(
                modifier = Modifier.padding(24.dp),
            ) {
                // The timestamp is taken as epoch milliseconds and formatted with the default
                // locale's medium date and time style on every recomposition.
                val dateStr = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
                    .format(Date(pack.timestamp))
                Text(
                    text = dateStr,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMediumEmphasized,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // heightIn caps the report body at 360dp, so a long report cannot grow the card
                // past that height.
                Surface(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp),
                    shape = AppShapes.innerShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHighest,
                ) {
                    ReleaseHeaderLambda(pack, 1).invoke()
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // remember keeps the same action instance across recompositions until one of
                    // its keys changes, so the button gets a stable onClick.
                    val copyAction = remember(scope, navigator, packName, pack, onDone) {
                        CopyPackAction(scope, navigator, packName, pack, onDone)
                    }
                    IconButton(onClick = copyAction, content = PackDetailIcons.copyIcon)
                    val contextAction = remember(context, pack, onDone, label) {
                        PackContextAction(context, pack, onDone, label)
                    }
                    IconButton(onClick = contextAction, content = PackDetailIcons.contextIcon)
                    IconButton(onClick = contentA, content = PackDetailIcons.contentAIcon)
                    // The weighted spacer takes up the leftover width, which pushes the tonal
                    // button to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    FilledTonalIconButton(onClick = contentB, content = PackDetailIcons.contentBIcon)
                }
            }
        } else {
            Surface(
                shape = AppShapes.outerShape,
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                tonalElevation = 6.dp,
            ) {
                // The nested instance always uses mode 0, so the wrapping goes only one level
                // deep.
                PackDetailContent(pack, scope, navigator, packName, onDone, context, label, contentA, contentB, 0)
                    .invoke()
            }
        }
    }
}
