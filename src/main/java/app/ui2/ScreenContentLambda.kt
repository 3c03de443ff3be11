/*
 * Emits one of two screen fragments, chosen by caseIndex, which the constructors fix: the
 * View-based constructor sets 1 and the onClick-based one sets 0. Fields are stored as Any?, and
 * each branch casts them back to the types its own constructor accepted. Case 0 places a call to
 * c0.e5_2.d with target and an ItemTextLambda body inside one node, then shows slot through
 * androidx.compose.animation b_2.f under showingFlag. Case 1 passes a remembered ShowDialogSlot,
 * AppShapes.button and a ScreenBody-based body to c0.l0_2.b.
 */
package app.ui2

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.main.ItemTextLambda
import app.theme.AppShapes

public final class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the branch that reads content, label and state as String, String and h0.Y0_2. Any
     * other value reads them as a Function3 and two r0.p_2 values.
     */
    val caseIndex: Int
    /**
     * Holds a View in case 1 and the () -> Unit action in case 0.
     */
    val target: Any?
    val content: Any?
    val showingFlag: Boolean
    /**
     * Read by both branches. In case 1, while it is true, the third argument of c0.l0_2.b is
     * false.
     */
    val loadingFlag: Boolean
    val label: Any?
    val state: Any?
    val slot: Any?

    public constructor(
        view: View,
        contentArg: Function3<*, *, *, *>,
        showingFlagArg: Boolean,
        loadingFlagArg: Boolean,
        labelArg: r0.p_2,
        stateArg: r0.p_2,
        slotArg: MutableState<*>
    ) {
        // caseIndex 1 routes invoke to the branch that builds ShowDialogSlot from these arguments.
        caseIndex = 1
        target = view
        content = contentArg
        showingFlag = showingFlagArg
        loadingFlag = loadingFlagArg
        label = labelArg
        state = stateArg
        slot = slotArg
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the low two flag bits equal 2 and the composer may
                // skip. Flags 3 or 0, for example, always run it.
                if (((p2 as Number).toInt() and 0x00000003) != 2 || !composer.skipping) {
                    val modifier = Modifier
                    val measurePolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
                    // Fold the 64-bit key hash into an int for the layout node
                    val keyHash = composer.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        j3.q0_2.y(hash, composer, hash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
                    // The color from A0.x_2.k_2, the loading flag and both strings feed a body
                    // lambda passed to c0.e5_2.d, with target cast to () -> Unit as its first
                    // argument.
                    val color = A0.x_2.k_2
                    val loading = loadingFlag
                    val titleText = content as String
                    val detailText = label as String
                    val textState = state as h0.Y0_2
                    val bodyLambda = p0.i_2.d(
                        2083160893,
                        ItemTextLambda(2, titleText, detailText, textState, loading),
                        composer
                    )
                    c0.e5_2.d(
                        target as () -> Unit,
                        null,
                        false,
                        null,
                        color,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        null,
                        bodyLambda,
                        composer,
                        24576,
                        1006
                    )
                    // slot must be a p0.d_2 here. It is wrapped in ContentWrapperLambda and given
                    // to b_2.f with showingFlag as its first argument.
                    val slotContent = slot as p0.d_2
                    val wrappedLambda = p0.i_2.d(1023229776, ContentWrapperLambda(slotContent, 0), composer)
                    androidx.compose.animation.b_2.f(showingFlag, null, null, null, null, wrappedLambda, composer, 1572870)
                    // Closes the node opened above, so both calls before it are emitted inside
                    // that node.
                    composer.endNode()
                    return Unit
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0x00000003) != 2 || !composer.skipping) {
                    composer.startReplaceableGroup(-1224400529)
                    // The ShowDialogSlot is rebuilt when target is a different instance or content
                    // changes. label, state and slot are captured but are not keys.
                    val changed = composer.changedInstance(target) or composer.changed(content)
                    var rememberedCallback = composer.rememberedValue()
                    if (changed || rememberedCallback == Composer.Empty) {
                        val fresh = ShowDialogSlot(
                            target as View,
                            content as Function3<*, *, *, *>,
                            label as r0.p_2,
                            state as r0.p_2,
                            slot as MutableState<*>,
                            11,
                            false
                        )
                        composer.updateRememberedValue(fresh)
                        rememberedCallback = fresh
                    }
                    val callback = rememberedCallback as () -> Unit
                    composer.endReplaceableGroup()
                    // For example, showingFlag true with loadingFlag true gives false, so this is
                    // true only while showing and not loading.
                    val isShowing = showingFlag && !loadingFlag
                    val bodyLambda = p0.i_2.d(-571150314, ScreenBody(loadingFlag, 3), composer)
                    c0.l0_2.b(
                        callback,
                        null,
                        isShowing,
                        AppShapes.button,
                        null,
                        null,
                        null,
                        null,
                        bodyLambda,
                        composer,
                        805309440,
                        498
                    )
                    return Unit
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
        }
    }

    /**
     * Routes invoke to case 0. The title and label must be Strings because that branch casts
     * content and label back to String.
     */
    public constructor(
        onClick: () -> Unit,
        showingFlagArg: Boolean,
        loadingFlagArg: Boolean,
        titleArg: String,
        labelArg: String,
        stateArg: h0.Y0_2,
        slotArg: p0.d_2
    ) {
        caseIndex = 0
        target = onClick
        showingFlag = showingFlagArg
        loadingFlag = loadingFlagArg
        content = titleArg
        label = labelArg
        state = stateArg
        slot = slotArg
    }
}
