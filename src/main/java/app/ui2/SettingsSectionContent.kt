/*
 * Renders one settings section picked by kind. Kind 0 is a straightenAngle slider that takes the
 * caller's modifier, kind 1 a rotationAngle slider and kind 2 an exposure slider. Kind 3 is a
 * slider over a mapped sharpenAmount, a clarityAmount slider and a row with a label and switch.
 * Any other kind is two segment buttons placed in the caller's row. Each branch casts its three
 * arguments and may skip its whole body when the change flags show stable input and the composer
 * is skipping; otherwise it reads live values from settings. Every callback is kept in the
 * composer's remembered slots and rebuilt only when settings changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compose.NodeUpdates
import app.compose.RowMeasurePolicyWrapper
import app.compose.StringResourceWrapper
import app.compose.SwitchWrapper
import app.compose.TextWrapper
import app.controls.SettingControls
import app.util.ComposeRanges

/** Settings section body; the kind selects the content. */
class SettingsSectionContent(
    private val settings: EditorStateHolder,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts throw ClassCastException if o2 is not a Composer or o3 is not a Number. Only kind
     * 0 reads o1, as a Modifier, and the last branch reads it as a RowScope.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = o1 as Modifier
                val composer = o2 as Composer
                var flags = (o3 as Number).toInt()
                // When the bits in mask 0x6 are clear, the modifier's change state is unknown, so
                // the composer is asked and 4 (changed) or 2 (same) is ORed in.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(modifier)) 4 else 2)
                }
                // Skips only when the flags read exactly 18 under mask 0x13, meaning bit 16 is set
                // and the modifier is known unchanged. For example, flags 16 with an unchanged
                // modifier become 18, and if the composer is skipping, the whole slider is left as
                // is.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = StringResourceWrapper.stringResource(2131755721, composer)
                    val settings = this.settings
                    val value = settings.straightenAngle.floatValue
                    // The slider callback is cached in a replace group: it is rebuilt when
                    // settings differs from the last composition or nothing is stored yet;
                    // otherwise the same SliderCallback instance is reused.
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(settings)
                    var action = composer.rememberedValue()
                    if (changed || action == Composer.Empty) {
                        action = SliderCallback(settings, 0)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    // The flag argument shifts the modifier's change bits from mask 0xe up by 12
                    // into 0xe000 and adds the fixed bits 0x1b0000; the slider range is -0.5 to
                    // 0.5.
                    SettingSliders.modifierSlider(
                        title, value, action as (Float) -> Unit, ComposeRanges.rememberRange(composer, false, -0.5F, 0.5F),
                        modifier, true, true, composer, flags shl 12 and 0xe000 or 0x1b0000, 0,
                    )
                }
                return Unit
            }
            1 -> {
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                // Kinds 1 to 3 ignore o1, so only mask 0x11 is tested: flags reading 16 let a
                // skipping composer jump to the group end.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = StringResourceWrapper.stringResource(2131755720, composer)
                    val settings = this.settings
                    val value = settings.rotationAngle.floatValue
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(settings)
                    var action = composer.rememberedValue()
                    if (changed || action == Composer.Empty) {
                        // Same remembered-callback pattern as kind 0, with index 1 and the same
                        // -0.5 to 0.5 range but no caller modifier.
                        action = SliderCallback(settings, 1)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    SettingControls.slider(
                        title, value, action as (Float) -> Unit, ComposeRanges.rememberRange(composer, false, -0.5F, 0.5F),
                        true, null, null, composer, 196608, 464,
                    )
                }
                return Unit
            }
            2 -> {
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = StringResourceWrapper.stringResource(2131755365, composer)
                    val settings = this.settings
                    // exposure is shown on a 0.5 to 1.5 range, with SliderCallback index 10 and a
                    // style from SliderStyles.style with last argument 15.
                    val value = settings.exposure.floatValue
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(settings)
                    var action = composer.rememberedValue()
                    if (changed || action == Composer.Empty) {
                        action = SliderCallback(settings, 10)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    SettingControls.slider(
                        title, value, action as (Float) -> Unit, ComposeRanges.rememberRange(composer, false, 0.5F, 1.5F),
                        true, SliderStyles.style(null, null, null, 15), null, composer, 196608, 336,
                    )
                }
                return Unit
            }
            3 -> {
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val exposureLabel = StringResourceWrapper.stringResource(2131755220, composer)
                    val settings = this.settings
                    // Maps sharpenAmount from 0.5..5.0 onto 1..0, reversed and clamped: 0.5 gives
                    // 1, 2.75 gives 1 - 2.25/4.5 = 0.5, 5.0 gives 0, and anything outside clamps
                    // to the ends.
                    val exposureValue = (1.0F - (settings.sharpenAmount.floatValue - 0.5F) / 4.5F).coerceIn(0.0F, 1.0F)
                    composer.startReplaceGroup(5004770)
                    val exposureChanged = composer.changed(settings)
                    var exposureAction = composer.rememberedValue()
                    // Composer.Empty is read once and shared by the three remembered callbacks in
                    // this branch.
                    val empty = Composer.Empty
                    if (exposureChanged || exposureAction == empty) {
                        exposureAction = SliderCallback(settings, 13)
                        composer.updateRememberedValue(exposureAction)
                    }
                    composer.endReplaceGroup()
                    SettingControls.slider(
                        exposureLabel, exposureValue, exposureAction as (Float) -> Unit,
                        ComposeRanges.rememberRange(composer, false, 0.0F, 1.0F), false,
                        SliderStyles.style(null, null, null, 15), null, composer, 0, 368,
                    )
                    val blurLabel = StringResourceWrapper.stringResource(2131755222, composer)
                    // clarityAmount is shown directly on a 0.5 to 4.0 range, with a SliderStyle
                    // built from 0.1, 5 and StaticLambda(3).
                    val blurValue = settings.clarityAmount.floatValue
                    composer.startReplaceGroup(5004770)
                    val blurChanged = composer.changed(settings)
                    var blurAction = composer.rememberedValue()
                    if (blurChanged || blurAction == empty) {
                        blurAction = SliderCallback(settings, 14)
                        composer.updateRememberedValue(blurAction)
                    }
                    composer.endReplaceGroup()
                    SettingControls.slider(
                        blurLabel, blurValue, blurAction as (Float) -> Unit,
                        ComposeRanges.rememberRange(composer, false, 0.5F, 4.0F), false,
                        SliderStyle(0.1F, 5, StaticLambda(3)), null, composer, 0, 368,
                    )
                    // Row with the flip label and its switch
                    val rowModifier = Modifier.fillMaxWidth(1.0F)
                    val verticalAlignment = Alignment.CenterVertically
                    // The row places children from the start and centers them vertically. Its node
                    // is created or reused by hand below, so every node update must happen between
                    // startReusableNode and endNode.
                    val rowPolicy = RowMeasurePolicyWrapper.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by XORing its high half into
                    // its low half: 0x1_00000002 becomes 0x1_00000003, whose Int is 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is created; on later ones the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdates.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the remembered one, which avoids a redundant update on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey)
                        composer.apply(compositeKey, setKey)
                    }
                    NodeUpdates.set(composer, materialized, ComposeUiNode.SetModifier)
                    val flipLabel = StringResourceWrapper.stringResource(2131755219, composer)
                    // Text style and color come from the current Material theme: bodyLarge on
                    // onSurface.
                    val textStyle = (composer.consume(LocalTypography) as Typography).bodyLarge
                    val textColor = (composer.consume(LocalColorScheme) as ColorScheme).onSurface
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The label takes weight 1 with fill, so it spans the space left after the
                    // unweighted switch, which ends up at the row's end.
                    TextWrapper.Text(
                        flipLabel, LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 0, 0, 131064,
                    )
                    // The switch state comes from settings.getBlur(), and changes go to
                    // SliderCallback index 15, cast to a Boolean handler.
                    val flipped = settings.getBlur()
                    composer.startReplaceGroup(5004770)
                    val flipChanged = composer.changed(settings)
                    var flipAction = composer.rememberedValue()
                    if (flipChanged || flipAction == empty) {
                        flipAction = SliderCallback(settings, 15)
                        composer.updateRememberedValue(flipAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFlipChange = flipAction as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    SwitchWrapper.Switch(flipped, onFlipChange, composer)
                    // Closes the row node, so the label and switch above are its only children.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val row = o1 as RowScope
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                // Same change-flag resolution as kind 0, but tested against the RowScope receiver.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(row)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val unlockLabel = StringResourceWrapper.stringResource(2131755825, composer)
                    val settings = this.settings
                    // The two buttons read getFlipped oppositely, so exactly one of them receives
                    // true: the unlockLabel button when it is false, the lockLabel button when it
                    // is true.
                    val unlocked = !settings.getFlipped()
                    val baseModifier = Modifier
                    // Both buttons get weight 1 with fill, so they split the row width equally.
                    val modifier = with(row) { baseModifier.weight(1.0F, true) }
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changed(settings)
                    var click = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changed || click == empty) {
                        // StateAction indices 3 and 4 are remembered per button, and each is
                        // rebuilt only when settings changes.
                        click = StateAction(settings, 3)
                        composer.updateRememberedValue(click)
                    }
                    val onClick = click as () -> Unit
                    composer.endReplaceGroup()
                    SettingControls.segmentButton(unlockLabel, unlocked, modifier, false, null, null, onClick, composer, 0, 56)
                    val lockLabel = StringResourceWrapper.stringResource(2131755820, composer)
                    val isLocked = settings.getFlipped()
                    val modifier2 = with(row) { baseModifier.weight(1.0F, true) }
                    composer.startReplaceGroup(5004770)
                    val changed2 = composer.changed(settings)
                    var click2 = composer.rememberedValue()
                    if (changed2 || click2 == empty) {
                        click2 = StateAction(settings, 4)
                        composer.updateRememberedValue(click2)
                    }
                    val onClick2 = click2 as () -> Unit
                    composer.endReplaceGroup()
                    SettingControls.segmentButton(lockLabel, isLocked, modifier2, false, null, null, onClick2, composer, 0, 56)
                }
                return Unit
            }
        }
    }
}
