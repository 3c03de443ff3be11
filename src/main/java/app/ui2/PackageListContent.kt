/*
 * Fills the content of two dependency sections for a pack, with kind choosing which one. Kind 0
 * shows a not-installed heading. After it comes either a row with a layers icon and a
 * required-mods label, when the metadata marks a modpack, or one row per dependency. Any other
 * kind shows an incompatible-mods heading followed by rows for the dependencies that pass a
 * filter. Each row gets the dependency id plus the name of the first installed mod with a matching
 * id, or null.
 */
package app.ui2

import androidx.compose.foundation.layout.VerticalAlignElement
import dev.sytaTia.renkinpack.R
import model.InstalledMod
import pack.PackInfo

/**
 * The state supplies metadata and dependencies, and installed is only searched. Kind fixes which
 * section this instance draws.
 */
class PackageListContent(
    val state: PackInfo,
    val installed: ArrayList<InstalledMod>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (kind) {
            0 -> {
                val small = arg1 as D.T_2
                val comp = arg2 as h0.s_2
                val i = (arg3 as Number).toInt()
                // When the bits under mask 6 are clear, 4 or 2 is ORed in depending on
                // comp.f(small). For example, i = 0 with comp.f true gives dirty 4, while i = 16
                // with it false gives 18.
                val dirty = if ((i and 6) == 0) i or (if (comp.f(small)) 4 else 2) else i
                // The body is left out only when dirty masked with 19 is exactly 18 and comp.E()
                // returns true. Dirty 4 always draws, while dirty 18 depends on comp.E().
                if ((dirty and 19) != 18 || !comp.E()) {
                    val title = Z.g_2.K(R.string.b_2_game_not_installed, comp)
                    val typographyLocal = app.ui3.W5_2.a
                    val titleStyle = (comp.j(typographyLocal) as app.ui3.V5_2).l
                    val colorLocal = c0.k0_2.a
                    val titleColor = (comp.j(colorLocal) as c0.j0_2).s
                    val modifier = t0.o_2.a
                    val centerVertically = t0.c_2.y
                    val element = VerticalAlignElement()
                    // The same 4f goes to the title modifier as its third float argument and to
                    // the label modifier as its first.
                    val spacing = 4f
                    c0.v5_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.r(element, 0f, 0f, spacing, 0f, 11),
                        titleColor,
                        0L, null, null,
                        0L,
                        null,
                        0L, 0, false, 0, 0,
                        titleStyle,
                        comp,
                        0, 0,
                        131064
                    )
                    // The modpack flag replaces the dependency list entirely. The two branches
                    // pass different constant keys to comp.b0, and both end with comp.p(false).
                    if (state.metadata.isModpack) {
                        comp.b0(-650577400)
                        // Row holding the layers icon and its label, emitted as a layout node
                        val rowElement = VerticalAlignElement()
                        val measurePolicy = D.p0_2.a(D.h_2.a, centerVertically, comp, 48)
                        val keyHash = comp.T
                        // The 64-bit key is folded into an Int by XORing its high and low halves.
                        // For example, 0x1_0000_0002 becomes 2 xor 1 = 3.
                        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap = comp.l()
                        val materialized = t0.a_2.c(comp, rowElement)
                        val constructor = T0.j_2.b
                        // The icon and label are emitted between this call and comp.p(true), which
                        // precedes the branch's own comp.p(false).
                        comp.f0()
                        if (comp.S) {
                            comp.k(constructor)
                        } else {
                            comp.p0()
                        }
                        h0.b_2.G(comp, measurePolicy, T0.j_2.f)
                        h0.b_2.G(comp, localMap, T0.j_2.e)
                        val setKeyHash = T0.j_2.g
                        // The key hash is written only when comp.S is true or comp.P() differs
                        // from it.
                        if (comp.S || comp.P() != compositeKeyHash) {
                            j3.q0_2.y(compositeKeyHash, comp, compositeKeyHash, setKeyHash)
                        }
                        h0.b_2.G(comp, materialized, T0.j_2.d)
                        // The Filled.Layers icon is built once and cached
                        var layers = D6.e_2.j
                        if (layers == null) {
                            val builder = G0.e_2("Filled.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = G0.J_2.a
                            val fill = A0.d0_2(A0.x_2.b)
                            val path = G0.g_2(0)
                            path.k(11.99f, 18.54f)
                            path.j(-7.37f, -5.73f)
                            path.i(3.0f, 14.07f)
                            path.j(9.0f, 7.0f)
                            path.j(9.0f, -7.0f)
                            path.j(-1.63f, -1.27f)
                            path.j(-7.38f, 5.74f)
                            path.c()
                            path.k(12.0f, 16.0f)
                            path.j(7.36f, -5.73f)
                            path.i(21.0f, 9.0f)
                            path.j(-9.0f, -7.0f)
                            path.j(-9.0f, 7.0f)
                            path.j(1.63f, 1.27f)
                            path.i(12.0f, 16.0f)
                            path.c()
                            G0.e_2.d(builder, path.b, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
                            layers = builder.e()
                            D6.e_2.j = layers
                        }
                        val iconColor = (comp.j(colorLocal) as c0.j0_2).a
                        // The icon takes the color local's a color, the same as the label below.
                        // The heading used s instead.
                        app.ui3.A1_2.b(layers, null, androidx.compose.foundation.layout.d_2.m(modifier, 16f), iconColor, comp, 432, 0)
                        val label = Z.g_2.K(R.string.b_2_game_require_required_mods, comp)
                        val labelStyle = (comp.j(typographyLocal) as app.ui3.V5_2).l
                        val labelColor = (comp.j(colorLocal) as c0.j0_2).a
                        c0.v5_2.b(
                            label,
                            androidx.compose.foundation.layout.a_2.r(modifier, spacing, 0f, 0f, 0f, 14),
                            labelColor,
                            0L, null, null,
                            0L,
                            null,
                            0L, 0, false, 0, 0,
                            labelStyle,
                            comp,
                            48,
                            0,
                            131064
                        )
                        comp.p(true)
                        comp.p(false)
                    } else {
                        comp.b0(-649771772)
                        // Rows follow declaration order, and a dependency with no installed match
                        // gets a null name.
                        for (dep in state.dependencies) {
                            t5.a_2.j(dep.id, installed.find { it.id == dep.id }?.name, comp, 0)
                        }
                        comp.p(false)
                    }
                } else {
                    comp.V()
                }
                return Unit
            }
            else -> {
                val small = arg1 as D.T_2
                val comp = arg2 as h0.s_2
                val i = (arg3 as Number).toInt()
                // Flag handling is the same as in kind 0.
                val dirty = if ((i and 6) == 0) i or (if (comp.f(small)) 4 else 2) else i
                if ((dirty and 19) != 18 || !comp.E()) {
                    val title = Z.g_2.K(R.string.b_2_game_incompatible_mods, comp)
                    val titleStyle = (comp.j(app.ui3.W5_2.a) as app.ui3.V5_2).l
                    val titleColor = (comp.j(c0.k0_2.a) as c0.j0_2).s
                    c0.v5_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.r(VerticalAlignElement(), 0f, 0f, 4f, 0f, 11),
                        titleColor,
                        0L, null, null,
                        0L,
                        null,
                        0L, 0, false, 0, 0,
                        titleStyle,
                        comp,
                        0, 0,
                        131064
                    )
                    // Dependencies for which z5.s_2.N returns true against the fixed package
                    // string are dropped. The rest are listed as in kind 0.
                    state.dependencies.filter { !z5.s_2.N(it.id, "dev.sytaTia.renkinpack") }
                        .forEach { dep ->
                            t5.a_2.j(dep.id, installed.find { it.id == dep.id }?.name, comp, 0)
                        }
                } else {
                    comp.V()
                }
                return Unit
            }
        }
    }
}
