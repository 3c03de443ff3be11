/*
 * Composable lambda with two modes chosen by kind. Kind 0 takes a Modifier argument and passes it
 * to c0.l0_2.u, together with content and the action icon. Other kinds ignore the argument and lay
 * out a full-width row: a string-resource header, then content and the header icon passed to
 * c0.l0_2.j in a 36 dp slot.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.SectionHeader

class PackItemContent(val content: () -> Unit, val kind: Int) : (Any, Composer, Any) -> Unit {
    override fun invoke(arg: Any, composer: Composer, changed: Any) {
        when (kind) {
            0 -> {
                val modifier = arg as Modifier
                var flags = (changed as Number).toInt()
                // When the caller left the modifier's change bits unset, they are filled here: 4
                // if the composer sees the modifier as changed, 2 if not.
                if (flags and 6 == 0) flags = flags or (if (composer.changed(modifier)) 4 else 2)
                // The group is skipped only when the masked bits match the unchanged pattern and
                // the composer allows skipping.
                if (flags and 19 == 18 && composer.skipping) composer.skipToGroupEnd()
                else { val icon = PackActionIcons.actionIcon; c0.l0_2.u(content, modifier, false, null, null, null, icon, composer, flags shl 3 and 112 or 805306368, 508) }
            }
            else -> {
                val flags = (changed as Number).toInt()
                if (flags and 17 == 16 && composer.skipping) composer.skipToGroupEnd()
                else Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The header takes all free width, so the icon stays at the row's end.
                    SectionHeader(stringResource(2131755939), Modifier.weight(1.0f))
                    val icon = PackHeaderIcons.headerIcon
                    c0.l0_2.j(content, Modifier.size(36.dp), false, null, null, icon, composer, 1572912, 60)
                }
            }
        }
    }
}
