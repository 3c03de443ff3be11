/*
 * Renders one cell of a lazy list or grid, picked by index, in one of two modes fixed by the
 * constructor that built it. The gallery mode reads a File from files and works out highlight and
 * membership from the GallerySelection and the current path. It then hands remembered click
 * lambdas to FileGridItem. The rule mode reads a RuleWithDetails from the source list and passes
 * folder names, selected names and two ResultDispatcher callbacks to RuleFolderItem. The fields
 * hold untyped values that invoke casts back according to the mode.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dao.RuleWithDetails
import app.rules.RuleFolderItem
import app.work.FileGridItem
import java.io.File
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class ListItemContent : @Composable (Any?, Int) -> Unit {
    /**
     * Gallery mode: path is the file path that the cell treats as current while nothing is
     * selected.
     */
    constructor(
        files: List<Any?>,
        selection: GallerySelection,
        path: String,
        onPrimary: (Any?) -> Unit,
        onSecondary: (Any?) -> Unit
    ) {
        kind = 0
        this.files = files
        this.source = selection
        this.path = path
        this.onPrimary = onPrimary
        this.onSecondary = onSecondary
    }

    /**
     * Rule mode: items become the source rows, files the folder names shown, and packs the
     * selected folder names, stored in path.
     */
    constructor(
        items: ArrayList<Any?>,
        files: List<Any?>,
        packs: ArrayList<Any?>,
        onPrimary: (Any?) -> Unit,
        onSecondary: (Any?) -> Unit
    ) {
        kind = 1
        this.files = files
        this.source = items
        this.path = packs
        this.onPrimary = onPrimary
        this.onSecondary = onSecondary
    }

    // 0: file cell backed by a gallery selection, 1: rule row backed by a rule list
    private val kind: Int
    private val files: List<Any?>
    private val source: Any?
    private val path: Serializable
    private val onPrimary: (Any?) -> Unit
    private val onSecondary: (Any?) -> Unit

    @Composable
    override fun invoke(scope: Any?, index: Int) {
        when (kind) {
            0 -> {
                val f = files[index] as File
                val selection = source as GallerySelection
                val absolutePath = f.absolutePath
                // With an empty selection, only the file whose absolute path equals path is
                // highlighted. Once any path is selected, no cell is highlighted this way, and
                // contains marks membership instead.
                val isSelected =
                    !selection.hasPaths() && absolutePath == path as String
                val contains = selection.paths.contains(absolutePath)
                val toggle: () -> Unit =
                    remember(selection, onPrimary, absolutePath, onSecondary, path) {
                        ToggleItemAction(
                            selection,
                            onPrimary,
                            absolutePath,
                            onSecondary,
                            path as String
                        )
                    }
                val style: () -> Unit =
                    remember(selection, onPrimary, absolutePath) {
                        {
                            // A long click starts the selection with this file or adds it.
                            onPrimary(GallerySelection(selection.paths + absolutePath))
                        }
                    }
                FileGridItem(
                    f,
                    isSelected,
                    contains,
                    toggle,
                    style
                )
            }

            else -> {
                val rule = (source as ArrayList<*>)[index] as RuleWithDetails
                // scope must be a LazyItemScope or the cast throws; animateItem animates the row
                // when its place in the list changes.
                Box(modifier = with(scope as androidx.compose.foundation.lazy.LazyItemScope) { androidx.compose.ui.Modifier.animateItem() }) {
                    // Keyed on onPrimary and rule, so the same lambda instance is reused across
                    // recompositions of this row.
                    val primary: () -> Unit =
                        remember(onPrimary, rule) {
                            ResultDispatcher(
                                0,
                                rule,
                                onPrimary
                            ) as () -> Unit
                        }
                    val secondary: () -> Unit =
                        remember(onSecondary, rule) {
                            ResultDispatcher(
                                1,
                                rule,
                                onSecondary
                            ) as () -> Unit
                        }
                    RuleFolderItem(
                        rule = rule,
                        displayFolderNames = files as List<String>,
                        selectedFolderNames = (path as ArrayList<*>) as ArrayList<String>,
                        onToggleFolder = primary,
                        onResetFolder = secondary
                    )
                }
            }
        }
    }
}
