package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription

/**
 * Wrap a child composable with a required accessibility label.
 *
 * Usage: `LabeledText(label = "...") { Text(...) }`
 *
 * @param label The contentDescription for semantics.
 * @param content The composable to wrap.
 */
@Composable
fun LabeledText(label: String, content: @Composable () -> Unit) {
   // The Box adds a semantics node carrying the label; the child's own semantics remain in the
   // tree alongside this description.
   Box(
      modifier = Modifier
         .semantics {
            contentDescription = label
         }
   ) {
      content()
   }
}
