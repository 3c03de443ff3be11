package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import app.controls.SettingControls
import app.util.ComposeRanges

/** Settings section body; the kind selects the content. */
class SettingsSectionContent(
    private val settings: EditorStateHolder,
    private val kind: Int,
) : r5.f_2 {

    /**
     * The kind chosen at construction fixes which branch runs; every branch returns the same unit
     * value, and any kind not 0 to 3 takes the segment-button branch.
     */
    override fun b(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = o1 as t0.r_2
                val composer = o2 as h0.s_2
                var flags = (o3 as Number).toInt()
                // When the low two flag bits are clear the caller gave no stability info for the
                // modifier, so 4 (changed) or 2 (same) is set here from the composer's comparison.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(modifier)) 4 else 2)
                }
                // With bits 0x13 masked, 18 means the parameter is unchanged and no forced
                // recompose is pending, so an existing group is skipped if the composer allows it.
                if ((flags and 0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    val title = Z.g_2.K(2131755721, composer)
                    val settings = this.settings
                    val value = settings.sharpenAmount.g()
                    composer.b0(5004770)
                    // The remembered action is rebuilt only when the settings holder changes or
                    // nothing was stored yet, so the slider keeps one callback instance across
                    // recompositions.
                    val changed = composer.f(settings)
                    var action = composer.P()
                    if (changed || action == h0.m_2.a) {
                        action = SettingChangeAction(settings, 0)
                        composer.m0(action)
                    }
                    // Shifting the flags left 12 and masking 0xe000 moves the modifier's changed
                    // bits into the slot the slider expects for its modifier parameter.
                    SettingSliders.modifierSlider(
                        title, value, action as r5.c_2, ComposeRanges.rememberRange(composer, false, -0.5F, 0.5F),
                        modifier, true, true, composer, flags shl 12 and 0xe000 or 0x1b0000, 0,
                    )
                }
                return e5.s_2.a
            }
            1 -> {
                val composer = o2 as h0.s_2
                val flags = (o3 as Number).toInt()
                // Branches without a modifier parameter test 0x11 against 16, the same skip rule
                // without the modifier bits.
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    val title = Z.g_2.K(2131755720, composer)
                    val settings = this.settings
                    val value = settings.grainAmount.g()
                    composer.b0(5004770)
                    val changed = composer.f(settings)
                    var action = composer.P()
                    if (changed || action == h0.m_2.a) {
                        action = SettingChangeAction(settings, 1)
                        composer.m0(action)
                    }
                    SettingControls.slider(
                        title, value, action as r5.c_2, ComposeRanges.rememberRange(composer, false, -0.5F, 0.5F),
                        true, null, null, composer, 196608, 464,
                    )
                }
                return e5.s_2.a
            }
            2 -> {
                val composer = o2 as h0.s_2
                val flags = (o3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    val title = Z.g_2.K(2131755365, composer)
                    val settings = this.settings
                    val value = settings.stickers.g()
                    composer.b0(5004770)
                    val changed = composer.f(settings)
                    var action = composer.P()
                    if (changed || action == h0.m_2.a) {
                        action = SettingChangeAction(settings, 10)
                        composer.m0(action)
                    }
                    SettingControls.slider(
                        title, value, action as r5.c_2, ComposeRanges.rememberRange(composer, false, 0.5F, 1.5F),
                        true, SliderStyles.style(null, null, null, 15), null, composer, 196608, 336,
                    )
                }
                return e5.s_2.a
            }
            3 -> {
                val composer = o2 as h0.s_2
                val flags = (o3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    val exposureLabel = Z.g_2.K(2131755220, composer)
                    val settings = this.settings
                    // Exposure is stored in 0.5 to 5.0 and shown inverted on 0 to 1: for example
                    // 0.5 gives 1.0, 5.0 gives 0.0 and 2.75 gives 0.5; values outside are clamped.
                    val exposureValue = Z.a_2.l(1.0F - (settings.exposure.g() - 0.5F) / 4.5F, 0.0F, 1.0F)
                    composer.b0(5004770)
                    val exposureChanged = composer.f(settings)
                    var exposureAction = composer.P()
                    val empty = h0.m_2.a
                    if (exposureChanged || exposureAction == empty) {
                        exposureAction = SettingChangeAction(settings, 13)
                        composer.m0(exposureAction)
                    }
                    SettingControls.slider(
                        exposureLabel, exposureValue, exposureAction as r5.c_2,
                        ComposeRanges.rememberRange(composer, false, 0.0F, 1.0F), false,
                        SliderStyles.style(null, null, null, 15), null, composer, 0, 368,
                    )
                    val blurLabel = Z.g_2.K(2131755222, composer)
                    val blurValue = settings.blur.g()
                    composer.b0(5004770)
                    val blurChanged = composer.f(settings)
                    var blurAction = composer.P()
                    if (blurChanged || blurAction == empty) {
                        blurAction = SettingChangeAction(settings, 14)
                        composer.m0(blurAction)
                    }
                    SettingControls.slider(
                        blurLabel, blurValue, blurAction as r5.c_2,
                        ComposeRanges.rememberRange(composer, false, 0.5F, 4.0F), false,
                        SliderStyle(0.1F, 5, StaticLambda(3)), null, composer, 0, 368,
                    )
                    // Row with the flip label and its switch
                    val rowModifier = androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0F)
                    val verticalAlignment = t0.c_2.y
                    val rowPolicy = D.p0_2.a(D.h_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.T
                    // Folding the 64-bit key hash to 32 bits: high and low halves are XORed before
                    // truncation, so both halves affect the key.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, rowModifier)
                    val factory = T0.j_2.b
                    composer.f0()
                    // While inserting, the node is created from the factory; otherwise the
                    // existing node is reused.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, rowPolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKey = T0.j_2.g
                    // The composite key is rewritten only on insert or when the stored key
                    // differs, avoiding redundant writes.
                    if (composer.S || composer.P() != compositeKey) {
                        j3.q0_2.y(compositeKey, composer, compositeKey, setKey)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    val flipLabel = Z.g_2.K(2131755219, composer)
                    val textStyle = (composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).j
                    val textColor = (composer.j(c0.k0_2.a) as c0.j0_2).q
                    // The constant weight 1.0 always passes this check; it keeps the same guard
                    // that any weight must be above zero.
                    if (!(1.0F > 0.0)) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    c0.v5_2.b(
                        flipLabel, LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 0, 0, 131064,
                    )
                    val flipped = settings.isFlipped()
                    composer.b0(5004770)
                    val flipChanged = composer.f(settings)
                    var flipAction = composer.P()
                    if (flipChanged || flipAction == empty) {
                        flipAction = SettingChangeAction(settings, 15)
                        composer.m0(flipAction)
                    }
                    val onFlipChange = flipAction as r5.c_2
                    // Closes the remembered-value group opened before the flip action, ahead of
                    // the switch.
                    composer.p(false)
                    androidx.compose.material3.c_2.a(flipped, onFlipChange, null, false, null, composer, 0, 124)
                    // Ends the row node started above, so the label and switch stay its only
                    // children.
                    composer.p(true)
                }
                return e5.s_2.a
            }
            else -> {
                val row = o1 as D.s0_2
                val composer = o2 as h0.s_2
                val flags = (o3 as Number).toInt()
                // Same changed-bit rule as kind 0, applied to the row scope received in the first
                // argument.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.f(row)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    val unlockLabel = Z.g_2.K(2131755825, composer)
                    val settings = this.settings
                    // Both buttons read the lock state, so exactly one of the two segments shows
                    // as selected.
                    val unlocked = !settings.isLocked()
                    val baseModifier = t0.o_2.a
                    // Each segment takes equal filled weight in the row.
                    val modifier = row.a(baseModifier, true)
                    composer.b0(5004770)
                    val changed = composer.f(settings)
                    var click = composer.P()
                    val empty = h0.m_2.a
                    if (changed || click == empty) {
                        click = EditorClickAction(settings, 3)
                        composer.m0(click)
                    }
                    val onClick = click as r5.a_2
                    composer.p(false)
                    SettingControls.segmentButton(unlockLabel, unlocked, modifier, false, null, null, onClick, composer, 0, 56)
                    val lockLabel = Z.g_2.K(2131755820, composer)
                    val isLocked = settings.isLocked()
                    val modifier2 = row.a(baseModifier, true)
                    composer.b0(5004770)
                    val changed2 = composer.f(settings)
                    var click2 = composer.P()
                    if (changed2 || click2 == empty) {
                        click2 = EditorClickAction(settings, 4)
                        composer.m0(click2)
                    }
                    val onClick2 = click2 as r5.a_2
                    composer.p(false)
                    SettingControls.segmentButton(lockLabel, isLocked, modifier2, false, null, null, onClick2, composer, 0, 56)
                }
                return e5.s_2.a
            }
        }
    }
}
