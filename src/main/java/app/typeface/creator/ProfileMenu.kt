package app.typeface.creator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import app.iconpack2.Profile
import app.main.MainViewModel2
import app.ui2.MessageSink
import app.ui2.SyncAction
import dev.sytaTia.zalmeren.R

/**
 * The main top bar's profile switcher, written for TypefaceCreator's compiled ProfileMenu, which
 * stays out of the build with that file: the current profile's name (profile 1 goes by the app's
 * name) opens a menu of the profiles. The menu's body, AccountDropdownMenu, is still out of the
 * build (its line in excluded-sources.txt), so the menu holds its profile rows alone; each row
 * switches through SyncAction with the arguments AccountDropdownMenu hands it, and [sink] shows
 * the message given while a switch is refused.
 */
@Composable
fun ProfileMenu(sink: MessageSink, viewModel: MainViewModel2 = viewModel()) {
    // An empty list is shown until the view model emits.
    val profiles by viewModel.profilesFlow.collectAsState(emptyList())
    val currentId = viewModel.currentProfileId()
    val current = profiles.firstOrNull { it.id == currentId }
    val busyText = stringResource(R.string.task_in_progress)
    val menuExpanded = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf<Any?>(null) }
    val pendingSwitch = remember { mutableStateOf<Long?>(null) }
    Box {
        Row(Modifier.clickable { menuExpanded.value = true }, verticalAlignment = Alignment.CenterVertically) {
            val label = if (currentId == 1L) stringResource(R.string.app_name) else current?.name ?: stringResource(R.string.app_name)
            Text(label, Modifier.weight(1f, false), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Icon(Icons.Filled.ArrowDropDown, stringResource(R.string.switch_profile), tint = MaterialTheme.colorScheme.primary)
        }
        DropdownMenu(menuExpanded.value, { menuExpanded.value = false; pendingAction.value = null }) {
            for (profile: Profile in profiles) {
                DropdownMenuItem({ Text(profile.name) }, { SyncAction(profile, currentId, viewModel, sink, busyText, menuExpanded, pendingAction, pendingSwitch).invoke() })
            }
        }
    }
}
