package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config.IconSetFactory
import app.drawable.BitmapIcon2
import app.drawable.Icon
import app.drawable.VectorIcon
import app.effect2.ColorizerStyle
import app.effect2.IconEffectRenderer
import app.effect2.IconSet
import app.effect2.InstallOptions
import app.effect2.OutlineMode
import app.effect2.PackIconPreview
import app.iconpack2.IconPack
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.iconpack2.InstalledApplication
import app.launcher.AppInfo
import app.main.GlobalOptionsViewModel
import app.main.MainViewModel2
import app.main.SvgImportViewModel
import app.main.getDataStore2
import app.svg.ImportedSvg
import app.svg.toVectorIcon
import app.util.AppHelpers
import app.zalmeren.ui.EditorIntents
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The per-app icon screen's host and the parts AppScreenContent and IconPickerUi call, which the
// first commit does not hold: written from their calls.

/**
 * What the icon picker shows: the app it picks for, the pack opened in full, the search and order,
 * the pick; [newIcon] is the screen's new icon, which the colorizer and path editors edit.
 */
class IconPickerState(val app: InstalledApplication, val newIcon: MutableState<Icon?>) {
    var openPack by mutableStateOf<IconPack?>(null)
    var selectedPack by mutableStateOf<String?>(null)
    var selectedName by mutableStateOf<String?>(null)
    var query by mutableStateOf("")
    var sortOrder by mutableStateOf(InstallOptions.NAME_ASC)
}

/** What a pick in the icon picker does, and what an edit of the new icon in the image editor does. */
class IconPickerCallbacks(val onIconPicked: (IconPack, PackIconPreview) -> Unit, val onEdited: (Bitmap) -> Unit = {})

/**
 * The icon screen of [app], opened from the app list: AppScreenContent on the app's current icon,
 * the icon picked in the installed packs' rows as the new one, saved through GlobalOptionsViewModel.
 * Its editors see the view model's colour presets (PresetList, with the save and delete
 * ThemeSettingsLambda hands it) and modifier presets (PresetStoreProvider, as ModifierPresetContent
 * hands them), as the first commit's screens are wrapped in both.
 */
@Composable
fun AppIconScreen(app: AppInfo, onBack: () -> Unit) {
    val context = LocalContext.current
    BackHandler(onBack = onBack)
    val style = produceState<IconSet?>(null) { value = IconSetFactory.packDefaults(getDataStore2(context).data.first(), context) }.value ?: return
    val repository: GlobalOptionsViewModel = viewModel()
    val messages = remember { MessageSink((context as MainActivity).messageSender::send) }
    val selectedIcon = remember(app) { mutableStateOf(app.userProfile) }
    val pickerState = remember(app) { IconPickerState(app.toComponentKey(), selectedIcon) }
    val callbacks = remember(app) {
        IconPickerCallbacks({ pack, icon ->
            pickerState.selectedPack = pack.packageName
            pickerState.selectedName = icon.drawableName
            selectedIcon.value = icon.drawable
        }, { edited -> selectedIcon.value = BitmapIcon2(edited) })
    }
    val original = remember(app) { runCatching { app.icon.toBitmap() }.getOrNull() }
    // The save records the pack of the icon picked as the app's source (saveIconSource's key).
    val request = remember(app, pickerState.selectedPack) { pickerState.selectedPack?.let { app.copyWith(sortKey = it) } ?: app }
    val colorPresets by repository.colorPresets.collectAsState()
    val modifierPresets by repository.modifierPresets.collectAsState()
    PresetList(colorPresets, { name, colorizer -> repository.saveColorPreset(name, AppHelpers.encode(colorizer)) }, { repository.deleteColorPreset(it.id) }) {
        PresetStoreProvider(
            modifierPresets, repository::saveModifierPreset, repository::updateModifierPreset, repository::renameModifierPreset,
            repository::markModifierPresetUsed, repository::deleteModifierPreset,
        ) {
            AppScreenContent(
                pickerState, original, callbacks, rememberCoroutineScope(), context, messages, app.packageName, onBack, request,
                LocalView.current, repository, stringResource(R.string.cannot_edit_system_apps), app.userProfile, selectedIcon,
                remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, remember { mutableStateOf(style) },
                remember { mutableStateOf(Color.Transparent) }, remember { mutableStateOf(false) },
            )
        }
    }
}

