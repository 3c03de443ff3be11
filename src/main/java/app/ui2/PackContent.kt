/*
 * Composable content that draws a preset in one of two layouts, chosen by which constructor built
 * it. The (onClick, pack) constructor gives kind 0: a full-width colorizer preview above a padded
 * row holding the pack name and a preset button. The (pack, onClick) constructor gives kind 1:
 * just the name and the button in one row. Both layouts skip the group when the change bits show
 * no new input and the composer is skipping.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.iconpack2.GradientPreset
import app.effect2.ColorizerStyle

class PackContent private constructor(
    val kind: Int,
    val pack: GradientPreset,
    val onClick: ColorizerStyle
) : (Composer, Any) -> Unit {

    constructor(pack: GradientPreset, onClick: ColorizerStyle) : this(1, pack, onClick)

    constructor(onClick: ColorizerStyle, pack: GradientPreset) : this(0, pack, onClick)

    override fun invoke(composer: Composer, changed: Any) {
        when (kind) {
            0 -> {
                // The low two bits equal to 2 mean nothing changed, so the whole group can be
                // skipped while the composer allows it.
                if ((changed as Number).toInt() and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
                else Column {
                    Box(colorizerPreview(Modifier.fillMaxWidth().height(PreviewHeight), onClick))
                    Row(Modifier.padding(start = 10.dp, end = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The name takes the remaining width and is cut to one ellipsized line, so
                        // a long name never pushes the button out of the row.
                        Text(
                            text = pack.name,
                            style = MaterialTheme.typography.l,
                            color = MaterialTheme.colorScheme.s,
                            modifier = Modifier.weight(1.0f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        PresetButton(pack.name, onClick, null)
                    }
                }
            }
            else -> {
                if ((changed as Number).toInt() and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
                else Row(verticalAlignment = Alignment.CenterVertically) {
                    val element = Modifier.weight(1.0f)
                    Text(pack.name, element, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    PresetButton(pack.name, onClick, null)
                }
            }
        }
    }
}
