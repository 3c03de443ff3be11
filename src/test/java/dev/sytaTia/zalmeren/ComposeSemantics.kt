package dev.sytaTia.zalmeren

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives a Compose screen under Robolectric through its activity's ViewRootForTest: reads the
 * semantics nodes, finds them by text or content description and invokes their actions.
 */
object ComposeSemantics {
    fun root(activity: Activity): ViewRootForTest {
        shadowOf(Looper.getMainLooper()).idle()
        return findRoot(activity.window.decorView) ?: error("No composition in ${activity.javaClass.simpleName}")
    }

    private fun findRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Every node of the unmerged tree, depth first; then those of the dialogs showing, each in a window of its own. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView?.let(::findRoot) }
            .forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts the screen shows, one entry per text. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::texts)

    /** Clicks the first node whose text or content description is [label], then lets the screen settle. */
    fun click(activity: Activity, label: String) {
        val node = nodes(activity).first { label in texts(it) || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
