/*
 * A three-argument function object whose kind picks one of three bodies. Kinds 0 and 1 take a
 * t0.r_2 modifier and a h0.s_2 composer and return a new modifier built from them. Kind 2, and any
 * other kind, picks one of three string resources from enabled and the Y0_2 state and passes the
 * text to c0.v5_2.b. The Y0_2 constructor always uses kind 2, while the Function0 constructor
 * takes its kind from the caller.
 */
package app.textselection

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.gradient.ImageEditorUi
import app.ui2.PointerLambda
import h0.Y0_2

class ButtonLabelLambda private constructor(
    val kind: Int,
    val source: Any?,
    val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(
        source: Function0<*>,
        enabled: Boolean,
        kind: Int,
    ) : this(kind, source, enabled)

    constructor(
        enabled: Boolean,
        source: Y0_2,
    ) : this(2, source, enabled)

    override fun invoke(value: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> {
            val modifier = value as t0.r_2
            val comp = composer as h0.s_2
            comp.b0(-196777734)
            val color = (comp.j(ColorLocal.local) as ColorValue).color
            val action = source as Function0<*>
            // The non-short-circuit or runs all three checks every time, rather than stopping at
            // the first one that returns true.
            val invalid = comp.e(color) or comp.f(action) or comp.g(enabled)
            var drawBlock = comp.P()
            // The object from comp.P() is reused unless a check reported true or it is the
            // sentinel h0.m_2.a; only then is a new one built and handed to comp.m0.
            if (invalid || drawBlock === h0.m_2.a) {
                drawBlock = RuleSnapshot(color, action, enabled)
                comp.m0(drawBlock)
            }
            val result = androidx.compose.ui.draw.a_2.b(modifier, drawBlock as Function1<Any?, Any?>)
            comp.p(false)
            result
        }

        1 -> {
            val modifier = value as t0.r_2
            val comp = composer as h0.s_2
            comp.b0(-845071322)
            val latestSource = h0.b_2.F(source as Function0<*>, comp)
            val key = enabled
            comp.b0(-1633490746)
            // The PointerLambda is rebuilt when enabled changes or when h0.b_2.F returns a
            // different source.
            val invalid = comp.g(enabled) or comp.f(latestSource)
            var remembered = comp.P()
            if (invalid || remembered === h0.m_2.a) {
                remembered = PointerLambda(enabled, latestSource, 1)
                comp.m0(remembered)
            }
            val handler = remembered as PointerInputEventHandler
            comp.p(false)
            val result = N0.C_2.a(modifier, key, handler)
            comp.p(false)
            result
        }

        else -> {
            val comp = composer as h0.s_2
            val flags = (changed as Number).toInt()
            // Masking with 0x11 keeps bits 0x10 and 0x01, so 0x10 gives 16 and may skip through
            // comp.V(), while 0x11 gives 17 and always builds the label.
            if ((flags and 0x11) == 16 && comp.E()) {
                comp.V()
            } else {
                val label: String = if (enabled) {
                    comp.b0(-1974482987)
                    val text = Z.g_2.K(2131755274, comp)
                    comp.p(false)
                    text
                } else {
                    // When disabled, the text depends on the state: an int value of 0 picks one
                    // fixed string, and any other value is formatted into a third string.
                    val state = source as Y0_2
                    if (ImageEditorUi.getIntValue(state) == 0) {
                        comp.b0(-1974479946)
                        val text = Z.g_2.K(2131755298, comp)
                        comp.p(false)
                        text
                    } else {
                        comp.b0(-1974477564)
                        val formatArgs = arrayOf<Any>((state.value as Number).toInt())
                        val text = Z.g_2.L(2131755273, formatArgs, comp)
                        comp.p(false)
                        text
                    }
                }
                c0.v5_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142)
            }
            Unit
        }
    }
}
