/*
 * Lays out a full-width column with a back button and a message card about activating an icon
 * pack. The back button goes through c0.l0_2.h with onBack, an arrow icon as content, and colors
 * from the theme. It is disabled while loading is true. The card shows only when iconState holds
 * an icon, appInfo is non-null and loading is false. Its text switches between an activating
 * message and an activated message according to activating.
 */
package app.ui2

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.main.MainViewModel2
import app.launcher.AppInfo
import app.drawable.Icon
import app.main.SuggestionViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsContent(
    val onBack: () -> Unit,
    val appInfo: AppInfo?,
    val loading: MutableState<Boolean>,
    val iconState: MutableState<Icon?>,
    val activating: MutableState<Boolean>,
    val view: View,
    val readError: MutableState<Boolean>,
    val retrying: MutableState<Boolean>,
    val scope: CoroutineScope,
    val viewModel: MainViewModel2,
    val key: Long,
    val suggestionViewModel: SuggestionViewModel,
    val messageSink: MessageSink
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // Becomes false while loading is true, which disables the back button so the user
            // cannot leave mid-request.
            val requestState = loading.value.not()
            c0.l0_2.h(
                onClick = onBack,
                enabled = requestState,
                colors = c0.x1_2.a(MaterialTheme.colorScheme.y, MaterialTheme.colorScheme.z)
            ) {
                androidx.compose.material3.Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            val message = stringResource(R.string.reading_appfilter)
            val messageNotFound = stringResource(R.string.appfilter_reading_error)
            val button = stringResource(R.string.retry)
            val resultState = iconState.value
            val mainTitle = appInfo
            // For example, with an icon and appInfo present, the card still stays hidden until
            // loading turns false.
            val isLoading = resultState != null && mainTitle != null && !loading.value
            // Read on each composition, so the card text follows activating as it changes.
            val messageActivate = stringResource(if (activating.value) R.string.activating_icon_pack else R.string.activated_icon_pack)
            MessageCard(
                show = isLoading,
                message = messageActivate
            ) {
            }
        }
    }
}
