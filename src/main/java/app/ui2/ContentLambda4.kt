/*
 * Renders one of two Compose contents, chosen by which constructor built the instance: an icon
 * pack list with a search field, or a preview of an icon suggestion for an app with a row of
 * candidate pack chips. Both constructors store their arguments in the same generic fields, and
 * invoke casts them back according to caseId, so what a field holds depends on the case. Every
 * read and write goes through MutableState objects passed in, so the caller owns the query, the
 * selection and the flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.dao.IconSuggestion
import app.dao.IconSuggestionCandidate
import app.iconpack2.IconPack
import app.icons.IconModel
import app.launcher.AppInfo
import app.main.MainViewModel2
import app.preview.ImageIcon

/**
 * The private primary constructor is the only one that sets caseId, so each instance comes from
 * one of the two constructors below, and invoke must cast every field to the type that constructor
 * stored.
 */
class ContentLambda4 private constructor(
    private val caseId: Int,
    private val data: Any?,
    private val titleState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val items: Any?,
    private val selectedId: Any?,
    private val filterState: Any?,
    private val listener: Any?
) {
    /**
     * Pack-list case: packs go to data, the query to titleState, the filtered list to items, the
     * preset to filterState and the callback to listener; loadingState and errorState are handed
     * on to scrollableList.
     */
    constructor(
        packs: List<*>,
        query: MutableState<String>,
        filtered: List<*>,
        selectedId: Long?,
        preset: PresetState,
        onSelect: (Any?) -> Unit,
        loadingState: MutableState<*>,
        errorState: MutableState<*>
    ) : this(0, packs, query, loadingState, errorState, filtered, selectedId, preset, onSelect)

    /**
     * Suggestion case: app to data, suggestion to titleState, suggested icon to loadingState,
     * loading flag to errorState, candidates to items, view model to selectedId, chosen pack to
     * filterState and the no-image flag to listener.
     */
    constructor(
        app: AppInfo?,
        suggestion: MutableState<IconSuggestion?>,
        icon: MutableState<IconModel?>,
        loading: MutableState<Boolean>,
        candidates: MutableState<List<IconSuggestionCandidate>>,
        viewModel: MainViewModel2,
        selectedPack: MutableState<String?>,
        showNoImage: MutableState<Boolean>
    ) : this(1, app, suggestion, icon, loading, candidates, viewModel, selectedPack, showNoImage)

    @Composable
    operator fun invoke() {
        // Only 0 selects the pack list; every other caseId takes the suggestion branch.
        when (caseId) {
            0 -> {
                val list = data as List<*>
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.icon_packs_title),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // With no packs at all, only the empty message shows, and the search field and
                    // list are skipped.
                    if (list.isEmpty()) {
                        Text(
                            text = stringResource(R.string.icon_packs_empty),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        val query = titleState as MutableState<String>
                        val value = query.value
                        // Typing writes straight into the caller's query state; the filtered list
                        // is not computed here but arrives through items.
                        SearchBar(
                            value = value,
                            onValueChange = { query.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.icon_packs_search_placeholder)
                        )
                        val filtered = items as List<*>
                        // The no-results text sits above a LazyColumn that is still composed but
                        // empty, so the search field stays usable.
                        if (filtered.isEmpty()) {
                            Text(
                                text = stringResource(R.string.icon_packs_no_results),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // The 360 dp cap bounds the list, so a long pack list scrolls inside it
                        // instead of growing the Column.
                        LazyColumn(
                            modifier = Modifier.heightIn(max = 360.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Passes the filtered packs, selected id, preset, callback and both
                            // states to scrollableList, which emits the rows into this LazyColumn
                            // scope.
                            scrollableList(
                                filtered,
                                selectedId as Long?,
                                filterState as PresetState,
                                listener as (Any?) -> Unit,
                                loadingState,
                                errorState
                            )
                        }
                    }
                }
            }
            else -> {
                val app = data as AppInfo?
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label prefers the app name and falls back to the suggestion's package
                    // name, so the suggestion must be non-null whenever app is null, or the !!
                    // throws.
                    val label = app?.appName ?: (titleState.value as IconSuggestion?)!!.packageName
                    Text(
                        text = label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmallEmphasized
                    )
                    Spacer(Modifier.height(16.dp))
                    // With no app, bitmap stays null and no loading display is requested, since
                    // that flag also needs app to be non-null.
                    val bitmap = if (app == null) null else AppIcon(app)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows a loading state while the app icon bitmap is not available yet
                        ImageIcon(bitmap, null, app != null && bitmap == null)
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // The right-hand icon is the suggested IconModel held in loadingState,
                        // with the loading flag held in errorState driving its loading display.
                        ImageIcon(null, loadingState.value as IconModel?, errorState.value as Boolean)
                    }
                    Spacer(Modifier.height(16.dp))

                    val label2 = stringResource(R.string.search_suggestion_actions_title)
                    val style = MaterialTheme.typography.bodySmall
                    val color = MaterialTheme.colorScheme.onSurfaceVariant
                    Text(text = label2, color = color, style = style)
                    Spacer(Modifier.height(6.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // selectedPack holds the pack package name of the chosen candidate and is
                        // shared with the caller.
                        val selectedPack = filterState as MutableState<String?>
                        for (item in (items as MutableState<*>).value as List<IconSuggestionCandidate>) {
                            // The pack list is read from the flow's current value on each pass of
                            // the loop rather than collected as state.
                            val packs: Iterable<IconPack> = (selectedId as MainViewModel2).packStateFlow.value.filterIsInstance<IconPack>()
                            // A candidate whose package matches a known IconPack shows that pack's
                            // application name; with no match the raw package name is shown.
                            val packLabel = packs.firstOrNull { it.packageName == item.iconPackPackage }?.applicationName ?: item.iconPackPackage
                            // Chips compare by package name, so two candidates from the same pack
                            // show as selected together; a click stores that package and deselects
                            // chips for other packs.
                            FilterChip(
                                selected = selectedPack.value == item.iconPackPackage,
                                onClick = { selectedPack.value = item.iconPackPackage },
                                label = { Text(packLabel) },
                                leadingIcon = { SuggestionIcon(item) }
                            )
                        }
                    }

                    // listener holds the no-image flag here; when it is true, an error-coloured
                    // notice appears below the chips.
                    if ((listener as MutableState<*>).value as Boolean) {
                        Text(
                            text = stringResource(R.string.search_suggestion_no_image),
                            modifier = Modifier.padding(top = 10.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
