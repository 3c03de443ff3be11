/*
 * Three composable bodies share one two-argument function object, picked by variant, and all read
 * the mode and option flags of a PackSelection. Variant 0 emits a layout node directly, adds one
 * SliderMath.ModeOption per EffectMode entry with a remembered click handler, then passes a
 * PackSelectionSectionContent section to androidx.compose.animation.b_2.f. Variants 1 and 2 each
 * show a labelled toggle through L0.c_2.h, bound to the first or second option flag with a
 * remembered PackSelectionToggle, followed by a section driven by the same flag. Each branch calls
 * V instead when its skip test passes.
 */
package app.ui2

import app.effect2.EffectMode

class ModeSelectorLambda(
    @JvmField val viewState: PackSelection,
    @JvmField val selectionState: h0.a0,
    @JvmField val variant: Int
) : r5.e_2 {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = first as h0.s_2
                // The body is skipped only when (second and 3) equals 2 and E returns true; for
                // example second = 6 gives 2, so E decides, while second = 1 always proceeds.
                if (((second as Number).toInt() and 3) != 2 || !composer.E()) {
                    // Row layout node emitted by hand: measure policy, locals, modifier and key hash.
                    val modifier = androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0f)
                    val measurePolicy = D.p0_2.a(D.h_2.f, t0.c_2.x, composer, 6)
                    val keyHash: Long = composer.T
                    // Folds the 64-bit composer.T into an Int by XOR of its high and low halves;
                    // for example 0x1_00000002 becomes 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val nodeFactory = T0.j_2.b
                    composer.f0()
                    // S chooses between passing nodeFactory to k and calling p0.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    // The key hash is written through j3.q0_2.y when S is true or when P differs
                    // from compositeKey.
                    if (composer.S || composer.P() != compositeKey) {
                        j3.q0_2.y(compositeKey, composer, compositeKey, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    composer.b0(232533680)
                    val iterator = EffectMode.entries.iterator()
                    var selected = true
                    var selection = viewState
                    // selected and selection are reset at the top of every pass, so after the loop
                    // selected is true and selection is viewState; within a pass selected is false
                    // only for modes other than getMode().
                    while (true) {
                        val hasNext = iterator.hasNext()
                        selected = true
                        selection = this.viewState
                        if (!hasNext) {
                            break
                        }
                        val mode = iterator.next()
                        if (selection.getMode() != mode) {
                            selected = false
                        }
                        composer.b0(-1633490746)
                        // The handler is rebuilt when f(selection) or d(mode.ordinal) returns
                        // true, or when P returns h0.m_2.a; otherwise the stored one is reused.
                        val changed = composer.f(selection) or composer.d(mode.ordinal)
                        var onClick = composer.P()
                        if (changed || onClick == h0.m_2.a) {
                            onClick = G.m_2(17, selection, mode)
                            composer.m0(onClick)
                        }
                        val clickAction = onClick as r5.a_2
                        composer.p(false)
                        SliderMath.ModeOption(mode, selected, clickAction, composer, 0)
                    }
                    // p(false) pairs with b0(232533680), and p(true) follows the f0 call made for
                    // the node.
                    composer.p(false)
                    composer.p(true)
                    // Because selected is true after the loop, this flag reduces to getMode() !=
                    // EffectMode.NONE.
                    androidx.compose.animation.b_2.f(
                        if (selection.getMode() == EffectMode.NONE) false else selected, null, null, null, null,
                        p0.i_2.d(1825604719, PackSelectionSectionContent(selection, selectionState, 0), composer),
                        composer, 1572864
                    )
                } else {
                    composer.V()
                }
                return e5.s_2.a
            }
            1 -> {
                val composer = first as h0.s_2
                if (((second as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    val label = Z.g_2.K(2131755684, composer)
                    val selection = this.viewState
                    val enabled = selection.isFirstOptionEnabled()
                    composer.b0(5004770)
                    val changed = composer.f(selection)
                    var onCheckedChange = composer.P()
                    // The toggle lambda is rebuilt only when f(selection) returns true or P
                    // returns h0.m_2.a; this branch passes 7 to PackSelectionToggle, where the
                    // second-option branch passes 9.
                    if (changed || onCheckedChange == h0.m_2.a) {
                        onCheckedChange = PackSelectionToggle(selection, 7)
                        composer.m0(onCheckedChange)
                    }
                    val toggleAction = onCheckedChange as r5.c_2
                    composer.p(false)
                    L0.c_2.h(label, enabled, toggleAction, composer, 0)
                    // isFirstOptionEnabled() is read again here rather than reusing enabled.
                    androidx.compose.animation.b_2.f(
                        selection.isFirstOptionEnabled(), null, null, null, null,
                        p0.i_2.d(-186130329, PackSelectionSectionContent(selection, selectionState, 1), composer),
                        composer, 1572864
                    )
                }
                return e5.s_2.a
            }
            else -> {
                val composer = first as h0.s_2
                if (((second as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // Mirrors variant 1 for the second option flag, with its own label resource,
                    // PackSelectionToggle argument 9 and section variant 2.
                    val label = Z.g_2.K(2131755279, composer)
                    val selection = this.viewState
                    val enabled = selection.isSecondOptionEnabled()
                    composer.b0(5004770)
                    val changed = composer.f(selection)
                    var onCheckedChange = composer.P()
                    if (changed || onCheckedChange == h0.m_2.a) {
                        onCheckedChange = PackSelectionToggle(selection, 9)
                        composer.m0(onCheckedChange)
                    }
                    val toggleAction = onCheckedChange as r5.c_2
                    composer.p(false)
                    L0.c_2.h(label, enabled, toggleAction, composer, 0)
                    androidx.compose.animation.b_2.f(
                        selection.isSecondOptionEnabled(), null, null, null, null,
                        p0.i_2.d(515804264, PackSelectionSectionContent(selection, selectionState, 2), composer),
                        composer, 1572864
                    )
                }
                return e5.s_2.a
            }
        }
    }
}
