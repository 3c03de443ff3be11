/*
 * Renders the body of a bottom sheet for one app. It shows the app name, then rows to edit, to set
 * or change the header subject and, when hasAction is true, to delete. Each row's click handler is
 * built inside remember, keyed on the values it captures, so a new handler is built only when
 * those keys change. A non-null icon picks the second row's icon and strings, and hasAction picks
 * the first row's title.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.launcher.AppInfo
import app.main.MainViewModel2
import app.main.SuggestionViewModel

// Shows bottom sheet with app info and icon configuration options.
class ModalSheetContent(
    val actions: AppInfo,
    val hasAction: Boolean,
    val sheetState: MainViewModel2,
    val onDismiss: () -> Unit,
    val icon: HeaderSubject?,
    val viewModel: SuggestionViewModel,
    val navigator: MessageSender,
    val subtitle: String,
    val holder: MutableState<Any?>
) {
    @Composable
    fun ColumnScope.Content() {
        Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {

            val appName = actions.appName

            // One line with an ellipsis keeps a long app name from wrapping the sheet header.
            Text(
                appName,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )

            // hasAction switches between two title strings for the edit row, while its subtitle
            // stays fixed.
            val title = stringResource(if (hasAction) 2131755739 else 2131755738)

            IconOptionRow(

                icon = editOptionIcon,

                title = title,

                subtitle = stringResource(2131755740),

                onClick = remember(sheetState, actions, onDismiss) {

                    // The last argument, 0, sets this call apart from the delete row's call, which
                    // passes 1 with the same other arguments.
                    five(sheetState, actions, onDismiss, 0)

                }

            )

            // A present subject shows the active-notification icon, and an absent one shows the
            // placeholder.
            val iconValue: ImageVector =
                if (icon != null) {
                    Icons.Filled.NotificationsActive
                } else {
                    subjectPlaceholderIcon
                }

            val subjectText =
                stringResource(
                    if (icon != null) R.string.change_header_subject
                    else R.string.set_header_subject
                )

            val subjectSub =
                stringResource(
                    if (icon != null) R.string.change_header_subject_sub
                    else R.string.set_header_subject_sub
                )

            // holder is passed to the action but is not one of the remember keys, so the cached
            // handler keeps the holder it first captured.
            IconOptionRow(

                icon = iconValue,

                title = subjectText,

                subtitle = subjectSub,

                loading = viewModel.isLoading,

                onClick = remember(icon, viewModel, actions, navigator, subtitle, onDismiss) {

                    IconSubjectAction(icon, viewModel, actions, holder, navigator, subtitle, onDismiss)

                }

            )

            // The delete row appears only when hasAction is true and is drawn as destructive.
            if (hasAction) {

                val actionIcon = deleteOptionIcon

                IconOptionRow(

                    icon = actionIcon,

                    title = stringResource(R.string.delete_header_subject),

                    subtitle = stringResource(R.string.delete_header_subject_sub),

                    destructive = true,

                    onClick = remember(sheetState, actions, onDismiss) {

                        five(sheetState, actions, onDismiss, 1)

                    }

                )

            }
        }
    }
}
