/*
 * Wraps a composable lambda as a `Function2<Composer, Int, Unit>` and uses `kind` to choose how
 * the lambda is called when the composer invokes it. Kinds 0 and 3 call the content with a scope
 * receiver: the box scope for 0, and the column scope for 3. Kind 3 also emits a layout node with
 * padding and a top/start column measure policy around the content. Each branch first reads the
 * low bits of the changed flags and can skip to the group end instead of running the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.layout

import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * `content` is the composable body being wrapped; `kind` is fixed per instance and picks one of
 * the branches in `invoke`.
 */
class ComposableContent(
    val content: ComposableLambda,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(session: Composer, flags: Int) {
        val composer = session
        val changed = flags
        // Apart from kind 0, every branch skips only when the low two bits of `changed` equal 2
        // and the composer is skipping. For example, flags 6 (binary 110) have low bits 2 and can
        // skip, while flags 0 or 1 always run the content.
        when (kind) {
            0 -> run {
                // The first argument says whether the low bits differ from 2, and the second
                // passes bit 0 of the flags; the composer decides from these whether the body must
                // run.
                if (composer.shouldExecute(
                        (changed and 3) != 2,
                        changed and 1
                    )
                ) {
                    val boxScopeInstance = BoxScopeInstance
                    // The literal 6 is passed as the content's own changed flags.
                    content.invoke(boxScopeInstance, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kinds 1 and 2 behave identically: they run the content with no receiver.
            1 -> run {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }

            2 -> run {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }

            3 -> run {
                // Column layout node wrapping the content.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mod = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                    // Despite its name, this is a column policy with top arrangement and start
                    // alignment, requested through the composer.
                    val rowMeasurePolicy = app.compose.ColumnMeasurePolicyWrapper.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compoundKey = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key to an Int by XOR-ing its high and low halves.
                    // For example, key 0x0000000100000002 gives 1 xor 2 = 3.
                    val gsc = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val composeNode = composer.currentCompositionLocalMap
                    val barrierTokens = composer.materialize(mod)
                    val setValue = ComposeUiNode.Constructor
                    // This must pair with `endNode` below. While inserting, a new UI node is
                    // created; otherwise the existing node at this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(setValue)
                    } else {
                        composer.useNode()
                    }

                    app.compose.NodeUpdates.set(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    app.compose.NodeUpdates.set(composer, composeNode, ComposeUiNode.SetResolvedCompositionLocals)
                    val boxScopeInstance = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from `gsc`, which avoids redundant node updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != gsc) {
                        app.compose.NodeUpdates.setCompositeKeyHash(gsc, composer, gsc, boxScopeInstance)
                    }
                    app.compose.NodeUpdates.set(composer, barrierTokens, ComposeUiNode.SetModifier)
                    val rowScope = ColumnScopeInstance
                    // The content runs inside the node that was just started, so anything it emits
                    // becomes a child of this column.
                    content.invoke(rowScope, composer, 6)
                    // Closes the node opened by `startReusableNode`. Returning early between the
                    // two calls would leave the composer's node stack unbalanced.
                    composer.endNode()
                }
            }

            4 -> run {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 4 and the fallback branch pass 0 rather than 6 as the content's changed
                    // flags.
                    content.invoke(composer, 0)
                }
            }

            else -> run {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
