package app.ui2

/**
 * Icon slot content chosen by kind: 0 is a plain tinted icon, 1 is a 20-unit icon inside a Box,
 * and any other value is a 48×48 image with 6-unit padding.
 */
class IconContent(
    val painter: androidx.compose.ui.graphics.vector.ImageVector,
    val kind: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        val comp = arg1 as androidx.compose.runtime.Composer
        when (kind) {
            0 -> {
                val i = (arg2 as Number).toInt()
                // Skips only when the low two mask bits read 2 (no change) and skipping is
                // allowed.
                if ((i and 3) != 2 || !comp.skipping) {
                    app.ui3.A1_2.b(painter, null, null,
                        (comp.consume(c0.k0_2.a) as androidx.compose.material3.ColorScheme).error,
                        comp, 48, 4)
                } else {
                    comp.skipToGroupEnd()
                }
            }
            1 -> {
                val i = (arg2 as Number).toInt()
                if ((i and 3) != 2 || !comp.skipping) {
                    // Box layout node wrapping the icon
                    val alignment = t0.c_2.s
                    val modifier = androidx.compose.ui.Modifier.Companion
                    val measurePolicy = D.n_2.d(alignment, false)
                    val keyHash = comp.compoundKeyHash
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = comp.currentCompositionLocalMap
                    val materialized = t0.a_2.c(comp, modifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    comp.startReusableNode()
                    // The Box node is created while inserting and reused on recomposition, the
                    // same pattern as the row in the package list.
                    if (comp.inserting) {
                        comp.createNode(constructor)
                    } else {
                        comp.useNode()
                    }
                    h0.b_2.G(comp, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    h0.b_2.G(comp, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != compositeKeyHash) {
                        j3.q0_2.y(compositeKeyHash, comp, compositeKeyHash, setKeyHash)
                    }
                    h0.b_2.G(comp, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val tint = (comp.consume(c0.k0_2.a) as androidx.compose.material3.ColorScheme).onSecondaryContainer
                    val iconModifier = androidx.compose.foundation.layout.d_2.m(modifier, 20f)
                    app.ui3.A1_2.b(painter, null,
                        iconModifier,
                        tint,
                        comp, 432, 0)
                    // Closes the Box node opened by f0().
                    comp.endNode()
                } else {
                    comp.skipToGroupEnd()
                }
            }
            else -> {
                val i = (arg2 as Number).toInt()
                if ((i and 3) != 2 || !comp.skipping) {
                    Z.g_2.c(G0.b_2.c(painter, comp), null,
                        androidx.compose.foundation.layout.d_2.n(
                            androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 6f), 48f, 48f),
                        null, null, 0.0f, comp, 440, 120)
                } else {
                    comp.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
