/*
 * Renders one of two text-entry layouts, chosen by index, over three untyped MutableState holders
 * whose meaning depends on the layout. Index 0 reads all three as Strings for three single-line
 * fields. Any other index reads titleState as the editor text, messageState as a Boolean error
 * flag, and linkState as the error detail. Callers must store values of the matching types,
 * because each read casts to String or Boolean and fails on any other type. Edits are written
 * straight back into the same states.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.R

    /**
     * The suppression covers the generic MutableState casts used for writing back. Reads use
     * ordinary casts to String or Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    class WhatsNewTextLambda(
        private val titleState: MutableState<*>,
        private val messageState: MutableState<*>,
        private val linkState: MutableState<*>,
        private val index: Int,
    ) {
        /* three single-line fields; the first and the last show a hint while blank */
        @Composable
        private fun render1() {
            Column {
                OutlinedTextField(
                    value = titleState.value as String,
                    onValueChange = { (titleState as MutableState<String>).value = it },
                    modifier = Modifier.padding(bottom = 8.dp),
                    label = FieldSlots.titleLabel,
                    supportingText = if ((titleState.value as String).isBlank()) FieldSlots.titleRequired else null,
                    singleLine = true,
                )
                // This field has no supporting text, so it can stay empty without any hint.
                OutlinedTextField(
                    value = messageState.value as String,
                    onValueChange = { (messageState as MutableState<String>).value = it },
                    modifier = Modifier.padding(bottom = 8.dp),
                    label = FieldSlots.messageLabel,
                    singleLine = true,
                )
                OutlinedTextField(
                    value = linkState.value as String,
                    onValueChange = { (linkState as MutableState<String>).value = it },
                    label = FieldSlots.linkLabel,
                    supportingText = if ((linkState.value as String).isBlank()) FieldSlots.linkRequired else null,
                    singleLine = true,
                )
            }
        }

        /* multi-line monospace field with an error text below it */
        @Composable
        private fun render2() {
            Column {
                val hasError = messageState.value as Boolean
                // One callback writes the new text and clears the error flag. Any edit therefore
                // removes the error state and the error lines on the next composition.
                OutlinedTextField(
                    value = titleState.value as String,
                    onValueChange = {
                        (titleState as MutableState<String>).value = it
                        (messageState as MutableState<Boolean>).value = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                    label = EditorSlots.label,
                    placeholder = EditorSlots.placeholder,
                    isError = hasError,
                    maxLines = 10,
                    minLines = 5,
                )
                // When the flag is set, a fixed message from the whats_new string resource
                // appears, followed by linkState's text as the detail, both in the error colour.
                if (messageState.value as Boolean) {
                    Text(
                        text = stringResource(R.string.whats_new),
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        text = linkState.value as String,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        @Composable
        operator fun invoke() {
            // Only index 0 shows the three-field form. Any other value shows the editor.
            if (this.index == 0) {
                render1()
            } else {
                render2()
            }
        }
    }
