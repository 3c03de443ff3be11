/*
 * Holds three three-argument composable bodies chosen by variant, sharing two state holders,
 * bitmapState and viewModel. Variant 0 passes a modifier of the given size, a shape, a container
 * color, a border of width 2 and PreviewContentLambda content to c0.e5_2.a, with a click handler
 * built once from viewModel and a flag for whether bitmapState holds a value. Variant 1 shows an
 * action icon button only when bitmapState holds a non-empty list. Variant 2 fills the padded area
 * with a progress indicator while that list is empty and with a list of ItemListContent otherwise.
 * bitmapState is read as a nullable value in variant 0 and as a List in variants 1 and 2.
 */
package app.ui2

class PreviewScreenLambda(
    @JvmField val bitmapState: h0.a0,
    @JvmField val viewModel: h0.a0,
    @JvmField val variant: Int
) : r5.f_2 {

    /**
     * first is a size or padding value, second the composer and third a Number of flags; variant 1
     * never reads first.
     */
    override fun b(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val size = (first as r1.f_2).o
                val composer = second as h0.s_2
                val changed = (third as Number).toInt()
                // When (changed and 6) is 0, 4 or 2 is ORed in from composer.c(size); for example
                // changed = 1 with c true gives dirty = 5, and (5 and 0x13) is 1, not 18, so the
                // body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.c(size)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    val shape = Y4.b_2.e
                    val localColorScheme = c0.k0_2.a
                    val containerColor = (composer.j(localColorScheme) as c0.j0_2).H
                    val border = Z.c_2.a(2f, (composer.j(localColorScheme) as c0.j0_2).a)
                    val modifier = androidx.compose.foundation.layout.d_2.m(t0.o_2.a, size)
                    val bitmapState = this.bitmapState
                    val hasBitmap = bitmapState.value != null
                    composer.b0(5004770)
                    var onClick = composer.P()
                    // onClick is created only when P returns h0.m_2.a, with no change check on
                    // viewModel, so later compositions reuse the stored handler.
                    if (onClick == h0.m_2.a) {
                        onClick = F.l_2(viewModel, 23)
                        composer.m0(onClick)
                    }
                    val clickAction = onClick as r5.a_2
                    composer.p(false)
                    c0.e5_2.a(
                        androidx.compose.foundation.a_2.d(modifier, hasBitmap, null, null, clickAction, 14),
                        shape, containerColor, 0L, 0.0f, 0.0f, border,
                        p0.i_2.d(316695796, PreviewContentLambda(bitmapState, 1), composer),
                        composer, 12582960, 56
                    )
                }
                return e5.s_2.a
            }
            1 -> {
                val composer = second as h0.s_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else if (!(this.bitmapState.value as List<*>).isEmpty()) {
                    composer.b0(5004770)
                    var onClick = composer.P()
                    if (onClick == h0.m_2.a) {
                        onClick = TopBarActionLambda(viewModel, 4)
                        composer.m0(onClick)
                    }
                    val clickAction = onClick as r5.a_2
                    composer.p(false)
                    c0.l0_2.j(clickAction, null, false, null, null, TopBarIcons.actionIcon, composer, 1572870, 62)
                }
                return e5.s_2.a
            }
            else -> {
                val innerPadding = first as D.k0_2
                val composer = second as h0.s_2
                val changed = (third as Number).toInt()
                // Same flag merge as variant 0, but using f(innerPadding).
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    val items = this.bitmapState
                    val empty = (items.value as List<*>).isEmpty()
                    val modifier = t0.o_2.a
                    // An empty list shows SliderMath.PickerProgressIndicator inside the padding;
                    // each arm opens with its own b0 constant and closes with p(false).
                    if (empty) {
                        composer.b0(2044404121)
                        SliderMath.PickerProgressIndicator(
                            androidx.compose.foundation.layout.a_2.m(modifier, innerPadding), composer, 0
                        )
                        composer.p(false)
                    } else {
                        composer.b0(2044527377)
                        val listState = F.H_2.a(0, 0, composer, 3)
                        val listModifier = a.a_2.K(
                            androidx.compose.foundation.layout.a_2.m(modifier, innerPadding),
                            listState, 0.0f, composer, 0, 2
                        )
                        // Padding is 16 horizontally and 8 vertically, and the same 8 is the item
                        // spacing passed to D.h_2.g.
                        val horizontal = 16f
                        val vertical = 8f
                        val contentPadding = D.l0_2(horizontal, vertical, horizontal, vertical)
                        val arrangement = D.h_2.g(vertical)
                        composer.b0(-1633490746)
                        var content = composer.P()
                        // ItemListContent is remembered once and holds the bitmapState holder
                        // itself rather than its current list.
                        if (content == h0.m_2.a) {
                            content = ItemListContent(items, viewModel, 1)
                            composer.m0(content)
                        }
                        val listContent = content as r5.c_2
                        composer.p(false)
                        a.a_2.k(
                            listModifier, listState, contentPadding, arrangement, null, null, false, null,
                            listContent, composer, 805331328, 488
                        )
                        composer.p(false)
                    }
                }
                return e5.s_2.a
            }
        }
    }
}
