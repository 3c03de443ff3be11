/*
 * Renders one fixed piece of composable content per instance: the index given at construction
 * picks a branch in invoke, which emits a localized label, a padded divider, a styled text, or an
 * icon with or without text. The companion builds the shared instances VARIANT_0 to VARIANT_29
 * once, so callers reuse them. Every branch reads only resources and MaterialTheme, so the output
 * follows the current locale and theme.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.PickerComposables
import app.render.SliderMath

/**
 * Content lambdas for buttons, list items and a badged box, selected by index.
 */
internal class ButtonTextContent2(private val index: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        // Because index is a val, every composition of the same instance takes the same branch.
        when (index) {
            0 -> {
                // Some branches pass a raw integer resource id instead of an R.string constant.
                // stringResource resolves it against the current configuration and throws
                // Resources.NotFoundException if the id is missing, so these ids must match the
                // build's generated resources.
                val textOut = stringResource(2131755216)
                Text(textOut)
            }
            1 -> {
                val textOut = stringResource(R.string.action_add)
                Text(textOut)
            }
            2 -> {
                val textOut = stringResource(R.string.action_done)
                Text(textOut)
            }
            // Divider colour is read from the theme's colour scheme
            3 -> {
                // The 24.dp horizontal inset is the same as the text padding in index 4, so both
                // start at the same left edge.
                HorizontalDivider(
                    Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.B
                )
            }
            4 -> {
                val textKey = stringResource(2131755792)
                val style = MaterialTheme.typography.k
                // Arguments are positional (text, modifier, colour). An explicit colour takes
                // precedence over any colour in style, so changing the style alone does not
                // recolour the text.
                Text(
                    textKey,
                    Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    MaterialTheme.colorScheme.s,
                    style = style
                )
            }
            5 -> {
                val textOut = stringResource(R.string.action_apply)
                Text(textOut)
            }
            6 -> {
                val textOut = stringResource(R.string.start_using_padlock)
                Text(textOut)
            }
            7 -> {
                val textOut = stringResource(2131755651)
                Text(textOut)
            }
            8 -> {
                val textOut = stringResource(R.string.backup_help)
                Text(textOut)
            }
            9 -> {
                val textOut = stringResource(R.string.action_exit)
                Text(textOut)
            }
            // Several indexes render the same label: cancel at 10, 15, 16, 18, 20, 23 and 27, exit
            // at 9, 11 and 21, and apply at 5 and 26. Each is its own branch, so editing one
            // leaves the others as they are.
            10 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            11 -> {
                val textOut = stringResource(R.string.action_exit)
                Text(textOut)
            }
            12 -> {
                val textOut = stringResource(2131755387)
                Text(textOut)
            }
            13 -> {
                // contentDescription is null, so accessibility services skip the icon and read
                // only the text. The Spacer adds 8.dp of vertical gap only when the caller's slot
                // stacks children in a column.
                Icon(SvgUtil.icon(), contentDescription = null)
                Spacer(Modifier.height(8.dp))
                val textOut = stringResource(2131755384)
                Text(textOut)
            }
            14 -> {
                // Unlike indexes 13 and 24, this icon has no text beside it, so it carries its own
                // localized content description.
                Icon(
                    SliderMath.badgeIcon(),
                    stringResource(2131755677),
                    tint = MaterialTheme.colorScheme.a
                )
            }
            15 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            16 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            17 -> {
                val textOut = stringResource(R.string.action_use_custom)
                Text(textOut)
            }
            18 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            19 -> {
                val textOut = stringResource(R.string.help)
                Text(textOut)
            }
            20 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            21 -> {
                val textOut = stringResource(R.string.action_exit)
                Text(textOut)
            }
            22 -> {
                val textOut = stringResource(R.string.file_info_hash_actions)
                Text(textOut)
            }
            23 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            24 -> {
                // The text's start padding, not a Spacer, puts 8.dp between it and the icon when
                // the slot lays children out in a row.
                Icon(PickerComposables.badgeIconOutlined(), contentDescription = null)
                val textOut = stringResource(R.string.add_new_category)
                Text(textOut, Modifier.padding(start = 8.dp))
            }
            25 -> {
                val textOut = stringResource(R.string.add_custom_value)
                Text(textOut)
            }
            26 -> {
                val textOut = stringResource(R.string.action_apply)
                Text(textOut)
            }
            27 -> {
                val textOut = stringResource(R.string.action_cancel)
                Text(textOut)
            }
            28 -> {
                val textOut = stringResource(R.string.action_remove)
                Text(textOut)
            }
            else -> {
                // This branch is reached by VARIANT_29 and by any instance built with a negative
                // index or one above 28, for example ButtonTextContent2(-1).
                val textOut = stringResource(R.string.nav_back)
                Text(textOut)
            }
        }
    }

    /**
     * Holds one instance per index from 0 to 29, created when the companion is initialized.
     * VARIANT_n always has index n, and since 29 has no branch of its own, VARIANT_29 shows the
     * back label.
     */
    companion object {
        val VARIANT_0 = ButtonTextContent2(0)
        val VARIANT_1 = ButtonTextContent2(1)
        val VARIANT_2 = ButtonTextContent2(2)
        val VARIANT_3 = ButtonTextContent2(3)
        val VARIANT_4 = ButtonTextContent2(4)
        val VARIANT_5 = ButtonTextContent2(5)
        val VARIANT_6 = ButtonTextContent2(6)
        val VARIANT_7 = ButtonTextContent2(7)
        val VARIANT_8 = ButtonTextContent2(8)
        val VARIANT_9 = ButtonTextContent2(9)
        val VARIANT_10 = ButtonTextContent2(10)
        val VARIANT_11 = ButtonTextContent2(11)
        val VARIANT_12 = ButtonTextContent2(12)
        val VARIANT_13 = ButtonTextContent2(13)
        val VARIANT_14 = ButtonTextContent2(14)
        val VARIANT_15 = ButtonTextContent2(15)
        val VARIANT_16 = ButtonTextContent2(16)
        val VARIANT_17 = ButtonTextContent2(17)
        val VARIANT_18 = ButtonTextContent2(18)
        val VARIANT_19 = ButtonTextContent2(19)
        val VARIANT_20 = ButtonTextContent2(20)
        val VARIANT_21 = ButtonTextContent2(21)
        val VARIANT_22 = ButtonTextContent2(22)
        val VARIANT_23 = ButtonTextContent2(23)
        val VARIANT_24 = ButtonTextContent2(24)
        val VARIANT_25 = ButtonTextContent2(25)
        val VARIANT_26 = ButtonTextContent2(26)
        val VARIANT_27 = ButtonTextContent2(27)
        val VARIANT_28 = ButtonTextContent2(28)
        val VARIANT_29 = ButtonTextContent2(29)
    }
}
