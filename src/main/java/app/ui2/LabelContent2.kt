/*
 * Draws a one-line label in one of two forms chosen by kind. With kind 0, the caller's content
 * slot replaces the text when one is given; otherwise the text is drawn alone. Any other kind
 * draws the slot followed by smaller body text inside a padded, vertically centred row. The text
 * is ellipsized at one line in both forms.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class LabelContent2(
    val kind: Int,
    val text: String,
    val content: (@Composable () -> Unit)?
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) = (@Composable {
        // Only 0 is tested, so every other value of kind, negative ones included, takes the row
        // form.
        when(kind) {
            0 -> {
                // In this form, setting content means the text string is not drawn at all.
                if (content != null) {
                    content.invoke()
                } else {
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            else -> {
                Row(
                    modifier = Modifier.padding(horizontal= 8.dp, vertical= 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Precondition: for any kind other than 0, content must be non-null, because
                    // it is force-unwrapped here.
                    content!!.invoke()
                    // The 6 dp start padding separates the text from the slot. The onSurface
                    // colour and bodySmall style apply only in the row form.
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 6.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    } as (Composer, Int) -> Unit)(p1, 0)
}
