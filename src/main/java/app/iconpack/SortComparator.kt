/*
 * A single Comparator whose kind picks the element type. Kinds 0 to 6 cast the delegate to a
 * Comparator and compare PackUsage, PackEntry, StageEntry, CategoryInfo or SemanticsNode values.
 * Any other kind compares MaterialButtons, taking the delegate as their toggle group. A kind that
 * does not match the element type fails with a ClassCastException.
 */
package app.iconpack

import android.view.ViewGroup
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import app.iconpack2.CategoryInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Comparator
import java.util.Locale

class SortComparator(val kind: Int, val delegate: Any?) : java.util.Comparator<Any?> {

    /**
     * A bare comparator gets kind 5, the SemanticsNode case with layout Z-order as tie-breaker.
     */
    constructor(delegate: java.util.Comparator<Any?>) : this(5, delegate)

    // Each kind falls back to its own tie-breaker when the delegate comparator reports equality.
    override fun compare(o1: Any?, o2: Any?): Int {
        // Kinds above 6 order buttons unchecked before checked, then unpressed before pressed,
        // then by child index in the group.
        when (kind) {
            // Labels are lowercased with Locale.ROOT, so ties break case-insensitively without
            // locale rules; "apps" and "Apps" compare equal.
            0 -> { var r = (delegate as Comparator<Any?>).compare(o1, o2); if (r == 0) { r = (o1 as PackUsage).label.lowercase(Locale.ROOT).compareTo((o2 as PackUsage).label.lowercase(Locale.ROOT)) }; return r }
            1 -> { var r = (delegate as Comparator<Any?>).compare(o1, o2); if (r == 0) { r = (o1 as PackEntry).app.name.lowercase(Locale.ROOT).compareTo((o2 as PackEntry).app.name.lowercase(Locale.ROOT)) }; return r }
            2 -> { val r = (delegate as Comparator<Any?>).compare(o1, o2); return if (r == 0) compareValues((o1 as StageEntry).alpha, (o2 as StageEntry).alpha) else r }
            // The operands are swapped, so on a tie an entry whose flag is true sorts before one
            // whose flag is false.
            3 -> { val r = (delegate as Comparator<Any?>).compare(o1, o2); return if (r == 0) (o2 as StageEntry).flag.compareTo((o1 as StageEntry).flag) else r }
            4 -> { var r = (delegate as Comparator<Any?>).compare(o1, o2); if (r == 0) { r = (o1 as CategoryInfo).label.lowercase(Locale.ROOT).compareTo((o2 as CategoryInfo).label.lowercase(Locale.ROOT)) }; return r }
            5 -> { var r = (delegate as Comparator<Any?>).compare(o1, o2); if (r == 0) { r = LayoutNode.ZComparator.compare((o1 as SemanticsNode).layoutNode, (o2 as SemanticsNode).layoutNode) }; return r }
            6 -> { val r = (delegate as Comparator<Any?>).compare(o1, o2); return if (r == 0) (o1 as SemanticsNode).id.compareTo((o2 as SemanticsNode).id) else r }
            else -> { val a = o1 as MaterialButton; val b = o2 as MaterialButton; var r = a.isChecked.compareTo(b.isChecked); if (r == 0) { r = a.isPressed.compareTo(b.isPressed); if (r == 0) { val g: ViewGroup = delegate as MaterialButtonToggleGroup; r = g.indexOfChild(a).compareTo(g.indexOfChild(b)) } }; return r }
        }
    }
}
