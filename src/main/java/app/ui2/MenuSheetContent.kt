/*
 * Builds two composable lambdas for menus. One is a bottom sheet body whose switches write
 * straight into a mutable ApplyTargets and whose button only calls onApply. The other builds
 * dropdown items from an ordered key-to-label map. Neither lambda keeps state of its own: toggle
 * values live in targets, and menu visibility lives in the caller's expanded state.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.CategoryToggleRow
import app.theme.AppShapes

/**
 * Bottom sheet content: a header with the icon count, one toggle row per icon category
 * and a button that applies the selection.
 */
fun menuSheetContent(
   categories: IconCategories,
   targets: ApplyTargets,
   onApply: () -> Unit,
   iconCount: Int,
): @Composable ColumnScope.() -> Unit = {
   Column(
      modifier = Modifier.navigationBarsPadding().padding(horizontal = 16.dp).padding(bottom = 12.dp)
   ) {
      // weight(1f) on the title gives it all the width left over, which pushes the count text to
      // the row's right edge.
      Row(
         modifier = Modifier.fillMaxWidth(),
         verticalAlignment = Alignment.CenterVertically,
      ) {
         Text(
            stringResource(2131755316),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleLarge,
         )
         // iconCount is passed twice, once to pick the plural form and once as the format
         // argument, so a count of 1 and a count of 5 can use different wording.
         Text(
            pluralStringResource(2131689474, iconCount, iconCount),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
         )
      }
      // Each row shows the size of one category list and writes its switch value straight back
      // into the matching ApplyTargets flag; the next three rows follow the same pattern.
      CategoryToggleRow(
         title = stringResource(2131755319),
         description = stringResource(2131755314),
         count = categories.generated.size,
         checked = targets.applyGenerated,
         onCheckedChange = { targets.applyGenerated = it },
      )
      CategoryToggleRow(
         title = stringResource(2131755313),
         description = stringResource(2131755311),
         count = categories.existing.size,
         checked = targets.applyExisting,
         onCheckedChange = { targets.applyExisting = it },
      )
      CategoryToggleRow(
         title = stringResource(2131755317),
         description = stringResource(2131755307),
         count = categories.custom.size,
         checked = targets.applyCustom,
         onCheckedChange = { targets.applyCustom = it },
      )
      // This row pairs categories.empty with the includeEmpty flag rather than with an apply flag.
      CategoryToggleRow(
         title = stringResource(2131755318),
         description = stringResource(2131755309),
         count = categories.empty.size,
         checked = targets.includeEmpty,
         onCheckedChange = { targets.includeEmpty = it },
      )
      // onApply takes no arguments, so its handler must read the chosen flags back from the same
      // targets object.
      Button(
         onClick = onApply,
         modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
         shape = AppShapes.button,
      ) {
         // The label is the platform's built-in OK string, not an app resource.
         Text(stringResource(android.R.string.ok))
      }
   }
}

/** Dropdown menu items, one per option; the option whose key equals [selected] is marked. */
fun dropdownOptions(
   options: LinkedHashMap<Int, String>,
   selected: Int,
   onSelect: (Int) -> Unit,
   expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
   for ((key, label) in options) {
      // Items follow the LinkedHashMap's insertion order. Keys are unique, so at most one item is
      // marked, and none is if no key equals selected.
      SelectableMenuItem(
         label,
         key == selected,
         {
            // The menu is closed before the key is reported, so the dropdown collapses even when
            // onSelect never touches expanded.
            expanded.value = false
            onSelect(key)
         },
      )
   }
}
