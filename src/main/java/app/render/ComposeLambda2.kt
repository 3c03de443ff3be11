/*
 * Runs one of 28 bodies, chosen by the `kind` fixed at construction, each time `invoke` is called.
 * Each body casts the captured `first`, `second` and `third` to the types it needs and ignores the
 * others. Most bodies treat `p1` as a composer and pass the three values on to another function
 * along with that composer. Kinds 21 to 23 instead build a layout node inline, with `p2` as an Int
 * flag mask. Kinds 5, 11, 25, 26 and the `else` body apply value, pointer or scroll updates, and a
 * capture that does not match its kind throws `ClassCastException` only when `invoke` runs.
 */
package app.render

import L4.C1_2
import L4.K1
import X4.M3
import X4.N7
import X4.Q8
import X4.Y4_2
import X4.j8
import X4.k8
import X4.yb
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui3.Y1_2
import app.ui3.y3
import z.h1_2
import z.k1_2

/**
 * Two-argument callback that runs one of several captured bodies, chosen by [kind].
 */
class ComposeLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : r5.e_2 {

    /**
     * Keeps the positional order and drops its fourth Int, so only `kind` picks the body.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, kind: Int) : this(first, second, third, kind)

    /**
     * The parameters are swapped: the value passed in position two must be a `t0.r_2` and is
     * stored as `first`, while the one in position one becomes `second`.
     */
    constructor(second: Any?, first: t0.r_2, third: Any?, ignored: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Fixes `kind` at 25, the body that casts exactly these three types back out.
     */
    constructor(first: kotlin.jvm.internal.w_2, second: r5.f_2, third: k3.k) : this(first, second, third, 25)

    /**
     * Reorders its arguments into the stored slots and fixes `kind` at 23: the first argument
     * becomes `third`, the second becomes `first` and the `v.B_2` becomes `second`.
     */
    constructor(third: p0.d_2, first: p0.d_2, second: v.B_2) : this(first, second, third, 23)

    /**
     * Fixes `kind` at 22; the `p0.d_2` given second is stored as `third`, and the second `r5.e_2`
     * as `second`.
     */
    constructor(first: r5.e_2, third: p0.d_2, second: r5.e_2) : this(first, second, third, 22)

    /**
     * Fixes `kind` at 19 and discards the trailing Int; branch 19 later passes `third` before
     * `second` to its target.
     */
    constructor(first: t0.r_2, third: p0.d_2, second: p0.d_2, ignored: Int) :
        this(first = first, second = second, third = third, kind = 19)

    /**
     * `p2` is unused by the plain forwarding bodies. It is a Float index value in kind 5, a String
     * in kind 11, an Int flag mask in kinds 21 to 23, and a `z0.a_2` in kind 26.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch, including `else`, returns this same value, so callers never get a
        // body-specific result from this class.
        val unit = e5.s_2.a
        when (kind) {
            0 -> {
                val composer = p1 as h0.s_2
                // The forwarding bodies pass the captures in each target's own parameter order,
                // which differs per kind, followed by the composer and `h0.b_2.J` of a constant
                // tied to that call site.
                a0.e(
                    first as t0.r_2,
                    second as X.g0_2,
                    third as p0.d_2,
                    composer,
                    h0.b_2.J(385)
                )
                return unit
            }
            1 -> {
                val composer = p1 as h0.s_2
                Q2.u_2.c(
                    first as P4.l_2,
                    second as r5.a_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            2 -> {
                val composer = p1 as h0.s_2
                I3.a_2.o(
                    second as k3.k,
                    first as t0.r_2,
                    third as t0.r_2,
                    composer,
                    h0.b_2.J(49)
                )
                return unit
            }
            3 -> {
                val composer = p1 as h0.s_2
                X4.w0_2.e(
                    first as String,
                    second as T4.g_2,
                    third as t0.o_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            4 -> {
                val composer = p1 as h0.s_2
                X4.J0_2.d(
                    first as G0.f_2,
                    second as String,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(385)
                )
                return unit
            }
            5 -> {
                // Kind 5 reads `p1` as a position in the list and `p2` as the Float to place
                // there.
                val index = p1 as Int
                val value = p2 as Float
                // Copy the current values and replace the one at the given index.
                val mutableList = f5.o_2.K0(third as List<Float>)
                // An index outside the copy's bounds throws here, before the `r5.f_2` callback
                // runs. The callback then receives `second` unchanged, the edited copy and the
                // index, so it sees both the list before and the list after the edit.
                mutableList.set(index, value)
                (first as r5.f_2).b(second as List<Float>, mutableList, index)
                return unit
            }
            6 -> {
                val composer = p1 as h0.s_2
                Q8.e(
                    first as Z4.b_2,
                    second as r5.a_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(49)
                )
                return unit
            }
            7 -> {
                val composer = p1 as h0.s_2
                D6.e_2.b(
                    h0.b_2.J(385),
                    composer,
                    first as String,
                    third as r5.a_2,
                    second as r5.c_2
                )
                return unit
            }
            8 -> {
                val composer = p1 as h0.s_2
                L0.c_2.m(
                    first as M3,
                    second as List<*>,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            9 -> {
                val composer = p1 as h0.s_2
                Y4_2.d(
                    first as N4.E_2,
                    second as r5.c_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(385)
                )
                return unit
            }
            10 -> {
                val composer = p1 as h0.s_2
                P2.B_2.l(
                    first as List<*>,
                    second as Set<*>,
                    third as r5.c_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            11 -> {
                val imported = p1 as K1
                val url = p2 as String
                // Kind 11 builds an item from `imported.a` with fixed `false`, `0.0f` and `12`
                // arguments and hands it to the `first` callback. It then writes `p2` into the
                // `second` state holder and `imported.b` into the `third` one, in that order.
                val importedItem = R4.d_2(imported.a, false, 0.0f, 12)
                (first as r5.c_2).invoke(importedItem)
                (second as h0.a0).setValue(url)
                (third as h0.a0).setValue(imported.b)
                return unit
            }
            12 -> {
                val composer = p1 as h0.s_2
                Y2.e_2.e(
                    first as G0.f_2,
                    second as String,
                    third as String,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            13 -> {
                val composer = p1 as h0.s_2
                N7.e(
                    second as String,
                    first as t0.r_2,
                    third as p0.d_2,
                    composer,
                    h0.b_2.J(385)
                )
                return unit
            }
            14 -> {
                val composer = p1 as h0.s_2
                N7.g(
                    first as String,
                    second as r5.a_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            15 -> {
                val composer = p1 as h0.s_2
                j8.e(
                    first as String,
                    second as T4.z_2,
                    third as k8,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            16 -> {
                val composer = p1 as h0.s_2
                j8.g(
                    first as N4.L_2,
                    second as r5.c_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            17 -> {
                val composer = p1 as h0.s_2
                Q8.R(
                    first as X4.h_2,
                    second as List<*>,
                    third as r5.e_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            18 -> {
                val composer = p1 as h0.s_2
                L0.c_2.e(
                    first as O4.a_2,
                    second as C1_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            19 -> {
                val composer = p1 as h0.s_2
                a.a_2.m(
                    first as t0.r_2,
                    third as p0.d_2,
                    second as p0.d_2,
                    composer,
                    h0.b_2.J(433)
                )
                return unit
            }
            20 -> {
                val composer = p1 as h0.s_2
                yb.a(
                    first as String,
                    second as r5.c_2,
                    third as String,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            21 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // The body emits only when `composer.S` returns true; otherwise the `else` calls
                // `composer.V()`. Both arguments come from the low two bits of `changed`: `changed
                // = 2` gives `S(0, false)`, and `changed = 3` gives `S(1, true)`.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padding = Y1_2.e
                    // The modifier starts from the captured `first`, adds padding of `Y1_2.e`
                    // through `a_2.p`, then `D.b0_2.Max` through `a_2.s`, and finally `second`
                    // with `true` through `Z.h_2.B`.
                    val modifier = Z.h_2.B(
                        androidx.compose.foundation.layout.a_2.s(
                            androidx.compose.foundation.layout.a_2.p(first as t0.r_2, 0.0f, padding, 1),
                            D.b0_2.Max
                        ),
                        second as x.D0_2,
                        true
                    )
                    val measurePolicy = D.v_2.a(
                        D.h_2.c,
                        t0.c_2.A,
                        composer,
                        0
                    )
                    // The hash, the `composer.l()` value and the materialized modifier are all
                    // computed before `f0()` opens the node, so they are ready for the setters
                    // below.
                    val compositeKeyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val factory = T0.j_2.b
                    composer.f0()
                    // When `composer.S` is true the node is created from `factory`; otherwise
                    // `p0()` is called instead, and the same setters then run in either case.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    // The key hash is written only when `composer.S` is true or the value read by
                    // `P()` differs from the computed hash, so an unchanged hash is not rewritten.
                    if (composer.S || composer.P() != compositeKeyHash) {
                        j3.q0_2.y(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    (third as p0.d_2).b(D.y_2.a, composer, 6)
                    // `p(true)` closes the node after the `third` content lambda has run with
                    // `D.y_2.a`, so the content is emitted between `f0()` and this call.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            22 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    if (1.0f <= 0.0) {
                        E.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Kind 22 gives the node a weight of 1 with the `true` flag.
                    val layoutWeightElement = LayoutWeightElement(1.0f, true)
                    // Pad only the sides that have neighbouring content.
                    val startPadding = if (first == null) 0f else Y1_2.c
                    val endPadding = if (third == null) 0f else Y1_2.c
                    // Only the start and end sides get padding, set from `startPadding` and
                    // `endPadding`. For example, with `first` null and `third` present, the start
                    // is 0 and the end is `Y1_2.c`.
                    val modifier = androidx.compose.foundation.layout.a_2.r(
                        layoutWeightElement,
                        startPadding,
                        0.0f,
                        endPadding,
                        0.0f,
                        10
                    )
                    // The `second` lambda, invoked with the composer and 0 inside this node,
                    // supplies its content.
                    val measurePolicy = D.n_2.d(t0.c_2.o, false)
                    val compositeKeyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val factory = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        j3.q0_2.y(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    (second as r5.e_2).invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            23 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Each of the three read-or-create steps compares the value from `P()` with
                    // the `h0.m_2.a` sentinel. Only on a match does it build a new value and store
                    // it with `m0`; otherwise it reuses the stored value. The steps run in a fixed
                    // order on every call.
                    var scopeSlot = composer.P()
                    val empty = h0.m_2.a
                    if (scopeSlot === empty) {
                        scopeSlot = h0.b_2.o(composer)
                        composer.m0(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as B5.C_2
                    var stateSlot = composer.P()
                    if (stateSlot === empty) {
                        // The state is built once from the cached scope and the captured `second`.
                        // Later calls reuse it even if `second` differs.
                        stateSlot = y3(coroutineScope, second as v.B_2)
                        composer.m0(stateSlot)
                    }
                    val state = stateSlot as y3
                    D.b0_2.Min
                    val modifier = androidx.compose.foundation.layout.a_2.h()
                    val content = first as p0.d_2
                    // The list puts `third` ahead of `first`, and that order is what `R0.y_2(0,
                    // parts)` receives.
                    val parts = f5.m_2.N(third as p0.d_2, content)
                    val combinedContent = p0.d_2(
                        R0.y_2(0, parts),
                        true,
                        1271844412
                    )
                    var policySlot = composer.P()
                    if (policySlot === empty) {
                        // The policy is created from `state` only the first time, so it stays
                        // bound to that cached `state` object.
                        policySlot = R0.V_2(state)
                        composer.m0(policySlot)
                    }
                    val measurePolicy = policySlot as R0.O_2
                    val compositeKeyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val factory = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        j3.q0_2.y(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    // The combined content runs after every property of the node is set and before
                    // `p(true)` closes it.
                    combinedContent.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            24 -> {
                val composer = p1 as h0.s_2
                app.render3.U_2.c(
                    first as androidx.lifecycle.w_2,
                    second as r5.c_2,
                    third as r5.a_2,
                    composer,
                    h0.b_2.J(1)
                )
                return unit
            }
            25 -> {
                // Kind 25 ignores `p2`. It derives a value from `change.c` through `z0.a_2.e` and
                // passes it, with the three captures, to `Z.h_2.f`.
                val change = p1 as N0.u_2
                val y = z0.a_2.e(change.c)
                Z.h_2.f(
                    first as kotlin.jvm.internal.w_2,
                    second as r5.f_2,
                    third as k3.k,
                    y
                )
                return unit
            }
            26 -> {
                val change = p1 as N0.u_2
                val delta = p2 as z0.a_2
                val node = first as z.f0_2
                // The node's current position comes from `T0.f_2.w(node).c(0L)`.
                val position = T0.f_2.w(node).c(0L)
                val lastPosition = second as kotlin.jvm.internal.v_2
                // Compensate for the node having moved since the last event.
                if (!z0.a_2.c(position, lastPosition.o)) {
                    // The adjustment runs only when `z0.a_2.c` reports that the current position
                    // differs from `lastPosition.o`. The shift is then folded into `node.L` before
                    // `node.L` is used below.
                    val shift = z0.a_2.h(position, lastPosition.o)
                    node.L = z0.a_2.i(node.L, shift)
                }
                // Storing the position here makes the next event compare against this one.
                lastPosition.o = position
                // `Q8.k0` receives the already adjusted `node.L`.
                Q8.k0(third as O0.d_2, change, node.L)
                val channel = node.I
                // When `node.I` is null, this event's delta is dropped and nothing is sent.
                if (channel != null) {
                    channel.r(z.K_2(delta.a))
                }
                return unit
            }
            else -> {
                // `p1` is a running target and `accumulated.o` is the amount already consumed, so
                // only the difference is pushed through `scrollLogic`.
                val floatValue = p1 as Float
                val accumulated = first as kotlin.jvm.internal.t_2
                val pending = floatValue - accumulated.o
                val scrollLogic = second as k1_2
                val scrollDelta = scrollLogic.h(scrollLogic.d(pending))
                val inner = (third as h1_2).a
                val consumed = scrollLogic.d(scrollLogic.g(inner.c(inner.k, scrollDelta, 1)))
                // Adding the amount consumed, rather than `pending`, carries any unconsumed
                // remainder into the next call. For example, with `p1 = 30` and `o = 10`,
                // `pending` is 20; if only 15 is consumed, `o` becomes 25 and the next call
                // retries the other 5.
                accumulated.o += consumed
                return unit
            }
        }
    }
}