/**
 * The panel under the icons: the installed packs, each a header and a row of its icons (a pack
 * opens in full through its header or its count), and the export of the new icon.
 */
@Composable
fun IconEditorPanel(
    target: IconPackType,
    style: IconSet,
    background: Color,
    applyBackground: Boolean,
    editing: Boolean,
    pickerState: IconPickerState,
    preview: Bitmap?,
    loading: Boolean,
    original: Bitmap?,
    callbacks: IconPickerCallbacks,
    header: (@Composable () -> Unit)?,
    footer: (@Composable () -> Unit)?,
    onStyleChange: (IconSet) -> Unit,
    onBackgroundChange: (Color) -> Unit,
    onApplyBackgroundChange: (Boolean) -> Unit,
    onReset: () -> Unit,
    onExport: (Boolean) -> Unit,
) {
    val viewModel: MainViewModel2 = viewModel()
    val packs by viewModel.packStateFlow.collectAsState()
    // The new icon opens in the image editor, the app's own while none is picked; what it applies
    // becomes the new icon. Its settings stay while the screen is open: the modifier presets save
    // them and load into them.
    val editable = preview ?: original
    var editorOpen by remember { mutableStateOf(false) }
    val editorState = remember { EditorStateHolder() }
    if (editorOpen && editable != null) {
        ImageEditorDialog(editable, editorState, { editorOpen = false; callbacks.onEdited(it) }, { editorOpen = false })
    }
    // The colorizer's style becomes the icon's tint (inside, where no tint mode is set), drawn on it.
    val resources = LocalContext.current.resources
    var colorizing by remember { mutableStateOf(false) }
    if (colorizing && editable != null) {
        ShowEditDialog(stringResource(R.string.edit_type_colorize), style.tintGradient ?: ColorizerStyle(firstColor = style.tintColor), editable, { colorizing = false }, { colorizer ->
            colorizing = false
            val tinted = style.copy(
                tintMode = style.tintMode.takeIf { it != OutlineMode.NONE } ?: OutlineMode.INNER,
                tintColor = colorizer.firstColor,
                tintGradient = colorizer,
            )
            onStyleChange(tinted)
            callbacks.onEdited(IconEffectRenderer(resources, tinted).render(BitmapIcon2(editable)).toBitmap())
        }, fill = false)
    }
    // A vector new icon opens in the path editor; the icon its paths make becomes the new icon.
    val vector = pickerState.newIcon.value as? VectorIcon
    var pathsOpen by remember { mutableStateOf(false) }
    if (pathsOpen && vector != null) {
        PathEditorDialog(vector, { pathsOpen = false }) { pathsOpen = false; pickerState.newIcon.value = it }
    }
    // The uploaded images: the one chosen becomes the new icon.
    var uploadsOpen by remember { mutableStateOf(false) }
    if (uploadsOpen) {
        Dialog(onDismissRequest = { uploadsOpen = false }) {
            Surface(shape = MaterialTheme.shapes.extraLarge) {
                UploadsPanel(editable, null, { path -> uploadsOpen = false; path?.let(BitmapFactory::decodeFile)?.let(callbacks.onEdited) }, Modifier.padding(16.dp))
            }
        }
    }
    // The modifier presets of the image editor's settings: a loaded one opens the editor with it.
    var presetsOpen by remember { mutableStateOf(false) }
    if (presetsOpen) {
        Dialog(onDismissRequest = { presetsOpen = false }) {
            Surface(shape = MaterialTheme.shapes.extraLarge) {
                Column(Modifier.padding(16.dp)) {
                    PresetsPanel(editorState, ImageEditType.IMAGE, 0L, null, Modifier) { presetsOpen = false; editorOpen = true }
                    TextButton(onClick = { presetsOpen = false }, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }
    // The online icon browser: the icon picked in it becomes the new icon.
    val onlineOpen = remember { mutableStateOf(false) }
    if (onlineOpen.value) OnlineIconBrowser(onlineOpen, pickerState.newIcon)
    val open = pickerState.openPack
    if (open != null) {
        BackHandler { pickerState.openPack = null }
        IconPickerScreen(
            PaddingValues(), open, style, pickerState.sortOrder, pickerState.query, null,
            pickerState.selectedName.takeIf { pickerState.selectedPack == open.packageName }, { pickerState.openPack = null },
            rememberLazyGridState(), pickerState.app, {}, { icon, _, _ -> callbacks.onIconPicked(open, icon) },
        )
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            // One scrolling line of actions, so that the packs' rows stay in view under it.
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                TextButton(onClick = { onExport(false) }, enabled = preview != null, modifier = Modifier.padding(horizontal = 8.dp)) {
                    Text(stringResource(R.string.export_icon))
                }
                TextButton(onClick = { onExport(true) }, enabled = preview != null) { Text(stringResource(R.string.export_icon_rounded)) }
                TextButton(onClick = { editorOpen = true }, enabled = editable != null) { Text(stringResource(R.string.edit)) }
                TextButton(onClick = { colorizing = true }, enabled = editable != null) { Text(stringResource(R.string.edit_type_colorize)) }
                if (vector != null) TextButton(onClick = { pathsOpen = true }) { Text(stringResource(R.string.path)) }
                TextButton(onClick = { presetsOpen = true }) { Text(stringResource(R.string.modifier_preset_title)) }
                TextButton(onClick = { uploadsOpen = true }) { Text(stringResource(R.string.uploaded_images)) }
                TextButton(onClick = { onlineOpen.value = true }) { Text(stringResource(R.string.iconify_collections)) }
                // The icon opens in another app's editor, or goes to Image Toolbox (its store page while that is not installed).
                val context = LocalContext.current
                val scope = rememberCoroutineScope()
                TextButton(onClick = { editable?.let { scope.launch { EditorIntents.openInEditor(context, it) } } }, enabled = editable != null) { Text(stringResource(R.string.edit_with)) }
                TextButton(onClick = { editable?.let { scope.launch { if (!EditorIntents.shareToImageToolbox(context, it)) OptionClickAction(false, null, context, 1)() } } }, enabled = editable != null) {
                    Text(stringResource(R.string.image_toolbox))
                }
            }
        }
        items(packs.filterIsInstance<IconPack>(), key = { it.packageName }) { pack ->
            Column {
                IconPackHeader(pack) { pickerState.openPack = pack }
                IconPickerGrid(
                    pack, style, pickerState.sortOrder, pickerState.query, null,
                    pickerState.selectedName.takeIf { pickerState.selectedPack == pack.packageName }, { pickerState.openPack = pack },
                    pickerState.app, {}, {}, { icon, _, _ -> callbacks.onIconPicked(pack, icon) },
                )
            }
        }
    }
}

/**
 * The online icon browser (BackupOptionContent) full screen while [open]: back closes an open
 * collection, else the browser. The icon picked is imported through ViewActionFunction's import,
 * whose ImportUrlCallback closes the browser and hands the SVG on as [newIcon].
 */
@Composable
fun OnlineIconBrowser(open: MutableState<Boolean>, newIcon: MutableState<Icon?>) {
    val viewModel: SvgImportViewModel = viewModel()
    val running = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val messages = (LocalContext.current as MainActivity).messageSender
    val cancelled = stringResource(R.string.iconify_import_cancelled)
    val failed = stringResource(R.string.iconify_unavailable)
    val picked = viewModel.selectedId.value
    LaunchedEffect(picked) {
        if (picked != null) {
            val onLoad = ImportUrlCallback({ svg, _ -> newIcon.value = (svg as ImportedSvg).toVectorIcon() }, open, 0)
            ViewActionFunction(scope, running, viewModel, picked, onLoad, messages, cancelled, failed).invoke()
            // The pick is taken, so the same icon picked again (after a failed import) imports again.
            viewModel.setSelectedId(null)
        }
    }
    val back: () -> Unit = { if (viewModel.selectedCollection.value != null) viewModel.reset() else open.value = false }
    Dialog({ if (!running.value) back() }, DialogProperties(usePlatformDefaultWidth = false)) {
        BackupOptionContent(viewModel, back, running, remember { mutableStateOf(false) }, 1)()
    }
}

/** The new icon large, until dismissed. */
@Composable
fun IconPreviewDialog(icon: Icon, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            Image(icon.painter(), stringResource(R.string.icon_preview), Modifier.padding(24.dp).size(192.dp))
        }
    }
}

