package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.dao.IconSuggestionCandidate
import app.dao.RuleWithDetails
import app.iconpack2.ModifierPreset
import app.launcher.AppInfo
import app.main.MainViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The parts that ContentLambda4 (the watch suggestion's preview) and ModalSheetContent (an app's
// options) call and that the first commit does not hold: written from their calls.

/** An app's current icon as an image: its saved icon, else its own; null while it is drawn. */
@Composable
fun AppIcon(app: AppInfo): ImageBitmap? = produceState<ImageBitmap?>(null, app) {
    value = withContext(Dispatchers.Default) { (app.userProfile?.toBitmap() ?: app.icon.toBitmap()).asImageBitmap() }
}.value

/** A suggestion candidate's drawable, as its icon pack draws it, small. */
@Composable
fun SuggestionIcon(candidate: IconSuggestionCandidate) {
    val context = LocalContext.current
    val image = produceState<ImageBitmap?>(null, candidate) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val resources = context.packageManager.getResourcesForApplication(candidate.iconPackPackage)
                val id = resources.getIdentifier(candidate.drawableName, "drawable", candidate.iconPackPackage)
                ResourcesCompat.getDrawable(resources, id, null)?.toBitmap()?.asImageBitmap()
            }.getOrNull()
        }
    }.value
    if (image != null) Image(image, null, Modifier.size(18.dp))
}

/** A one-line search field. */
@Composable
fun SearchBar(value: String, onValueChange: (String) -> Unit, modifier: Modifier, placeholder: String) {
    OutlinedTextField(value, onValueChange, modifier, placeholder = { Text(placeholder) }, singleLine = true)
}

/** The presets to pick from, by name; the one of [selectedId] checked, a tap handing a preset to [onSelect]. */
fun LazyListScope.scrollableList(
    presets: List<*>, selectedId: Long?, preview: PresetState, onSelect: (Any?) -> Unit, loading: MutableState<*>, error: MutableState<*>,
) {
    items(presets.filterIsInstance<ModifierPreset>(), key = { it.id }) { preset ->
        ListItem(
            headlineContent = { Text(preset.name) },
            modifier = Modifier.clickable { onSelect(preset) },
            trailingContent = { if (preset.id == selectedId) Icon(Icons.Filled.Check, null) },
        )
    }
}

/** The watch rule an app's options sheet offers to change; null while the app is not watched. */
typealias HeaderSubject = RuleWithDetails

/** The options sheet's watch action: ClickHandler's kind 2, which opens the rule where there is one, else watches the app. */
typealias IconSubjectAction = ClickHandler

val editOptionIcon: ImageVector get() = Icons.Filled.Edit
val deleteOptionIcon: ImageVector get() = Icons.Filled.Delete
val subjectPlaceholderIcon: ImageVector get() = Icons.Filled.NotificationsNone

/** One option of the sheet: its icon, title and subtitle; a progress ring in place of the icon while [loading]; red when [destructive]. */
@Composable
fun IconOptionRow(icon: ImageVector, title: String, subtitle: String, loading: Boolean = false, destructive: Boolean = false, onClick: () -> Any?) {
    val color = if (destructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.clickable(enabled = !loading) { onClick() },
        supportingContent = { Text(subtitle) },
        leadingContent = { if (loading) CircularProgressIndicator(Modifier.size(24.dp)) else Icon(icon, null) },
        colors = ListItemDefaults.colors(headlineColor = color, leadingIconColor = color),
    )
}

/**
 * The sheet's icon actions on [app]: kind 0 opens its icon screen, kind 1 removes its icon and
 * applies the change, as a saved icon is applied; the sheet closes first.
 */
fun five(viewModel: MainViewModel2, app: AppInfo, onDismiss: () -> Unit, kind: Int): () -> Unit = {
    onDismiss()
    if (kind == 0) {
        viewModel.openedApp.value = app
    } else {
        viewModel.updatedKeysState.value = viewModel.updatedKeys() + app.componentKey
        viewModel.appProvider.apps.firstOrNull { it.componentKey == app.componentKey }?.let {
            viewModel.appProvider.replaceApp(it, it.copyWithCustomization(null))
        }
        viewModel.requestApply(viewModel.currentProfileId())
    }
}
