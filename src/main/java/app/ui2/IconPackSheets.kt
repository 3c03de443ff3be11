package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.MainViewModel2
import app.iconpack.PackChange
import app.theme.ColorTokens
import app.ui3.ColorSchemeLocal
import app.fs.ListHelper

const val IconSize = 40f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconPackSheet(
    iconPacks: List<PackChange>,
    showPackLabel: Boolean,
    onBuild: () -> Unit,
    onDismiss: () -> Unit
) {
    // The view model comes from the nearest ViewModelStoreOwner, so the sheet shares it with other
    // screens under that owner.
    val vm: MainViewModel2 = viewModel()
    val packs = vm.statusMap.value
    // The filter kind survives configuration changes and process recreation; the active pack does
    // not.
    var selectedKind by rememberSaveable { mutableStateOf<PackChange.Kind?>(null) }
    // A null kind shows every pack change
    val changes = remember(packs, selectedKind) {
        // Recomputed only when the status map or the selected kind changes, not on every
        // recomposition.
        packs.filter { selectedKind == null || it.kind == selectedKind }
    }
    val listState = rememberLazyListState()
    var activePack by remember { mutableStateOf<PackChange?>(null) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        IconPackSheetBody(
            changes = changes,
            listState = listState,
            selectedKind = selectedKind,
            onSelectKind = { selectedKind = it },
            packs = packs,
            onPackClick = { activePack = it },
            onDismiss = onDismiss,
            onBuild = onBuild
        )
    }
    // The picker is drawn outside the bottom sheet and is closed by clearing the active pack.
    activePack?.let { change ->
        ListHelper.iconPackPicker(iconPacks, change.application, showPackLabel) { activePack = null }
    }
}

@Composable
fun PackIconContent(
    change: PackChange,
    onClick: () -> Unit
) {
    val app = change.application
    // The icon is requested at IconSize, so rows share one size for the cache.
    val bitmap = IconLoader.rememberAppIcon(app, IconSize)
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ColorTokens.iconAccentDeep,
        color = ColorSchemeLocal.current.F
    ) {
        PackIconBody(bitmap, app, change)
    }
}
