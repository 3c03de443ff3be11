/*
 * Packs the arguments of one of five composable calls into a single two-argument function object,
 * so the call can run later with a composer. Each public constructor fixes a variant number from 0
 * to 4 and stores its own arguments in the shared enabled, action, primary, secondary and tertiary
 * fields, whose types differ per variant. invoke switches on that number, casts the fields back to
 * the types that constructor took, and forwards them with the composer passed as the first
 * argument. Every branch returns e5.s_2.a.
 */
package app.ui2

/**
 * Only the secondary constructors below call this private one, and each passes a fixed variant, so
 * variant always matches the field types invoke casts to.
 */
class DeferredComposeLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val enabled: Any?,
    @JvmField val action: Boolean,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?
) : r5.e_2 {

    constructor(
        enabled: M4.w1_2,
        action: Boolean,
        primary: r5.c_2,
        secondary: r5.c_2,
        tertiary: r5.a_2,
        changed: Int
    ) : this(0, enabled, action, primary, secondary, tertiary)

    constructor(
        enabled: Q4.f_2,
        primary: List<*>,
        secondary: ArrayList<*>,
        action: Boolean,
        tertiary: r5.a_2,
        changed: Int
    ) : this(1, enabled, action, primary, secondary, tertiary)

    constructor(
        enabled: c0.k5_2,
        action: Boolean,
        primary: B.k,
        secondary: c0.h5,
        tertiary: A0.a0,
        changed: Int
    ) : this(3, enabled, action, primary, secondary, tertiary)

    /**
     * Variant 2 takes no changed argument, and its enabled and secondary values may be null;
     * invoke reads its flags from the second argument instead.
     */
    constructor(
        enabled: r5.e_2?,
        primary: app.ui3.X1_2,
        action: Boolean,
        secondary: p0.d_2?,
        tertiary: r5.e_2
    ) : this(2, enabled, action, primary, secondary, tertiary)

    constructor(
        enabled: t0.r_2,
        secondary: k3.k,
        action: Boolean,
        primary: r5.c_2,
        tertiary: A0.x_2,
        changed: Int
    ) : this(4, enabled, action, primary, secondary, tertiary)

    /**
     * first must be the composer in every variant; only variant 2 reads second, while the others
     * get their flag value from h0.b_2.J with a fixed constant.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = e5.s_2.a
        val tertiary = this.tertiary
        val primary = this.primary
        val secondary = this.secondary
        val enabled = this.enabled
        // Only the variant-4 constructor produces a value outside 0 to 3, so the else branch
        // serves that constructor alone.
        when (variant) {
            0 -> {
                val composer = first as h0.s_2
                val changed = h0.b_2.J(1)
                val item = enabled as M4.w1_2
                val onSecondary = secondary as r5.c_2
                val onDismiss = tertiary as r5.a_2
                a.a_2.i(item, this.action, primary as r5.c_2, onSecondary, onDismiss, composer, changed)
                return unit
            }
            1 -> {
                val composer = first as h0.s_2
                val changed = h0.b_2.J(1)
                val filter = enabled as Q4.f_2
                val list = secondary as ArrayList<*>
                val action = this.action
                val onDismiss = tertiary as r5.a_2
                t5.a_2.a(filter, primary as List<*>, list, action, onDismiss, composer, changed)
                return unit
            }
            2 -> {
                val composer = first as h0.s_2
                val changed = second as Int
                // Variant 2 does its work only when S returns true; for example changed = 2 gives
                // (changed and 3) = 2, so the second argument to S is false.
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    val icon = enabled as r5.e_2?
                    val colors = primary as app.ui3.X1_2
                    val selected = this.action
                    // The icon slot is emitted only when an icon was supplied, colored colors.b
                    // when selected and colors.e otherwise.
                    if (icon != null) {
                        // Each arm calls b0 with its own constant and then p(false), so both arms
                        // make the same pair of calls.
                        composer.b0(-864613344)
                        val localContentColor = c0.n0_2.a
                        val color = if (selected) colors.b else colors.e
                        h0.b_2.a(
                            localContentColor.a(A0.x_2(color)),
                            p0.i_2.d(1241781204, ComposableSlotLambda(icon, 3, 0.toByte()), composer),
                            composer, 56
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-864297175)
                        composer.p(false)
                    }
                    // The label content always runs, colored colors.a when selected and colors.d
                    // otherwise, and receives icon and badge through M.v_2.
                    val localContentColor = c0.n0_2.a
                    val color = if (selected) colors.a else colors.d
                    val provided = localContentColor.a(A0.x_2(color))
                    val label = tertiary as r5.e_2
                    val badge = secondary as p0.d_2?
                    h0.b_2.a(provided, p0.i_2.d(-893579015, M.v_2(icon, badge, label), composer), composer, 56)
                    // The badge uses colors.c when selected and colors.f otherwise, and is skipped
                    // when badge is null.
                    if (badge != null) {
                        composer.b0(-863399043)
                        val badgeColor = if (selected) colors.c else colors.f
                        h0.b_2.a(
                            localContentColor.a(A0.x_2(badgeColor)),
                            p0.i_2.d(-782441013, H.q0_2(badge, 4), composer),
                            composer, 56
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-863079991)
                        composer.p(false)
                    }
                } else {
                    // When S returns false, V is the only call made on the composer.
                    composer.V()
                }
                return unit
            }
            3 -> {
                val composer = first as h0.s_2
                val changed = h0.b_2.J(114822145)
                val state = secondary as c0.h5
                (enabled as c0.k5_2).a(this.action, primary as B.k, state, tertiary as A0.a0, composer, changed)
                return unit
            }
            else -> {
                val composer = first as h0.s_2
                val modifier = enabled as t0.r_2
                val controller = secondary as k3.k
                val changed = h0.b_2.J(7)
                val onChange = primary as r5.c_2
                val color = tertiary as A0.x_2
                Z.f_2.a(modifier, controller, this.action, onChange, color, composer, changed)
                return unit
            }
        }
    }
}
