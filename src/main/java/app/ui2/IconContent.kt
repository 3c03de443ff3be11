/*
 * Renders one of three variants of a vector icon inside a composable lambda, and kind picks the
 * branch. Kind 0 draws the icon tinted with the color scheme's error color. Kind 1 emits a
 * centered layout node holding a 20 dp icon tinted onSecondaryContainer. Any other kind draws it
 * as an image with 6 dp padding at 48 by 48 dp. Every branch reads the Composer from the first
 * argument and an int of flags from the second, and can skip its whole body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp

/**
 * The painter is drawn by every branch. Kind is read again on each call, so a given instance
 * always renders the same variant.
 */
class IconContent(
    val painter: androidx.compose.ui.graphics.vector.ImageVector,
    val kind: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(arg1: Any?, arg2: Any?): Any {
        // The first argument must be a Composer; any other value fails this cast.
        val comp = arg1 as androidx.compose.runtime.Composer
        when (kind) {
            0 -> {
                val i = (arg2 as Number).toInt()
                // The body runs unless the low two bits of the flags equal 2 while the composer is
                // skipping. For example, flags 6 give 6 and 3 = 2, so with skipping true the
                // previous output is kept through skipToGroupEnd.
                if ((i and 3) != 2 || !comp.skipping) {
                    app.compose.IconWrapper.Icon(painter, null, null,
                        (comp.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).error,
                        comp, 48, 4)
                } else {
                    comp.skipToGroupEnd()
                }
            }
            1 -> {
                val i = (arg2 as Number).toInt()
                if ((i and 3) != 2 || !comp.skipping) {
                    // Box layout node wrapping the icon
                    val alignment = androidx.compose.ui.Alignment.Center
                    val modifier = androidx.compose.ui.Modifier.Companion
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = comp.compoundKeyHash
                    val compositeKeyHash = keyHash
                    val localMap = comp.currentCompositionLocalMap
                    val materialized = comp.materialize(modifier)
                    val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // A node is created only while inserting and is reused otherwise. Either way
                    // it must be closed by the endNode call after the icon.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(constructor)
                    } else {
                        comp.useNode()
                    }
                    app.compose.NodeUpdates.set(comp, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.compose.NodeUpdates.set(comp, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed only on insertion or when the remembered value
                    // differs from it.
                    if (comp.inserting || comp.rememberedValue() != compositeKeyHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(compositeKeyHash, comp, compositeKeyHash, setKeyHash)
                    }
                    app.compose.NodeUpdates.set(comp, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val tint = (comp.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSecondaryContainer
                    val iconModifier = modifier.size(Dp(20f))
                    app.compose.IconWrapper.Icon(painter, null,
                        iconModifier,
                        tint,
                        comp, 432, 0)
                    comp.endNode()
                } else {
                    comp.skipToGroupEnd()
                }
            }
            else -> {
                val i = (arg2 as Number).toInt()
                if ((i and 3) != 2 || !comp.skipping) {
                    app.compose.ImageWrapper.Image(app.compose.RememberVectorPainterWrapper.rememberVectorPainter(painter, comp, 0), null,
                        androidx.compose.ui.Modifier.Companion.padding(Dp(6f)).size(Dp(48f), Dp(48f)),
                        null, null, 0.0f, null, comp, 440, 120)
                } else {
                    comp.skipToGroupEnd()
                }
            }
        }
        // The result is always Unit; the Any return type only satisfies Function2.
        return Unit
    }
}
