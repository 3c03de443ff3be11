package app.compose.layout

import androidx.compose.ui.materializeModifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import app.compose.keys.KeyHashUpdater
import app.compose.lambdas.RestartableContent
import app.compose.modifier.Alignments
import app.compose.modifier.ModifierMaterializer
import app.compose.modifier.Modifiers
import app.compose.node.NodeSetters
import app.compose.runtime.ComposerSession
import app.compose.runtime.NodeUpdater

/**
 * Composable wrapper whose kind picks how content is run; flags carry the caller's change bits.
 */
class ComposableContent(
    val content: RestartableContent,
    val kind: Int,
) : Function2<ComposerSession, Int, Unit> {
    override fun invoke(session: ComposerSession, flags: Int) {
        val composer = session
        val changed = flags
        when (kind) {
            0 -> run {
                // Bit 0 of changed is passed to shouldExecute, and so is whether the low two bits
                // differ from 2; the value 2 means nothing changed, so skipping is allowed.
                if (composer.shouldExecute(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val boxScopeInstance = BoxContentScope.instance
                    content.invokeScoped(boxScopeInstance, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> run {
                // Low two bits equal to 2 means no parameter changed; the group is skipped only if
                // the composer also permits skipping.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }

            2 -> run {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }

            3 -> run {
                // Column layout node wrapping the content.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val mod = Modifiers.empty.padding(horizontal = 16.dp, vertical = 12.dp)
                    val rowMeasurePolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, composer, 0)
                    val compoundKey = composer.compoundKey
                    // Folds the 64-bit compound key into 32 bits by xoring its halves.
                    val gsc = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val composeNode = composer.currentLocalMap()
                    val barrierTokens = composer.materializeModifier(mod)
                    val setValue = NodeSetters.factory
                    composer.startReusableNode()
                    // A new node is created while inserting; otherwise the existing node at this
                    // slot is reused.
                    if (composer.inserting) {
                        composer.createNode(setValue)
                    } else {
                        composer.useNode()
                    }

                    app.compose.NodeUpdates.set(composer, rowMeasurePolicy, NodeSetters.setMeasurePolicy)
                    app.compose.NodeUpdates.set(composer, composeNode, NodeSetters.setLocalMap)
                    val boxScopeInstance = NodeSetters.setKeyHash
                    // The key hash is written only for new nodes or when it differs from the
                    // remembered value, avoiding redundant updates.
                    if (composer.inserting || composer.rememberedValue() != gsc) {
                        KeyHashUpdater.update(gsc, composer, gsc, boxScopeInstance)
                    }
                    app.compose.NodeUpdates.set(composer, barrierTokens, NodeSetters.setModifier)
                    val rowScope = ColumnContentScope.instance
                    content.invokeScoped(rowScope, composer, 6)
                    // Must pair with startReusableNode above; skipping it leaves the node group
                    // open.
                    composer.end(true)
                }
            }

            4 -> run {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }

            else -> run {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
