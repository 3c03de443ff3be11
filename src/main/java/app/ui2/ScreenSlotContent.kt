/*
 * Supplies one composable body, chosen by an integer kind, and every branch reads and writes the
 * same shared MutableState<Any?>. Each branch casts state.value to the type it expects: SourceTag,
 * Bitmap?, Boolean, String or Int. The caller must seed the state with the type that matches kind,
 * or the cast throws ClassCastException. Writes go straight back into the state, so any composable
 * reading it recomposes.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.shapes.TextFieldShape

/** Draws one of several screen slots; [kind] selects which one and [state] backs it. */
class ScreenSlotContent(
    val state: MutableState<Any?>,
    val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // The selector's callback stores the newly picked tag back into the state.
            0 ->SourceSelector(state.value as SourceTag, { state.value = it })
            // A null bitmap leaves the centered box empty.
            1 ->Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                (state.value as Bitmap?)?.let { bitmap ->
                    Image(
                        bitmap.asImageBitmap(),
                        stringResource(2131755356),
                        Modifier.padding(4.dp).fillMaxSize()
                    )
                }
            }
            // Kind 2 sets the Boolean to true, and the else branch (any kind below 0 or above 6)
            // sets it to false, so two instances can share one flag to open and close something.
            2 ->TextButton(onClick = { state.value = true }, content = actionButtonLabel)
            // The badge slot delegates to SegmentedRowContent2 kind 2, which draws a Badge only
            // while the Int count in the shared state is positive.
            3 ->BadgedBox(badge = SegmentedRowContent2(state, 2), content = badgedIconContent)
            4 ->Column {
                Text(
                    annotatedStringResource(2131755853),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    Modifier.fillMaxWidth().padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox both reads and writes a Boolean, so the state must start as
                    // true or false and never as null.
                    Checkbox(state.value as Boolean, { state.value = it })
                    Text(stringResource(2131755851), style = MaterialTheme.typography.bodyMedium)
                }
            }
            5 ->OutlinedTextField(
                state.value as String,
                { state.value = it },
                Modifier.fillMaxWidth(),
                label = textFieldLabel,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                shape = TextFieldShape
            )
            // When the count is 0 or negative, nothing is drawn. For a count of 3, kind 4 falls to
            // SegmentedRowContent2's else branch and shows "3" inside the badge.
            6 ->if ((state.value as kotlin.Int) > 0) Badge(content = SegmentedRowContent2(state, 4))
            else ->TextButton(onClick = { state.value = false }, content = dialogButtonLabel)}
    }
}
