/*
 * Lets the user pick a font for an icon that draws an app's name, and renders the new icon with
 * it. The icon settings are read once from the data store; unless their source is the app name,
 * nothing is shown. The chosen font lives in a local copy of those settings and is compared by
 * path with each row of the dialog. A pick rebuilds the icon on a background dispatcher and then
 * writes it into the shared selectedIcon state.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.codec.IconRequest
import app.config.IconSetFactory
import app.drawable.Icon as SelectableIcon
import app.effect2.FontCatalog
import app.effect2.FontChoice
import app.effect2.FontFiles
import app.effect2.IconSet
import app.iconpack2.IconPackFallback
import app.iconpack2.IconPackType
import app.launcher.AppInfo
import app.launcher.IconPackCatalog
import app.main.getDataStore2
import app.typeface.creator.ListContext
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The font of an app-name icon on the per-app icon screen, where the settings' icon source is the
 * app's name (the first commit's host of the font list is lost): a button opens the system fonts
 * (FontListCollector), each row's sample in its own font as SelectableItemContent2's font rows draw
 * it; a pick draws the app's name in that font (IconLoader) as the new icon.
 */
@Composable
fun TextIconFonts(app: AppInfo, selectedIcon: MutableState<SelectableIcon?>) {
    val context = LocalContext.current
    // Null until the data store's first value arrives, and the early return hides everything until
    // then. With no keys, the producer runs only once.
    val settings = produceState<IconSet?>(null) {
        value = IconSetFactory.fromPreferences(getDataStore2(context).data.first(), context, true)
    }.value?.takeIf { it.type == IconPackType.APPLICATION_NAME } ?: return
    // Keyed on settings, so a new reading replaces the local choice; between readings, picks
    // change only this copy.
    var style by remember(settings) { mutableStateOf(settings) }
    // The dialog starts closed, and it closes on dismiss or on a pick.
    var open by remember { mutableStateOf(false) }
    // Icon rendering runs in this scope, so it is cancelled if the button leaves the composition.
    val scope = rememberCoroutineScope()
    TextButton(onClick = { open = true }, modifier = Modifier.padding(horizontal = 8.dp)) {
        Text(stringResource(R.string.text_icon_font))
    }
    // Returning here means the dialog is not composed at all while it is closed.
    if (!open) return
    Dialog(onDismissRequest = { open = false }) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            // Starts with only the default font, so the list appears at once, and
            // FontListCollector fills in the system fonts. Because the dialog leaves the
            // composition when closed, this restarts each time it opens.
            val fonts by produceState(listOf(FontCatalog.defaultFont), producer = FontListCollector())
            LazyColumn(Modifier.padding(16.dp)) {
                // A row is checked when its path equals the current font. A style with no font
                // counts as an empty path, so it matches a row whose path is empty.
                items(fonts) { font ->
                    FontRow(font, font.path == style.font.orEmpty()) {
                        // Closing first means the dialog is gone while the icon renders.
                        open = false
                        // An empty path stores no font and turns useFont off; any other path is
                        // stored and turns useFont on.
                        val picked = style.copy(font = font.path.ifEmpty { null }, useFont = font.path.isNotEmpty())
                        // Updating the local copy moves the check to this row the next time the
                        // dialog opens.
                        style = picked
                        scope.launch {
                            // The icon is built on Dispatchers.Default; only the write to
                            // selectedIcon happens back in the scope's context.
                            selectedIcon.value = withContext(Dispatchers.Default) {
                                // One empty ListContext serves for both list arguments, and the
                                // request is built fresh for each pick.
                                val none = ListContext("", emptyMap())
                                // Whatever loadIcon returns replaces the selected icon.
                                IconRequest(context, picked, none, none, IconPackFallback(), "", IconPackCatalog(context)).loadIcon(app)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** One font: "Ag" drawn in it (the default family for the default font), its label, a check when chosen. */
@Composable
private fun FontRow(font: FontChoice, selected: Boolean, onClick: () -> Unit) {
    // The typeface is loaded once per path. An empty path leaves fontFamily null, and Text then
    // draws in its style's family.
    val fontFamily = remember(font.path) {
        font.path.takeIf { it.isNotEmpty() }?.let { FontFiles.loadTypeface(it) }?.let { FontFamily(it) }
    }
    // The whole row is a single radio-style selectable, so tapping anywhere picks the font, and
    // accessibility services report its selected state.
    Row(
        Modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 40dp width keeps the labels aligned, however wide the sample is.
        Text("Ag", Modifier.width(40.dp), fontSize = 20.sp, fontFamily = fontFamily)
        // The label takes the remaining width and is cut to one line with an ellipsis.
        Text(font.label, Modifier.weight(1f).padding(start = 8.dp), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
        // The check has no content description, because the selectable already reports the
        // selection.
        if (selected) Icon(Icons.Filled.Check, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
    }
}
