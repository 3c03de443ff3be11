/*
 * Draws an icon-pack options panel in Compose through one invoke method, and caseIndex picks the
 * branch. Any caseIndex other than 0 lays out a node with one ShapeOptions.OptionRow per ShapeMode
 * entry. It then passes androidx.compose.animation b_2.d a flag that is true while a shape other
 * than ShapeMode.NONE is selected, with a new AnimatedOptionLambda using caseIndex 0 as its
 * content. Case 0 builds a column holding a nested node with two mode choices, a labeled slider
 * bound to viewModel.progress, and, while the view model is not busy, a style row that can open a
 * style dialog driven by visibleState. Every callback is stored through composer.rememberedValue
 * so it lasts across recompositions, and most are rebuilt when viewModel changes.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.controls.RangeUtils
import app.settings.ShapeMode
import app.util.PackStyles
import app.widgets.Sliders

/**
 * Holds the values both branches share. In case 0, bitmap and content reach
 * StylePicker.StyleDialog. The other branch forwards the first four values unchanged to the case-0
 * instance it creates.
 */
public final class AnimatedOptionLambda(
    val viewModel: IconPackRepository,
    val bitmap: Bitmap,
    val content: Function2<*, *, *>,
    val visibleState: MutableState<*>,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only p2, the Composer, is read in every branch, and p3 holds the change flags outside case
     * 0. p1 is ignored in both branches. Case 0 has no skip check, so its whole body runs every
     * time it is invoked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                // columnSpacing comes from D.h_2.g with 6 and goes, with t0.c_2.A, to D.v_2.a. The
                // result is installed below through SetMeasurePolicy.
                val columnSpacing = D.h_2.g(6)
                val modifier = Modifier
                val columnPolicy = D.v_2.a(columnSpacing, t0.c_2.A, composer, 6)
                // Fold the 64-bit key hash into an int for the layout node
                val keyHash = composer.compositeKeyHashCode
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // Each startReusableNode must be matched by an endNode. This column is closed by
                // the last endNode before return, after everything below has been emitted into it.
                composer.startReusableNode()
                // On first composition the composer is inserting, so a new node is created from
                // ComposeUiNode.Constructor. On later passes, useNode reuses the existing node
                // instead.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // The measure policy, composition locals, key hash and modifier are written in
                // this order right after the node is created or reused. Updater.set only reapplies
                // a value when it differs from the stored one.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed only when inserting or when it no longer matches the
                // value remembered for this slot, so an unchanged hash costs no update.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    j3.q0_2.y(hash, composer, hash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                // A second node nested inside the column is set up with the same steps. Its
                // measure policy comes from D.p0_2.a with D.h_2.g(8), and it has its own hash,
                // locals and modifier.
                val rowPolicy = D.p0_2.a(D.h_2.g(8), t0.c_2.x, composer, 6)
                val rowKeyHash = composer.compositeKeyHashCode
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    j3.q0_2.y(rowHash, composer, rowHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val viewModel = this.viewModel
                // The two mode choices get opposite flags. The first receives isBusy() and the
                // second its negation, read again just before that second call.
                val busyFlag = viewModel.isBusy()
                // The ValueUpdater callback is cached in this group and rebuilt only when
                // viewModel changes or nothing is stored yet. The integer 1 or 2 it receives is
                // the only difference between the two choices' callbacks.
                composer.startReplaceableGroup(5004770)
                val changed = composer.changed(viewModel)
                var rememberedState = composer.rememberedValue()
                if (changed || rememberedState == Composer.Empty) {
                    rememberedState = ValueUpdater(viewModel, 1)
                    composer.updateRememberedValue(rememberedState)
                }
                val onFirst = rememberedState as () -> Unit
                composer.endReplaceableGroup()
                c0.g0_2.b(
                    busyFlag,
                    onFirst,
                    ModeLabels.first,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    384,
                    16376
                )
                val idle = !viewModel.isBusy()
                composer.startReplaceableGroup(5004770)
                val changed2 = composer.changed(viewModel)
                var rememberedState2 = composer.rememberedValue()
                if (changed2 || rememberedState2 == Composer.Empty) {
                    rememberedState2 = ValueUpdater(viewModel, 2)
                    composer.updateRememberedValue(rememberedState2)
                }
                val onSecond = rememberedState2 as () -> Unit
                composer.endReplaceableGroup()
                c0.g0_2.b(
                    idle,
                    onSecond,
                    ModeLabels.second,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    384,
                    16376
                )
                // Closes the nested node that holds the two choices, so the slider and style
                // controls below are emitted into the outer column.
                composer.endNode()
                val statusText = Z.g_2.K(2131755843, composer)
                // The slider shows viewModel.progress as read now. Its Function1 is a
                // PainterLambda with argument 11, remembered against viewModel.
                // RangeUtils.rememberRange is called with false, 0.5f and 1.5f.
                val progressValue = viewModel.progress.floatValue
                composer.startReplaceableGroup(5004770)
                val changed3 = composer.changed(viewModel)
                var rememberedLambda3 = composer.rememberedValue()
                if (changed3 || rememberedLambda3 == Composer.Empty) {
                    rememberedLambda3 = PainterLambda(viewModel, 11)
                    composer.updateRememberedValue(rememberedLambda3)
                }
                Sliders.LabeledSlider(
                    statusText,
                    progressValue,
                    rememberedLambda3 as Function1<*, *>,
                    RangeUtils.rememberRange(composer, false, 0.5f, 1.5f),
                    true,
                    SettingRowStyle.of(null, null, null, 15),
                    null,
                    composer,
                    196608,
                    336
                )
                // This group wraps the conditional block so the slot table keeps the same shape
                // whether or not the style controls are emitted. It closes after the whole if, not
                // inside it.
                composer.startReplaceableGroup(994283073)
                // The style controls appear only while the view model is not busy.
                // PackStyles.currentStyle supplies the style shown by both the row and the dialog.
                if (!viewModel.isBusy()) {
                    val style = PackStyles.currentStyle(viewModel)
                    val buttonText = Z.g_2.K(2131755840, composer)
                    composer.startReplaceableGroup(5004770)
                    var rememberedState4 = composer.rememberedValue()
                    val dialogState = visibleState
                    // Keyed on nothing, so the DialogVisibilityAction built on first composition
                    // of this slot is reused from then on, and it keeps the visibleState instance
                    // it was built with.
                    if (rememberedState4 == Composer.Empty) {
                        rememberedState4 = DialogVisibilityAction(dialogState, 11)
                        composer.updateRememberedValue(rememberedState4)
                    }
                    val openDialog = rememberedState4 as () -> Unit
                    composer.endReplaceableGroup()
                    StylePicker.StyleRow(buttonText, style, openDialog, null, composer, 384)
                    // The dialog is composed only while visibleState holds true. A value that is
                    // not a Boolean would fail this cast. The row's action uses 11 and the
                    // dialog's uses 12.
                    if (dialogState.value as Boolean) {
                        val dialogTitle = Z.g_2.K(2131755840, composer)
                        composer.startReplaceableGroup(5004770)
                        var rememberedLambda5 = composer.rememberedValue()
                        if (rememberedLambda5 == Composer.Empty) {
                            rememberedLambda5 = DialogVisibilityAction(dialogState, 12)
                            composer.updateRememberedValue(rememberedLambda5)
                        }
                        val closeDialog = rememberedLambda5 as () -> Unit
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-1633490746)
                        // The selection callback is rebuilt when viewModel changes. It also
                        // captures dialogState, which is not a key.
                        val changed6 = composer.changed(viewModel)
                        var rememberedLambda6 = composer.rememberedValue()
                        if (changed6 || rememberedLambda6 == Composer.Empty) {
                            rememberedLambda6 = StyleCallback(viewModel, dialogState, 1)
                            composer.updateRememberedValue(rememberedLambda6)
                        }
                        val onStyleSelected = rememberedLambda6 as Function1<*, *>
                        composer.endReplaceableGroup()
                        // StyleDialog receives the same style as the row, this instance's bitmap
                        // and content, and false as its sixth argument.
                        StylePicker.StyleDialog(
                            dialogTitle,
                            style,
                            bitmap,
                            closeDialog,
                            onStyleSelected,
                            false,
                            content,
                            composer,
                            199680,
                            0
                        )
                    }
                }
                composer.endReplaceableGroup()
                composer.endNode()
                return Unit
            }
            else -> {
                // Any caseIndex other than 0 lands here, with p3 carrying the caller's change
                // flags.
                val composer = p2 as Composer
                val phase = (p3 as Number).toInt()
                // The body is skipped only when the flags have bit 0x10 set and bit 0x01 clear and
                // the composer allows skipping. For example, flags 0x10 with skipping true jump to
                // skipToGroupEnd, while flags 0x11 always run the body.
                if ((phase and 0x00000011) != 16 || !composer.skipping) {
                    val rowModifierSpec = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
                    val rowPolicy = D.p0_2.a(D.h_2.f, t0.c_2.x, composer, 6)
                    // Fold the 64-bit key hash into an int for the layout node
                    val keyHash = composer.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(rowModifierSpec)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        j3.q0_2.y(hash, composer, hash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    // One replaceable group surrounds the whole loop so the ShapeMode rows are
                    // emitted as a single block. Each option gets its own nested group for its
                    // click callback.
                    composer.startReplaceableGroup(1368053608)
                    val viewModel = this.viewModel
                    // Each entry yields one OptionRow, marked selected when it equals
                    // viewModel.selectedShape() at that iteration.
                    for (option in ShapeMode.entries) {
                        val selected = viewModel.selectedShape() == option
                        composer.startReplaceableGroup(-1633490746)
                        // The callback is keyed on both viewModel and the option's ordinal, so
                        // each row keeps its own ShapeSelectAction and rebuilds it when either one
                        // changes.
                        val changed = composer.changed(viewModel) or composer.changed(option.ordinal)
                        var rememberedLambda = composer.rememberedValue()
                        if (changed || rememberedLambda == Composer.Empty) {
                            rememberedLambda = ShapeSelectAction(0, viewModel, option)
                            composer.updateRememberedValue(rememberedLambda)
                        }
                        val onClick = rememberedLambda as () -> Unit
                        composer.endReplaceableGroup()
                        ShapeOptions.OptionRow(option, selected, onClick, composer, 0)
                    }
                    composer.endReplaceableGroup()
                    // Closes the options node before the animated call, so that content is emitted
                    // after the node rather than inside it.
                    composer.endNode()
                    // The first argument is true for any selected shape other than ShapeMode.NONE.
                    // The content is a new case-0 instance from the same viewModel, bitmap,
                    // content and visibleState, passed through p0.i_2.d with a fixed key and the
                    // composer.
                    androidx.compose.animation.b_2.d(
                        viewModel.selectedShape() != ShapeMode.NONE,
                        null,
                        null,
                        null,
                        null,
                        p0.i_2.d(
                            296673347,
                            AnimatedOptionLambda(viewModel, bitmap, content, visibleState, 0),
                            composer
                        ),
                        composer,
                        196608,
                        30
                    )
                } else {
                    // Nothing changed and skipping is allowed, so the composer jumps past this
                    // group and keeps what it emitted last time.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