/**
 * Saves the icon picked for [appInfo] (ViewActionFunction's save); nothing picked only leaves. Once
 * saved, the main screen applies the pending change (requestApply), which stores the profile's icons.
 */
fun saveSelectedIcon(
    view: View, scope: CoroutineScope, onBack: () -> Unit, selectedIcon: MutableState<Icon?>, repository: GlobalOptionsViewModel,
    appInfo: AppInfo, messages: MessageSink, label: String,
) {
    val main = (view.context as MainActivity).importController
    ViewActionFunction(view, scope, { main.requestApply(main.currentProfileId()); onBack() }, selectedIcon, repository, appInfo, messages, label).invoke()
}

/** Saves the new icon among the pictures (rounded when [rounded]) through the first commit's ExportBitmapCoroutine, whose constructor takes what AppScreenContent hands this. */
fun exportIcon(scope: CoroutineScope, selectedIcon: MutableState<Icon?>, context: Context, messages: MessageSink, packageName: String, rounded: Boolean) {
    val icon = selectedIcon.value ?: return
    scope.launch { ExportBitmapCoroutine(rounded, context, messages, packageName, icon).invokeSuspend() }
}

/** A centred message with an optional picture, where a list has nothing to show. */
@Composable
fun EmptyState(text: String, modifier: Modifier, icon: ImageVector? = null) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        if (icon != null) Icon(icon, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The rounded square an icon sits on, in [color], with an optional [border]. */
@Composable
fun IconTile(color: Color, border: BorderStroke?, content: @Composable BoxScope.() -> Unit) {
    val shape = MaterialTheme.shapes.medium
    Box(
        Modifier.fillMaxSize().clip(shape).background(color).let { if (border != null) it.border(border, shape) else it },
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/** One icon of a pack: its preview, named by its drawable, framed while [selected], faded while [dimmed]. */
@Composable
fun IconTileContent(icon: PackIconPreview, selected: Boolean, dimmed: Boolean, onClick: () -> Unit, showBadge: Boolean) {
    val frame = if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium) else Modifier
    Image(
        icon.preview, icon.drawableName,
        Modifier.fillMaxSize().then(frame).clickable(onClick = onClick).padding(4.dp).alpha(if (dimmed) 0.4f else 1f),
    )
}

/** A small badge with [text] as its description. */
@Composable
fun LabelBadge(text: String, modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier.size(18.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer).semantics { contentDescription = text },
        contentAlignment = Alignment.Center,
    ) {
        Box(Modifier.size(12.dp)) { content() }
    }
}

/** A tick on an icon an app has; a star on one the pack gives an app. */
@Composable
fun BadgeIcon(applied: Boolean) {
    Icon(if (applied) Icons.Filled.Check else Icons.Filled.Star, null, Modifier.fillMaxSize(), tint = MaterialTheme.colorScheme.onPrimaryContainer)
}

/** The launcher icon of the installed package [packageName], [size] large. */
@Composable
fun IconPackIcon(packageName: String, size: Dp) {
    val context = LocalContext.current
    val bitmap = produceState<ImageBitmap?>(null, packageName) {
        value = withContext(Dispatchers.IO) {
            runCatching { context.packageManager.getApplicationIcon(packageName).toBitmap().asImageBitmap() }.getOrNull()
        }
    }.value
    Box(Modifier.size(size)) {
        if (bitmap != null) Image(bitmap, null, Modifier.fillMaxSize())
    }
}
