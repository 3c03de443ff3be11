/*
 * Builds the full-screen icon picker for one app: a top bar with back and save, a row comparing
 * the current icon with the newly selected one, a tap-to-open preview dialog, and an editor panel
 * below. The caller owns all mutable state (selectedIcon, isLoading, showPreview, iconStyle,
 * backgroundColor, applyBackground). This composable only reads that state and writes it back from
 * click handlers and panel callbacks, and those writes trigger recomposition. Saving is handed to
 * saveSelectedIcon along with onBack, and export to exportIcon. pickerState, originalBitmap and
 * callbacks are passed unchanged to IconEditorPanel.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.drawable.Icon as SelectableIcon
import app.effect2.IconSet as IconStyle
import app.iconpack2.IconPackType as IconTarget
import app.launcher.AppInfo
import app.main.GlobalOptionsViewModel as IconRepository
import app.theme.AppShapes

@Composable
fun AppScreenContent(
    pickerState: IconPickerState,
    originalBitmap: Bitmap?,
    callbacks: IconPickerCallbacks,
    scope: CoroutineScope,
    context: Context,
    messages: MessageSink,
    packageName: String,
    onBack: () -> Unit,
    appInfo: AppInfo,
    view: View,
    repository: IconRepository,
    label: String,
    initialIcon: SelectableIcon?,
    selectedIcon: MutableState<SelectableIcon?>,
    isLoading: State<Boolean>,
    showPreview: MutableState<Boolean>,
    iconStyle: MutableState<IconStyle>,
    backgroundColor: MutableState<Color>,
    applyBackground: MutableState<Boolean>,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        // Inset padding keeps the top bar clear of the status bar and the editor panel clear of
        // the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // weight(1f) gives the title all width left over after the two buttons, so the
                // save button stays at the end and a long name is cut to one ellipsized line.
                Text(
                    text = appInfo.appName,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Enabled only when an icon is selected, no load is running, and the selection is
                // not the same object as initialIcon. The check uses reference identity (!==), so
                // an equal but separate instance still counts as a change. Selecting the exact
                // instance passed as initialIcon keeps the button disabled.
                Button(
                    onClick = {
                        saveSelectedIcon(view, scope, onBack, selectedIcon, repository, appInfo, messages, label)
                    },
                    enabled = selectedIcon.value != null && !isLoading.value && selectedIcon.value !== initialIcon,
                    shape = AppShapes.button,
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
            HorizontalDivider()
            // Current icon on the left, the newly selected one on the right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 56dp box stays even when initialIcon is null, so the arrow and the new
                // icon do not shift sideways.
                Box(modifier = Modifier.size(56.dp), contentAlignment = Alignment.Center) {
                    if (initialIcon != null) {
                        Image(
                            painter = initialIcon.painter(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().clip(AppShapes.icon),
                        )
                    }
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Tapping opens the preview only when something is selected. A tap on an empty
                // slot is ignored.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clickable(enabled = selectedIcon.value != null, onClick = { showPreview.value = true }),
                    contentAlignment = Alignment.Center,
                ) {
                    val current = selectedIcon.value
                    if (current != null) {
                        Image(
                            painter = current.painter(),
                            contentDescription = stringResource(2131755356),
                            modifier = Modifier.fillMaxSize().clip(AppShapes.icon),
                        )
                    }
                    // The spinner is drawn in the same box after the image, so it overlays the
                    // selected icon while loading.
                    if (isLoading.value) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }
                }
            }
            TextIconFonts(appInfo, selectedIcon)
            // The dialog appears only when an icon is selected and showPreview is true. Clearing
            // the selection therefore also hides a preview that is already open.
            val previewIcon = selectedIcon.value?.takeIf { showPreview.value }
            if (previewIcon != null) {
                IconPreviewDialog(previewIcon, { showPreview.value = false })
            }
            HorizontalDivider()
            // Keyed on the selected icon, so toBitmap runs again only when the selection changes
            // and not on every recomposition. A null selection gives a null bitmap.
            val previewBitmap = remember(selectedIcon.value) { selectedIcon.value?.toBitmap() }
            // The trailing lambdas write the panel's choices back into the caller's states, which
            // redraws this screen. The last one passes the panel's argument, together with the
            // selected icon and packageName, to exportIcon.
            IconEditorPanel(
                IconTarget.APPLICATION_ICON,
                iconStyle.value,
                backgroundColor.value,
                applyBackground.value,
                false,
                pickerState,
                previewBitmap,
                isLoading.value,
                originalBitmap,
                callbacks,
                null,
                null,
                { iconStyle.value = it },
                { backgroundColor.value = it },
                { applyBackground.value = it },
                {},
                { exportIcon(scope, selectedIcon, context, messages, packageName, it) },
            )
        }
    }
}
