/*
 * Packs several unrelated two-argument callbacks into one Function2, with invoke choosing a branch
 * by tag and casting both arguments and captured to the types that branch expects. Most branches
 * treat p1 as an h0.s_2 named composer and p2 as an Int of flags. Branches 0, 1 and 5 pass bits of
 * those flags to composer.S and otherwise call composer.V, while 2, 6 and every unlisted tag
 * discard p2 and pass on h0.b_2.J(1). Branch 3 combines an accumulator with an element, and branch
 * 4 compares two states and returns a Boolean. A tag that does not match captured's type fails at
 * the cast.
 */
package app.ui.lambda

import androidx.compose.ui.semantics.AppendedSemanticsElement
import kotlin.jvm.internal.Lambda

// Two-argument lambda whose body is selected by [tag]; [captured] is the value it closes over.
class TaggedLambda(
    @JvmField val tag: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * flags is ignored and content is stored as captured; only branch 1 casts captured to U0.a_2.
     */
    constructor(content: U0.a_2, flags: Int, tag: Int) : this(tag, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val composer = p1 as h0.s_2
                val changed = (p2 as Number).toInt()
                // The low flag bit and whether the low two bits equal 2 go to S: flags 2 give S(0,
                // false), and flags 3 give S(1, true).
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val contents = captured as List<*>
                    val size = contents.size
                    // Each list entry must be a Function2 taking the composer and an Int. Entries
                    // are handled in list order, each one between f0 and p(true).
                    for (index in 0 until size) {
                        val content = contents[index] as Function2<Any?, Int, Unit>
                        val keyHash = composer.T
                        // Xors the upper 32 bits into the lower ones and keeps the low 32 as an
                        // Int, so 0x0000000100000002 becomes 3.
                        val hash = (keyHash xor (keyHash ushr 32)).toInt()
                        val factory = T0.j_2.c
                        composer.f0()
                        // a node is created while inserting, otherwise the existing one is reused
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        val setKeyHash = T0.j_2.g
                        // y is skipped only when S is false and P() already equals hash.
                        if (composer.S || composer.P() != hash) {
                            j3.q0_2.y(hash, composer, hash, setKeyHash)
                        }
                        // Each entry is invoked with flags 0, and p(true) follows it before the
                        // next entry starts.
                        content.invoke(composer, 0)
                        composer.p(true)
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as h0.s_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    (captured as U0.a_2).a(0, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as h0.s_2
                (p2 as Number).toInt()
                // The incoming flags are read and dropped; J(1) supplies the value passed to
                // captured instead.
                val changed = h0.b_2.J(1)
                (captured as U0.u0_2).a(changed, composer)
                return Unit
            }
            3 -> {
                val acc = p1 as t0.r_2
                var element: t0.r_2 = p2 as t0.p_2
                // Only a t0.m_2 element is replaced, by the result of t0.a_2.b applied to the
                // composer and the output of its factory. Any other element reaches acc.b
                // unchanged.
                if (element is t0.m_2) {
                    val factory = element.a
                    val composer = captured as h0.s_2
                    element = t0.a_2.b(composer, factory.b(t0.o_2.a, composer, 0) as t0.r_2)
                }
                return acc.b(element)
            }
            4 -> {
                val previousState = p1 as fling.motion.E_2
                val currentState = p2 as fling.motion.E_2
                val postExit = fling.motion.E_2.PostExit
                // True only when both the previous and current states are PostExit and
                // captured.a.e is false; any other pair gives false.
                return previousState == postExit && currentState == postExit && !(captured as fling.motion.Q_2).a.e
            }
            5 -> {
                val composer = p1 as h0.s_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var properties = composer.P()
                    // the properties lambda is remembered on first use
                    if (properties === h0.m_2.a) {
                        properties = u1.d_2.q
                        composer.m0(properties)
                    }
                    // captured must be an h0.a0 whose value is the content Function2. It is passed
                    // alongside an AppendedSemanticsElement built from the properties lambda.
                    Z.a_2.e(
                        AppendedSemanticsElement(properties as Function1<Any?, Unit>, false),
                        (captured as h0.a0).value as Function2<Any?, Int, Unit>,
                        composer,
                        0,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as h0.s_2
                (p2 as Number).toInt()
                val changed = h0.b_2.J(1)
                (captured as u1.t_2).a(changed, composer)
                return Unit
            }
            else -> {
                val composer = p1 as h0.s_2
                (p2 as Number).toInt()
                val changed = h0.b_2.J(1)
                (captured as u1.x_2).a(changed, composer)
                return Unit
            }
        }
    }
}
