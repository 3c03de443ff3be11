/*
 * Draws one of many small composable bodies, chosen by the integer kind fixed at construction. b
 * receives three arguments: o2 is the composer, o3 carries change bits, and o1 is read only by
 * kinds 21 and 24. It first decides whether the call may be skipped and, if not, takes one branch
 * of the kind switch. Most branches resolve a string resource and hand it to textLabel. Others
 * build icon-and-text rows, a lazy list, a box with hint text or a header with a formatted version
 * line. The companion exposes one shared instance per kind, and b returns the same unit value in
 * every case.
 */
package app.ui2

import app.lists.ListContent

// Composable content lambdas (button labels, list items, screen bodies), selected by kind.
class ButtonLambdas(@JvmField val kind: Int) : r5.f_2<Any?, Any?, Any?, Any?> {

    /**
     * o2 and o3 are cast unchecked, so passing anything other than the composer type or a Number
     * fails with a ClassCastException before any branch runs.
     */
    override fun b(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = t0.o_2.a
        val unit = e5.s_2.a
        val composer = o2 as h0.s_2
        val changed = (o3 as Number).toInt()
        // Item and padding content also track whether their scope argument changed.
        val skip = when (kind) {
            // When the low scope bits of changed are 0, composer.f(o1) decides whether 4 or 2 is
            // ORed in before masking. For changed = 0 with f false, the value becomes 2, and 2 and
            // 0x13 is 2, so there is no skip. For changed = 18, 18 and 6 is 2, so changed is kept,
            // and 18 and 0x13 is 18, so skip is true. For other kinds, changed = 16 gives skip,
            // but 17 does not, because 17 and 0x11 is 17.
            21, 24 -> ((if ((changed and 6) == 0) changed or (if (composer.f(o1)) 4 else 2) else changed) and 0x13) == 18
            else -> (changed and 0x11) == 16
        }
        // The branch is bypassed only when skip holds and composer.E() also returns true; in that
        // case composer.V() is called instead of emitting content.
        if (skip && composer.E()) composer.V()
        else when (kind) {
            0 -> textLabel(Z.g_2.K(R.string.about_picker_close, composer), composer)

            1 -> textLabel(Z.g_2.K(R.string.batch_select_all, composer), composer)

            2 -> textLabel(Z.g_2.K(R.string.batch_select_none, composer), composer)

            3 -> textLabel(Z.g_2.K(R.string.batch_cancel, composer), composer)

            // Kind 4 shows the same batch_select_none text as kind 2.
            4 -> textLabel(Z.g_2.K(R.string.batch_select_none, composer), composer)

            5 -> textLabel(Z.g_2.K(R.string.batch_hide_choose_action_done, composer), composer)

            6 -> textLabel(Z.g_2.K(R.string.batch_hide_confirm_positive, composer), composer)

            7 -> textLabel(Z.g_2.K(R.string.batch_hide_confirm_negative, composer), composer)

            8 -> textLabel(Z.g_2.K(R.string.batch_set_icon_fail_got_it, composer), composer)

            9 -> {
                app.ui3.A1_2.b(a.a_2.N(), null, null, 0L, composer, 48, 12)
                c0.v5_2.b(
                    Z.g_2.K(R.string.picker_pick, composer),
                    androidx.compose.foundation.layout.a_2.r(modifier, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                )
            }

            10 -> textLabel(Z.g_2.K(R.string.batch_reset_title_confirm_positive, composer), composer)

            11 -> textLabel(Z.g_2.K(R.string.batch_set_keep_open_confirm_negative, composer), composer)

            12 -> textLabel(Z.g_2.K(R.string.batch_clear_titles, composer), composer)

            // Kinds 5, 13 and 20 all show batch_hide_choose_action_done.
            13 -> textLabel(Z.g_2.K(R.string.batch_hide_choose_action_done, composer), composer)

            14 -> {
                app.ui3.A1_2.b(L0.c_2.X(), null, null, 0L, composer, 48, 12)
                c0.v5_2.b(
                    Z.g_2.K(R.string.batch_show_confirm_negative, composer),
                    androidx.compose.foundation.layout.a_2.r(modifier, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                )
            }

            15 -> textLabel(Z.g_2.K(R.string.batch_reset_styles, composer), composer)

            // Unlike textLabel, this branch passes style x and color q, both looked up through
            // composer.j, together with a modifier built from d_2.e with 1.0f and then a_2.r with
            // 4f. The last mask therefore changes from 262140 to 131064.
            16 -> {
                val s = Z.g_2.K(R.string.about_first_time_title, composer)
                val style = (composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).x
                val color = (composer.j(c0.k0_2.a) as c0.j0_2).q
                c0.v5_2.b(
                    s,
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13,
                    ),
                    color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064,
                )
            }

            17 -> {
                val icon = L0.c_2.X()
                // The icon call here also gets a modifier built with d_2.m and 18f, so its flag
                // argument is 432 instead of the 48 used by kinds 9 and 14.
                app.ui3.A1_2.b(icon, null, androidx.compose.foundation.layout.d_2.m(modifier, 18f), 0L, composer, 432, 8)
                c0.v5_2.b(
                    Z.g_2.K(R.string.batch_set_from_file, composer),
                    androidx.compose.foundation.layout.a_2.r(modifier, 6f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140,
                )
            }

            // Kind 18 is the only label that goes through t5.a_2.o rather than textLabel or
            // c0.v5_2.b.
            18 -> t5.a_2.o(Z.g_2.K(R.string.about_picker_title, composer), null, composer, 0, 2)

            19 -> textLabel(Z.g_2.K(R.string.batch_remove_titles, composer), composer)

            20 -> textLabel(Z.g_2.K(R.string.batch_hide_choose_action_done, composer), composer)

            21 -> {
                // Box filling the lazy item, holding a dimmed hint text.
                val itemModifier = androidx.compose.foundation.lazy.a_2.b(o1 as F.c_2)
                val measurePolicy = D.n_2.d(t0.c_2.s, false)
                // hash folds composer.T into an Int by XORing its high half into its low half. If
                // T is a Long equal to 0x1_00000002, then ushr 32 gives 1, the XOR gives
                // 0x1_00000003, and toInt keeps 3.
                val keyHash = composer.T
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.l()
                val materialized = t0.a_2.c(composer, itemModifier)
                val factory = T0.j_2.b
                // These steps must stay in order: f0, then k or p0 depending on composer.S, then
                // the three G calls and the hash step. After that come the text child and finally
                // p(true) after the text. Moving the text outside this span places it elsewhere in
                // the emitted structure.
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                h0.b_2.G(composer, locals, T0.j_2.e)
                val setHash = T0.j_2.g
                // The hash is written only on the first pass, when S is true, or when the value
                // returned by P() differs from hash. In all other cases the stored value is left
                // as is.
                if (composer.S || composer.P() != hash) {
                    j3.q0_2.y(hash, composer, hash, setHash)
                }
                h0.b_2.G(composer, materialized, T0.j_2.d)
                val s = Z.g_2.K(R.string.batch_rename_always_open, composer)
                val style = (composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).k
                val color = A0.x_2.b(0.5f, (composer.j(c0.k0_2.a) as c0.j0_2).q)
                c0.v5_2.b(
                    s, androidx.compose.foundation.layout.a_2.n(modifier, 32f), color, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, style, composer, 48, 0, 131064,
                )
                // The true argument here differs from the false passed to p after the b0 group in
                // kind 22.
                composer.p(true)
            }

            22 -> {
                // The content padding is built as 24 horizontal and 16 vertical, passed in the
                // order 24, 16, 24, 16. The arrangement spacing reuses the same 24.
                val listState = F.H_2.a(0, 0, composer, 3)
                val listModifier = a.a_2.K(androidx.compose.foundation.layout.d_2.c, listState, 0.0f, composer, 6, 2)
                val horizontal = 24f
                val vertical = 16f
                val contentPadding = D.l0_2(horizontal, vertical, horizontal, vertical)
                val arrangement = D.h_2.g(horizontal)
                composer.b0(1849434622)
                var content = composer.P()
                // P() is compared by identity to the h0.m_2.a sentinel. Only on a match is a new
                // ListContent(19) created and handed to m0; otherwise the object returned by P()
                // is used as the list content.
                if (content === h0.m_2.a) {
                    content = ListContent(19)
                    composer.m0(content)
                }
                val listContent = content as r5.c_2<*, *>
                composer.p(false)
                // The list call receives the modifier and state from the two calls above, plus the
                // remembered content. Its flags are 805331328 and 488.
                a.a_2.k(
                    listModifier, listState, contentPadding, arrangement, null, null, false, null, listContent,
                    composer, 805331328, 488,
                )
            }

            23 -> textLabel(Z.g_2.K(R.string.batch_set_keep_open_confirm_positive, composer), composer)

            // o1 is cast to D.k0_2 and merged into the modifier with a_2.m. The body slot comes
            // from ContentSlots.body with flag 384.
            24 -> PaddedContent.show(
                androidx.compose.foundation.layout.a_2.m(modifier, o1 as D.k0_2), 0.0f, ContentSlots.body, composer, 384,
            )

            // Kind 25 shows the same batch_reset_styles text as kind 15.
            25 -> textLabel(Z.g_2.K(R.string.batch_reset_styles, composer), composer)

            26 -> {
                // Both the icon tint and the version color come from the colors local, using its a
                // and s fields. The heading uses typography d and the version line uses k.
                val icon = Z.d_2.s()
                val colorsLocal = c0.k0_2.a
                val tint = (composer.j(colorsLocal) as c0.j0_2).a
                app.ui3.A1_2.b(icon, null, androidx.compose.foundation.layout.d_2.q(modifier, 48f), tint, composer, 432, 0)
                D.c_2.d(composer, androidx.compose.foundation.layout.d_2.g(modifier, 12f))
                // The two resource lookups in this branch use raw integer ids instead of R.string
                // names.
                val title = Z.g_2.K(2131755989, composer)
                val typographyLocal = app.ui3.W5_2.a
                c0.v5_2.b(
                    title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typographyLocal) as app.ui3.V5_2).d, composer, 0, 0, 131070,
                )
                // Z.g_2.L formats its resource with the two-element argument array, while Z.g_2.K
                // takes only an id.
                val version = Z.g_2.L(2131755966, arrayOf<Any>("2026.09.02", "2026.09.02"), composer)
                val style = (composer.j(typographyLocal) as app.ui3.V5_2).k
                c0.v5_2.b(
                    version, null, (composer.j(colorsLocal) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, style, composer, 0, 0, 131066,
                )
            }

            else -> {}
        }
        // Every branch returns this same value, including the empty else branch that any unlisted
        // kind reaches.
        return unit
    }

    /**
     * All plain-text kinds route through here, so only text and composer vary. Styling is left to
     * the null and zero arguments together with the fixed mask 262142.
     */
    private fun textLabel(text: String, composer: h0.s_2) {
        c0.v5_2.b(
            text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
        )
    }

    /**
     * Each field is built once, so callers share one instance per kind rather than allocating a
     * new one.
     */
    companion object {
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
        /**
         * Numbering restarts for the IntAction names: InvokeIntAction_variantN has kind N plus 18,
         * so variant9 is kind 27.
         */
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
