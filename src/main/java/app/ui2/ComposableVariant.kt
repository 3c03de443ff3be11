/*
 * Maps an integer index to one of thirty small composable bodies, all reached through a single
 * three-argument entry point that takes a scope or item, a Composer and an integer of change
 * flags. Each body first tests the flags and Composer.skipping to decide whether it may skip, and
 * only then draws its content. The content is a text label, an icon followed by a label, a list
 * item, a centered step line, a section header, an empty-state message, or nothing. The companion
 * holds one shared instance per index. The only per-instance state is the immutable index, so a
 * given object always runs the same branch.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ImageSearch
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// One class for many small composable lambdas; [index] selects which body runs.
class ComposableVariant(@JvmField val index: Int) : r5.f_2 {

    /**
     * Casts p1 to the scope or item type the selected body expects, p2 to Composer and p3 to
     * Number. A caller passing the wrong types therefore gets a ClassCastException before anything
     * is drawn. The flags are read as an Int from that Number. The return value carries no data.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any {
        // The index is fixed at construction, so the same instance always takes the same branch.
        // Any index not matched below, including 29 and negatives, falls through to the else
        // branch.
        when (index) {
            0 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skip rule for the row-scoped bodies: only bits 0x11 of the flags are tested.
                // With flags = 16 and composer.skipping true, 16 and 0x11 = 16, so the group is
                // skipped and the earlier output is kept. With flags = 17 the low bit is set, the
                // test fails, and the text is drawn again even while the composer is skipping.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other label bodies, this one reads the error color from
                    // LocalColorScheme through composer.consume and passes it as the text color,
                    // so the label follows theme changes.
                    Text(stringResource(2131755100, composer), null, composer.consume(LocalColorScheme).error, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                }
            }
            1 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain label: only the string and the composer carry data, and the remaining
                    // arguments are zeros and nulls for Text's other parameters.
                    Text(stringResource(2131755215, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            2 -> {
                val item = p1 as app.ui3.A4_2
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When bits 1 and 2 (mask 6) are both clear, the caller has not said whether item
                // changed, so the body asks the composer itself. It uses changedInstance when bit
                // 8 is set and changed otherwise, then ORs in 4 for changed or 2 for unchanged.
                // Example: flags 16 with an unchanged item becomes 18, and with a changed item
                // becomes 20.
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2
                }
                // Skips only when bit 1 (item unchanged) and bit 16 are set and the low force bit
                // is clear. Tracing the example above, 18 and 0x13 = 18 skips while the composer
                // is skipping, and 20 and 0x13 = 16 draws.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The item's own state bits (flags and 0xe) are ORed into the constant passed
                    // on, so the callee receives what was learned above about whether item
                    // changed.
                    c0.l4_2.a.a(item, null, false, null, null, null, 0f, 0f, 0f, composer, 0x30000008 or (flags and 0xe))
                }
            }
            3 -> {
                // Here p1 is the step text itself rather than a scope, so its change state is
                // tracked like the item in case 2.
                val step = p1 as String
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Same change test as case 2 but inlined, and only changed is consulted, never
                // changedInstance. The widened flags are used only for this test and are not kept.
                // Example: flags 16 with an equal step gives 18, so the body skips when the
                // composer is skipping.
                if (((if ((flags and 6) == 0) flags or (if (composer.changed(step)) 4 else 2) else flags) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val color = composer.consume(LocalColorScheme).onSurfaceVariant
                    // The text is stretched to full width with centered alignment and drawn in the
                    // onSurfaceVariant color read just above.
                    Text(step, Modifier.fillMaxWidth(1.0f), color, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null,
                        composer, 48, 0, 261112)
                }
            }
            4 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Icon-then-label order: an icon from a.a_2.N(), a call to D.c_2.d with an
                    // 8.dp width modifier, then the text, all inside the row scope cast above.
                    Icon(a.a_2.N(), null, null, 0L, composer, 48, 12)
                    D.c_2.d(composer, Modifier.width(8.dp))
                    Text(stringResource(2131755113, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            5 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Several indices run identical bodies: 1, 22 and 23; 2 and 16; 5, 6, 21 and
                    // the else branch; 8 and 10; 9 and 18; 11 and 25. Editing one branch changes
                    // only that index, so a matching label under another index must be edited
                    // separately.
                    Text(stringResource(2131755216, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            6 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755216, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            7 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each label is looked up with stringResource on every run of the body, so it
                    // follows the resources of the current configuration.
                    Text(stringResource(2131755766, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            8 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755154, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            9 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755150, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            // The remaining row-scoped cases repeat the 0x11 skip rule from case 0 unchanged; only
            // the string resource, and in some cases a leading icon, differs.
            10 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755154, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            11 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755069, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            12 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Like case 4 but with the icon from L0.c_2.X(), and no size modifier on the
                    // icon. Cases 13 and 19 instead fix the icon at 18.dp and pass 432 and 8 as
                    // the trailing integers rather than 48 and 12.
                    Icon(L0.c_2.X(), null, null, 0L, composer, 48, 12)
                    D.c_2.d(composer, Modifier.width(8.dp))
                    Text(stringResource(2131755320, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            13 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same label resource as cases 11 and 25, but preceded by an 18.dp icon from
                    // L0.c_2.b0() and the 8.dp-wide D.c_2.d call.
                    Icon(L0.c_2.b0(), null, Modifier.size(18.dp), 0L, composer, 432, 8)
                    D.c_2.d(composer, Modifier.width(8.dp))
                    Text(stringResource(2131755069, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            14 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755760, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            15 -> {
                val contentScope = p1 as D.r_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // This body has no drawing branch. When the composer cannot skip, it returns
                // without emitting anything.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val item = p1 as app.ui3.A4_2
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // Same change test as case 2; see the trace there for how flags 16 becomes 18 or
                // 20.
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    c0.l4_2.a.a(item, null, false, null, null, null, 0f, 0f, 0f, composer, 0x30000008 or (flags and 0xe))
                }
            }
            17 -> {
                val lazyItemScope = p1 as F.c_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header block for a list item: SectionHeader with argument 0, a D.c_2.d call
                    // with an 8.dp height modifier, then a caption with 4.dp bottom padding. The
                    // caption's bodySmall typography and onSurfaceVariant color are both read
                    // through composer.consume, so it follows the current theme.
                    SectionHeader(0, composer)
                    D.c_2.d(composer, Modifier.height(8.dp))
                    val text = stringResource(2131755190, composer)
                    val style = composer.consume(LocalTypography).bodySmall
                    val color = composer.consume(LocalColorScheme).onSurfaceVariant
                    Text(text, Modifier.padding(bottom = 4.dp), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 48, 0, 131064)
                }
            }
            18 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755150, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            19 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Icon fixed at 18.dp from Q2.u_2.L(), in the same icon, 8.dp call, label
                    // order used by cases 4, 12 and 13.
                    Icon(Q2.u_2.L(), null, Modifier.size(18.dp), 0L, composer, 432, 8)
                    D.c_2.d(composer, Modifier.width(8.dp))
                    Text(stringResource(2131755173, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            20 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755176, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            21 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755216, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            22 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755215, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            23 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755215, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            24 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755276, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            25 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755069, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            26 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755172, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            27 -> {
                val lazyListScope = p1 as G.n_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The empty-state message fills the width with 32.dp of vertical padding and
                    // shows the filled ImageSearch icon next to a string resource.
                    val icon = Icons.Filled.ImageSearch
                    EmptyState(stringResource(2131755290, composer), Modifier.fillMaxWidth(1.0f).padding(vertical = 32.dp), icon,
                        null, null, composer, 48, 24)
                }
            }
            28 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755297, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
            else -> {
                // Fallback for index 29 (button755216) and for any index without its own case,
                // such as a negative one. It draws the same label as cases 5, 6 and 21.
                val button = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(stringResource(2131755216, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                }
            }
        }
        // Unit is returned for every index, including case 15, which draws nothing.
        return Unit
    }

    /**
     * One shared instance per index from 0 to 29; each holds only its index, so reusing them
     * across calls carries no state between runs. Names ending in Second or Third share a body
     * with an earlier index, as listed at case 5.
     */
    companion object {
        @JvmField val errorTextButton = ComposableVariant(0)
        @JvmField val textButton755215 = ComposableVariant(1)
        @JvmField val hostItem = ComposableVariant(2)
        @JvmField val stepText = ComposableVariant(3)
        @JvmField val iconButton755113 = ComposableVariant(4)
        @JvmField val textButton755216 = ComposableVariant(5)
        @JvmField val textButton755216Second = ComposableVariant(6)
        @JvmField val textButton755766 = ComposableVariant(7)
        @JvmField val textButton755154 = ComposableVariant(8)
        @JvmField val textButton755150 = ComposableVariant(9)
        @JvmField val textButton755154Second = ComposableVariant(10)
        @JvmField val button755069 = ComposableVariant(11)
        @JvmField val outlinedIconButton755320 = ComposableVariant(12)
        @JvmField val iconButton755069 = ComposableVariant(13)
        @JvmField val outlinedButton755760 = ComposableVariant(14)
        /**
         * emptyContent maps to case 15, the body that emits nothing.
         */
        @JvmField val emptyContent = ComposableVariant(15)
        @JvmField val hostItemSecond = ComposableVariant(16)
        @JvmField val sectionHeaderItem = ComposableVariant(17)
        @JvmField val textButton755150Second = ComposableVariant(18)
        @JvmField val tonalIconButton755173 = ComposableVariant(19)
        @JvmField val textButton755176 = ComposableVariant(20)
        @JvmField val textButton755216Third = ComposableVariant(21)
        @JvmField val textButton755215Second = ComposableVariant(22)
        @JvmField val textButton755215Third = ComposableVariant(23)
        @JvmField val textButton755276 = ComposableVariant(24)
        @JvmField val button755069Second = ComposableVariant(25)
        @JvmField val textButton755172 = ComposableVariant(26)
        @JvmField val emptyResultsItem = ComposableVariant(27)
        @JvmField val textButton755297 = ComposableVariant(28)
        /**
         * button755216 has no case of its own and runs the else branch.
         */
        @JvmField val button755216 = ComposableVariant(29)
    }
}
