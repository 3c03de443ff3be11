/*
 * Emits a full-width, padded row layout node that holds a text label filling the remaining width,
 * followed by an optional trailing composable. The node is built by hand: it is created when
 * inserting or reused otherwise, and its measure policy, locals, key hash and modifier are set
 * before children are emitted.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

class WeightedRowContent(
    val text: String,
    val color: Long,
    val trailing: (Function2<Composer?, Int, Unit>)?
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // When the low two bits of `p2` equal 2 and the composer allows skipping, the row's
        // previous output is reused and nothing is emitted.
        if (p2 and 3 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        // Full-width row, vertically centred, holding the weighted label and an optional trailing slot
        val modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 14.dp)
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, p1, 48)
        val keyHash = p1.compositeKeyHashCode.hashCode()
        val localMap = p1.currentCompositionLocalMap
        val materialized = p1.materializeModifier(modifier)
        // A new node is created only while inserting; on recomposition the existing one is reused
        // and updated.
        p1.startReusableNode()
        if (p1.inserting) {
            p1.createNode(ComposeUiNode.Constructor)
        } else {
            p1.useNode()
        }
        // `Updater.set` applies a value only when the node is new or the value differs from the
        // last one applied.
        val updater = Updater<ComposeUiNode>(p1)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(materialized, ComposeUiNode.SetModifier)

        val textStyle: TextStyle = (p1.consume(LocalTypography) as Typography).bodyLarge

        // Weight 1 with `fill = true` makes the label take all width not used by the trailing
        // slot, pushing that slot to the end.
        val weight = 1.0f
        if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val weightModifier = LayoutWeightElement(weight, true)
        PickerTextLabel.text(text, weightModifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, p1, 0, 0, 131064)

        // The trailing content has its own replace group, so whether it is present or absent does
        // not shift the slots that follow.
        p1.startReplaceGroup(-2036330473)
        trailing?.invoke(p1, 0)
        p1.endReplaceGroup()

        // Closes the row node opened by `startReusableNode`; its children are the label and the
        // trailing content.
        p1.endNode()
    }
}
