@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import app.lists.ListContent
import dev.sytaTia.zalmeren.R

// Composable content lambdas (button labels, list items, screen bodies), selected by kind.
class ButtonLambdas(@JvmField val kind: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every kind receives the composer as the second argument and the change bitmask as the third;
     * the first argument is read only by kinds 21 and 24.
     */
    override fun b(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        val unit = Unit
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        // Item and padding content also track whether their scope argument changed.
        val skip = when (kind) {
            // When the low two bits are clear, the scope's own state is folded in first: 4 if the
            // composer reports o1 changed, 2 if not. With bits 1 and 16 set and bit 2 clear, the
            // result is 18, meaning nothing changed.
            21, 24 -> ((if ((changed and 6) == 0) changed or (if (composer.changed(o1)) 4 else 2) else changed) and 0x13) == 18
            else -> (changed and 0x11) == 16
        }
        // Skipping happens only when the composer also allows it; otherwise the whole kind is
        // emitted again.
        if (skip && composer.skipping) composer.skipToGroupEnd()
        else when (kind) {
            0 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.about_picker_close, composer), composer)

            1 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_select_all, composer), composer)

            2 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_select_none, composer), composer)

            3 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_cancel, composer), composer)

            // Kind 4 shows the same label as kind 2, and kinds 13 and 20 repeat kind 5. Each
            // constant stays a separate instance.
            4 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_select_none, composer), composer)

            5 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_hide_choose_action_done, composer), composer)

            6 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_hide_confirm_positive, composer), composer)

            7 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_hide_confirm_negative, composer), composer)

            8 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_set_icon_fail_got_it, composer), composer)

            9 -> {
                // The icon comes before the text, and the text gets an 8 start inset so the two
                // sit side by side.
                app.compose.IconWrapper.Icon(a.a_2.N(), null, null, 0L, composer, 48, 12)
                app.compose.TextWrapper.Text(
                    app.compose.StringResourceWrapper.stringResource(R.string.picker_pick, composer),
                    modifier.padding(start = 8f.dp, top = 0.0f.dp, end = 0.0f.dp, bottom = 0.0f.dp), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                )
            }

            10 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_reset_title_confirm_positive, composer), composer)

            11 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_set_keep_open_confirm_negative, composer), composer)

            12 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_clear_titles, composer), composer)

            13 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_hide_choose_action_done, composer), composer)

            14 -> {
                app.compose.IconWrapper.Icon(L0.c_2.X(), null, null, 0L, composer, 48, 12)
                app.compose.TextWrapper.Text(
                    app.compose.StringResourceWrapper.stringResource(R.string.batch_show_confirm_negative, composer),
                    modifier.padding(start = 8f.dp, top = 0.0f.dp, end = 0.0f.dp, bottom = 0.0f.dp), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                )
            }

            15 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_reset_styles, composer), composer)

            16 -> {
                val s = app.compose.StringResourceWrapper.stringResource(R.string.about_first_time_title, composer)
                // A theme style and a theme color are both read from composition locals, so they
                // follow the current theme.
                val style = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).titleSmallEmphasized
                val color = (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurface
                app.compose.TextWrapper.Text(
                    s,
                    androidx.compose.foundation.layout.a_2.r(
                        modifier.fillMaxWidth(1.0f), 0.0f, 4f, 0.0f, 0.0f, 13,
                    ),
                    color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064,
                )
            }

            17 -> {
                val icon = L0.c_2.X()
                // The icon is fixed at 18 units here, unlike kinds 9 and 14, which leave its size
                // unset.
                app.compose.IconWrapper.Icon(icon, null, modifier.size(18f.dp), 0L, composer, 432, 8)
                app.compose.TextWrapper.Text(
                    app.compose.StringResourceWrapper.stringResource(R.string.batch_set_from_file, composer),
                    modifier.padding(start = 6f.dp, top = 0.0f.dp, end = 0.0f.dp, bottom = 0.0f.dp), 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                )
            }

            18 -> t5.a_2.o(app.compose.StringResourceWrapper.stringResource(R.string.about_picker_title, composer), null, composer, 0, 2)

            19 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_remove_titles, composer), composer)

            20 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_hide_choose_action_done, composer), composer)

            21 -> {
                // Box filling the lazy item, holding a dimmed hint text.
                val itemModifier = androidx.compose.foundation.lazy.a_2.b(o1 as androidx.compose.foundation.lazy.LazyItemScope)
                // This follows the layout-node protocol. The node is started, created on first
                // insert or reused otherwise, its policy, locals, hash and modifier are set, and
                // it is ended by p(true) at the bottom.
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                val keyHash = composer.compositeKeyHashCode
                // The 64-bit key is folded to an Int by xoring its high half into its low half.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(itemModifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.compose.NodeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                app.compose.NodeUpdates.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The hash is written on first insert or whenever it differs from the stored
                // value. This avoids a redundant update on recomposition.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    app.compose.NodeUpdates.setCompositeKeyHash(hash, composer, hash, setHash)
                }
                app.compose.NodeUpdates.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                val s = app.compose.StringResourceWrapper.stringResource(R.string.batch_rename_always_open, composer)
                val style = (composer.consume(androidx.compose.material3.LocalTypography) as androidx.compose.material3.Typography).bodyMedium
                // The hint uses the theme color at 0.5 alpha.
                val color = androidx.compose.ui.graphics.Color.b(0.5f, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurface)
                app.compose.TextWrapper.Text(
                    s, modifier.padding(32f.dp), color, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, style, composer, 48, 0, 131064,
                )
                // This closes the node opened by f0 above. The text is emitted inside it, so the
                // two calls must stay paired.
                composer.endNode()
            }

            22 -> {
                val listState = F.H_2.a(0, 0, composer, 3)
                val listModifier = a.a_2.K(androidx.compose.ui.Modifier.fillMaxSize(), listState, 0.0f, composer, 6, 2)
                val horizontal = 24f
                val vertical = 16f
                // Start and end use the same 24 inset, and top and bottom use 16. Items are spaced
                // by the same 24.
                val contentPadding = androidx.compose.foundation.layout.PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(horizontal.dp)
                // The list content is remembered within this group. ListContent(19) is built only
                // when the slot is empty, so recomposition does not allocate a new lambda.
                composer.startReplaceGroup(1849434622)
                var content = composer.rememberedValue()
                if (content === androidx.compose.runtime.Composer.Empty) {
                    content = ListContent(19)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as kotlin.jvm.functions.Function1<*, *>
                // This ends the group opened by b0 before the list is emitted.
                composer.endReplaceGroup()
                a.a_2.k(
                    listModifier, listState, contentPadding, arrangement, null, null, false, null, listContent,
                    composer, 805331328, 488,
                )
            }

            23 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_set_keep_open_confirm_positive, composer), composer)

            24 -> PaddedContent.show(
                modifier.padding(o1 as androidx.compose.foundation.layout.PaddingValues), 0.0f, ContentSlots.body, composer, 384,
            )

            25 -> textLabel(app.compose.StringResourceWrapper.stringResource(R.string.batch_reset_styles, composer), composer)

            26 -> {
                val icon = Z.d_2.s()
                val colorsLocal = androidx.compose.material3.LocalColorScheme
                val tint = (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).primary
                // The header is a 48-unit tinted icon and a 12-unit spacer, then the title and
                // version lines.
                app.compose.IconWrapper.Icon(icon, null, androidx.compose.foundation.layout.d_2.q(modifier, 48f), tint, composer, 432, 0)
                app.compose.SpacerWrapper.Spacer(composer, modifier.height(12f.dp))
                val title = app.compose.StringResourceWrapper.stringResource(2131755989, composer)
                val typographyLocal = androidx.compose.material3.LocalTypography
                app.compose.TextWrapper.Text(
                    title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(typographyLocal) as androidx.compose.material3.Typography).headlineLarge, composer, 0, 0, 131070,
                )
                // The format string receives both arguments, even though they hold the same text.
                val version = app.compose.StringResourceWrapper.stringResource(2131755966, arrayOf<Any>("2026.09.02", "2026.09.02"), composer)
                val style = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodyMedium
                app.compose.TextWrapper.Text(
                    version, null, (composer.consume(colorsLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, style, composer, 0, 0, 131066,
                )
            }

            else -> {}
        }
        // Every kind returns the unit value. Kinds not listed, including 27, emit nothing.
        return unit
    }

    /**
     * This is plain text with all styling left at its default and no modifier.
     */
    private fun textLabel(text: String, composer: androidx.compose.runtime.Composer) {
        app.compose.TextWrapper.Text(
            text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
        )
    }

    companion object {
        /**
         * Kinds 0 through 17 are exposed as the String variants, and kinds 18 through 27 as the
         * Int variants, numbered from zero again.
         */
        @JvmField val InvokeStringAction_variant0: ButtonLambdas = ButtonLambdas(0)
        @JvmField val InvokeStringAction_variant1: ButtonLambdas = ButtonLambdas(1)
        @JvmField val InvokeStringAction_variant2: ButtonLambdas = ButtonLambdas(2)
        @JvmField val InvokeStringAction_variant3: ButtonLambdas = ButtonLambdas(3)
        @JvmField val InvokeStringAction_variant4: ButtonLambdas = ButtonLambdas(4)
        @JvmField val InvokeStringAction_variant5: ButtonLambdas = ButtonLambdas(5)
        @JvmField val InvokeStringAction_variant6: ButtonLambdas = ButtonLambdas(6)
        @JvmField val InvokeStringAction_variant7: ButtonLambdas = ButtonLambdas(7)
        @JvmField val InvokeStringAction_variant8: ButtonLambdas = ButtonLambdas(8)
        @JvmField val InvokeStringAction_variant9: ButtonLambdas = ButtonLambdas(9)
        @JvmField val InvokeStringAction_variant10: ButtonLambdas = ButtonLambdas(10)
        @JvmField val InvokeStringAction_variant11: ButtonLambdas = ButtonLambdas(11)
        @JvmField val InvokeStringAction_variant12: ButtonLambdas = ButtonLambdas(12)
        @JvmField val InvokeStringAction_variant13: ButtonLambdas = ButtonLambdas(13)
        @JvmField val InvokeStringAction_variant14: ButtonLambdas = ButtonLambdas(14)
        @JvmField val InvokeStringAction_variant15: ButtonLambdas = ButtonLambdas(15)
        @JvmField val InvokeStringAction_variant16: ButtonLambdas = ButtonLambdas(16)
        @JvmField val InvokeStringAction_variant17: ButtonLambdas = ButtonLambdas(17)
        @JvmField val InvokeIntAction_variant0: ButtonLambdas = ButtonLambdas(18)
        @JvmField val InvokeIntAction_variant1: ButtonLambdas = ButtonLambdas(19)
        @JvmField val InvokeIntAction_variant2: ButtonLambdas = ButtonLambdas(20)
        @JvmField val InvokeIntAction_variant3: ButtonLambdas = ButtonLambdas(21)
        @JvmField val InvokeIntAction_variant4: ButtonLambdas = ButtonLambdas(22)
        @JvmField val InvokeIntAction_variant5: ButtonLambdas = ButtonLambdas(23)
        @JvmField val InvokeIntAction_variant6: ButtonLambdas = ButtonLambdas(24)
        @JvmField val InvokeIntAction_variant7: ButtonLambdas = ButtonLambdas(25)
        @JvmField val InvokeIntAction_variant8: ButtonLambdas = ButtonLambdas(26)
        @JvmField val InvokeIntAction_variant9: ButtonLambdas = ButtonLambdas(27)
    }
}
