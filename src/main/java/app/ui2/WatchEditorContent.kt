/*
 * Composes a watch editor in two modes of the same class. Mode 0 builds a layout node by hand and
 * wires a dismiss action built from editor, nameState and pathState. It then animates
 * WatchEditorBody under the label "watchEditor", driven by nameState's Boolean value. Any other
 * mode wraps a new mode-0 instance with the same fields in c0.e5_2.a, passing a color read from
 * the composer, so the mode-0 content is composed inside that call.
 */
package app.ui2

import android.content.Context
import app.ui2.LambdaDispatcher

class WatchEditorContent(
    private val editor: LambdaDispatcher,
    private val nameState: h0.a0,
    private val pathState: h0.a0,
    private val items: List<*>,
    private val options: ArrayList<*>,
    private val selectedId: Long?,
    private val context: Context,
    private val navigation: MessageSink,
    private val onDismiss: r5.a_2,
    private val expandedState: h0.a0,
    private val textState: h0.a0,
    private val pinState: h0.a0,
    private val deleteState: h0.a0,
    private val mode: Int,
) : r5.e_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = o as h0.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // Full-size box that hosts the back handler and the animated editor
                    val modifier = D.c_2.n(androidx.compose.foundation.layout.d_2.c)
                    val policy = D.n_2.d(t0.c_2.o, false)
                    val keyHash = composer.T
                    // Same 64-bit to Int fold of the key hash: the high half is XORed into the low
                    // half before truncation.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val factory = T0.j_2.b
                    composer.f0()
                    // composer.S selects between creating the node from factory and reusing the
                    // current one; policy, locals, key and modifier are then applied to it.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, policy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKey = T0.j_2.g
                    // The key is applied only when composer.S is set or the remembered value
                    // differs from compositeKey.
                    if (composer.S || composer.P() != compositeKey) {
                        j3.q0_2.y(compositeKey, composer, compositeKey, setKey)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    val nameState = this.nameState
                    // nameState must hold a Boolean. It is read here as the first argument to
                    // Z.b_2.a and again below as the animation's target state, so both follow the
                    // same value.
                    val visible = nameState.value as Boolean
                    composer.b0(-1746271574)
                    val editor = this.editor
                    val changed = composer.h(editor)
                    var expr = composer.P()
                    val empty = h0.m_2.a
                    val pathState = this.pathState
                    // The dismiss lambda is rebuilt when editor changes or nothing is stored yet;
                    // it also captures nameState and pathState.
                    if (changed || expr == empty) {
                        expr = ResetOnDismiss(editor, nameState, pathState, 0)
                        composer.m0(expr)
                    }
                    val dismiss = expr as r5.a_2
                    composer.p(false)
                    Z.b_2.a(visible, dismiss, composer, 0, 0)
                    val content = nameState.value as Boolean
                    composer.b0(1849434622)
                    var transition = composer.P()
                    // The transition spec has no change check, so StaticLambda(14) is created once
                    // and kept for the life of this slot.
                    if (transition == empty) {
                        transition = StaticLambda(14)
                        composer.m0(transition)
                    }
                    val transitionSpec = transition as r5.c_2
                    composer.p(false)
                    // WatchEditorBody gets every field except mode; a fresh instance is built on
                    // each recomposition and wrapped by p0.i_2.d with a fixed key.
                    androidx.compose.animation.a_2.a(
                        content, null, transitionSpec, null, "watchEditor", null,
                        p0.i_2.d(
                            1860363467,
                            WatchEditorBody(
                                items, options, editor, selectedId, context, navigation, onDismiss, pathState,
                                nameState, expandedState, textState, pinState, deleteState,
                            ),
                            composer,
                        ),
                        composer, 1597824,
                    )
                    composer.p(true)
                }
                return e5.s_2.a
            }
            else -> {
                val composer = o as h0.s_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.c
                    val color = (composer.j(c0.k0_2.a) as c0.j0_2).I
                    // Any mode other than 0 passes a new WatchEditorContent in mode 0 with
                    // identical fields, so the box, dismiss handling and animation above are
                    // composed within this call.
                    c0.e5_2.a(
                        modifier, null, color, 0L, 0.0F, 0.0F, null,
                        p0.i_2.d(
                            344740084,
                            WatchEditorContent(
                                editor, nameState, pathState, items, options, selectedId, context, navigation,
                                onDismiss, expandedState, textState, pinState, deleteState, 0,
                            ),
                            composer,
                        ),
                        composer, 12582918, 122,
                    )
                }
                return e5.s_2.a
            }
        }
    }
}
