/*
 * Composable bodies selected by kind, both of which draw the painter from path as an image. Kind 0
 * emits a layout node by hand: it starts the node, creates or reuses it, sets the centered box
 * measure policy, the locals, the composite key and the modifier, then emits the image as its
 * child and ends the node. Kind 0 gives the image a string resource as its description. Any other
 * kind draws the image alone, with no content description.
 */
package app.ui2

import common.ImageContent
import helpers.SharedHelpers
import icons.PainterSource
import layout.BoxLayouts
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierFactory
import node.NodeSetters
import runtime.ComposeContext
import runtime.NodeUpdater

class SplashContent(
    val kind: Int,
    val path: PainterSource,
) : (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer is skipping, the
                // previous output is kept by jumping to the group end.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val a = EmptyModifier.instance
                    val padded = androidx.compose.foundation.layout.a_2.n(a, 32f)
                    val policy = BoxLayouts.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    // The 64-bit compound key hash is folded to an Int by XORing its two halves,
                    // so 0x0000000100000002 folds to 3.
                    val hashCode = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierFactory.materialize(composer, padded)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    // When inserting, a fresh node is created from the factory. Otherwise the
                    // existing node is reused, and only the updates below change it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKey = NodeSetters.setCompositeKey
                    // The composite key is written only on insertion or when the remembered value
                    // differs, so recompositions with the same key skip the setter.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        SharedHelpers.setCompositeKey(hashCode, composer, hashCode, setKey)
                    }
                    NodeUpdater.update(composer, modifier, NodeSetters.setModifier)
                    ImageContent.image(
                        path.painter(composer),
                        ImageContent.stringResource(2131755356, composer),
                        androidx.compose.foundation.layout.d_2.m(a, 240f),
                        null,
                        null,
                        0.0f,
                        composer,
                        384,
                        120,
                    )
                    // This closes the node opened by startNode, so the image emitted in between
                    // becomes its child.
                    composer.endNode(true)
                }
            }

            else -> {
                // Uses the same skip rule as kind 0.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ImageContent.image(
                        path.painter(composer),
                        null,
                        androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.c, 2f),
                        null,
                        null,
                        0.0f,
                        composer,
                        432,
                        120,
                    )
                }
            }
        }
    }
}
