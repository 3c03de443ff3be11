package app.ui2

import app.effect2.EffectMode

/**
 * Variant 0 draws the mode selector row, 1 and 2 draw the first and second option toggles with
 * their animated sections.
 */
class ModeSelectorLambda(
    @JvmField val viewState: PackSelection,
    @JvmField val selectionState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val variant: Int
) : kotlin.jvm.functions.Function2 {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 3) != 2 || !composer.skipping) {
                    // Row layout node emitted by hand: measure policy, locals, modifier and key hash.
                    val modifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.Modifier.Companion, 1.0f)
                    val measurePolicy = D.p0_2.a(D.h_2.f, t0.c_2.x, composer, 6)
                    val keyHash: Long = composer.compoundKeyHash
                    // Folds the 64-bit key hash into an Int by XORing its high and low halves.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = t0.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created when inserting, otherwise the existing one is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    h0.b_2.G(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    h0.b_2.G(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the stored
                    // one.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        j3.q0_2.y(compositeKey, composer, compositeKey, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(232533680)
                    val iterator = EffectMode.entries.iterator()
                    var selected = true
                    var selection = viewState
                    while (true) {
                        val hasNext = iterator.hasNext()
                        // Selected is reset before each mode, so after the loop ends it is true.
                        selected = true
                        selection = this.viewState
                        if (!hasNext) {
                            break
                        }
                        val mode = iterator.next()
                        if (selection.getMode() != mode) {
                            selected = false
                        }
                        composer.startReplaceGroup(-1633490746)
                        // The click lambda is rebuilt when the selection object or the mode
                        // ordinal changes.
                        val changed = composer.changed(selection) or composer.changed(mode.ordinal)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == androidx.compose.runtime.Composer.Empty) {
                            onClick = G.m_2(17, selection, mode)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as kotlin.jvm.functions.Function0
                        composer.endReplaceGroup()
                        SliderMath.ModeOption(mode, selected, clickAction, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // Because selected is true after the loop, the section is visible whenever the
                    // mode is not NONE.
                    androidx.compose.animation.b_2.f(
                        if (selection.getMode() == EffectMode.NONE) false else selected, null, null, null, null,
                        p0.i_2.d(1825604719, PackSelectionSectionContent(selection, selectionState, 0), composer),
                        composer, 1572864
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = Z.g_2.K(2131755684, composer)
                    val selection = this.viewState
                    val enabled = selection.isFirstOptionEnabled()
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(selection)
                    var onCheckedChange = composer.rememberedValue()
                    // The toggle callback is rebuilt only when the selection instance changes.
                    if (changed || onCheckedChange == androidx.compose.runtime.Composer.Empty) {
                        onCheckedChange = PackSelectionToggle(selection, 7)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val toggleAction = onCheckedChange as kotlin.jvm.functions.Function1
                    composer.endReplaceGroup()
                    L0.c_2.h(label, enabled, toggleAction, composer, 0)
                    // The section below the toggle follows the first option's enabled flag.
                    androidx.compose.animation.b_2.f(
                        selection.isFirstOptionEnabled(), null, null, null, null,
                        p0.i_2.d(-186130329, PackSelectionSectionContent(selection, selectionState, 1), composer),
                        composer, 1572864
                    )
                }
                return kotlin.Unit
            }
            else -> {
                val composer = first as androidx.compose.runtime.Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = Z.g_2.K(2131755279, composer)
                    val selection = this.viewState
                    val enabled = selection.isSecondOptionEnabled()
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(selection)
                    var onCheckedChange = composer.rememberedValue()
                    if (changed || onCheckedChange == androidx.compose.runtime.Composer.Empty) {
                        onCheckedChange = PackSelectionToggle(selection, 9)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val toggleAction = onCheckedChange as kotlin.jvm.functions.Function1
                    composer.endReplaceGroup()
                    L0.c_2.h(label, enabled, toggleAction, composer, 0)
                    // The section below the toggle follows the second option's enabled flag.
                    androidx.compose.animation.b_2.f(
                        selection.isSecondOptionEnabled(), null, null, null, null,
                        p0.i_2.d(515804264, PackSelectionSectionContent(selection, selectionState, 2), composer),
                        composer, 1572864
                    )
                }
                return kotlin.Unit
            }
        }
    }
}
