package app.iconify.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.CollectionsContent
import app.dialog.PageListContent
import app.dialog.SearchContent
import app.main.SvgImportViewModel
import app.main.searchCoroutine
import dev.sytaTia.zalmeren.R

// The two bodies of the online icon browser (BackupOptionContent).

/** No collection open: the search field, then the collections, or the icons found while it holds a query. */
@Composable
fun IconifyCollectionList(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit) {
    Column {
        val query = viewModel.searchingQuery.value
        OutlinedTextField(
            query,
            viewModel::setQuery,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search)) },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
        )
        val trimmed = query.trim()
        // A new query cancels the search of the one before (the search waits 350 ms first).
        LaunchedEffect(trimmed) { if (trimmed.isNotEmpty()) viewModel.searchCoroutine(trimmed) }
        if (trimmed.isEmpty()) CollectionsContent(viewModel, enabled, onLoadingChange, currentComposer, 0)
        else SearchContent(viewModel, enabled, onLoadingChange, currentComposer, 0)
    }
}

/** The open collection's icons. */
@Composable
fun IconifyCollectionIcons(viewModel: SvgImportViewModel, enabled: Boolean, onLoadingChange: (Boolean) -> Unit) {
    PageListContent(viewModel, enabled, onLoadingChange, currentComposer, 0)
}
