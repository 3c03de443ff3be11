/*
 * Builds a padded column with two section toggles, each passing its new value to its own callback.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun twoSectionContent(
   primaryEnabled: Boolean,
   onPrimaryChange: (Boolean) -> Unit,
   secondaryEnabled: Boolean,
   onSecondaryChange: (Boolean) -> Unit,
): @Composable () -> Unit = {
   Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
      // Each toggle's shown state comes only from the parameters, so callers must feed updated
      // values back.
      PrimarySectionToggle(primaryEnabled, { onPrimaryChange(it) })
      SecondarySectionToggle(secondaryEnabled, { onSecondaryChange(it) })
   }
}
