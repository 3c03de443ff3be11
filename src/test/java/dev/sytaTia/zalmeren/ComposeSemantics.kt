/*
 * Lets Robolectric tests drive Compose screens without Compose's test rule. settle runs the main
 * looper and forces layout. nodes gathers the unmerged semantics trees of the activity and of
 * every other open window, such as popups and dialogs, and click, setText and the texts helpers
 * work on that list. Every lookup settles first, so a query sees the screen after its pending
 * work. awaitUntil and awaitFrames poll a condition with real sleeps between looper runs, giving
 * background threads time to post back.
 */
package dev.sytaTia.zalmeren

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CancellationException
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Drives a Compose screen under Robolectric through its activity's ViewRootForTest: reads the
 * semantics nodes, finds them by text or content description and invokes their actions.
 */
object ComposeSemantics {
    /**
     * Has the windows composed until [block] returns end their infinite animations, as Compose's
     * test rule does: a popup polls its place once a frame, and Robolectric's frames come at once,
     * so the looper would never idle while a menu is open.
     */
    @OptIn(InternalComposeUiApi::class)
    fun <R> withoutInfiniteAnimations(block: () -> R): R =
        WindowRecomposerPolicy.withFactory(WindowRecomposerFactory { it.createLifecycleAwareWindowRecomposer(EndInfiniteAnimations) }, block)

    /**
     * Throwing CancellationException cancels the coroutine that asked for the infinite operation,
     * so the animation ends instead of posting another frame.
     */
    private object EndInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("infinite animation")
    }

    /** Runs the main looper until [done] holds or [timeoutMs] has passed; tells whether it holds. */
    fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        // A wall-clock deadline; the sleep gives worker threads real time, which idling the looper
        // alone does not.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Checked once more after the loop, so a condition met on the last pass still returns
        // true.
        return done()
    }

    /** Runs the main looper a frame's time (20 ms) at a time until [done] holds or [timeoutMs] has passed, so that the screen recomposes on what its background work brought; tells whether it holds. */
    fun awaitFrames(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the paused clock by 20 ms, so frame callbacks due within that time
            // run, where idle() runs only what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    fun root(activity: Activity): ViewRootForTest {
        settle(activity)
        // error throws IllegalStateException naming the activity when no view under its decor view
        // implements ViewRootForTest.
        return findRoot(activity.window.decorView) ?: error("No composition in ${activity.javaClass.simpleName}")
    }

    /**
     * Runs the main looper until it is idle and the windows' compositions are laid out; an open menu
     * polls its place every frame and never lets it be, so at most 2000 tasks. Nothing is drawn under
     * Robolectric, and Compose lays out in its draw a change that can't resize the window (a lazy
     * list's item filled in): it is laid out here, as Compose's test rule does each frame.
     */
    private fun settle(activity: Activity) {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        do {
            // tasks counts across all passes: with a popup re-posting forever, the inner loop
            // stops at 2000 and the outer condition ends as well.
            while (!looper.isIdle && tasks++ < 2000) looper.runOneTask()
            (listOfNotNull(findRoot(activity.window.decorView)) + windowRoots()).forEach { it.measureAndLayoutForTest() }
        } while (!looper.isIdle && tasks < 2000)
    }

    /**
     * A depth-first search over child views that returns the first ViewRootForTest found, or null
     * if there is none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The compositions of the other windows open, such as a menu's popup. */
    private fun windowRoots(): List<ViewRootForTest> {
        // WindowManagerGlobal is hidden API, so its instance and getWindowViews are reached
        // through reflection; the list holds the root view of every window added in the process.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().mapNotNull(::findRoot)
    }

    /** Every node of the unmerged trees, the activity's first and then those of the other windows, depth first. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // root settles the looper first, so the windows listed next are the ones still open after
        // pending work.
        val main = root(activity)
        // Adds windows added through the activity's window manager and the decor views of dialogs
        // still showing; distinct drops roots also found by windowRoots, and removing main keeps
        // the activity's tree from being walked twice.
        val dialogs = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        (listOf(main) + (windowRoots() + dialogs.mapNotNull(::findRoot)).distinct() - main).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /**
     * A node without a Text property gives an empty list, and one node can carry several texts.
     */
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts the screen shows, one entry per text. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::texts)

    /** Whether [node] or a node below it shows a text or has a content description. */
    fun labelled(node: SemanticsNode): Boolean = texts(node).isNotEmpty() ||
        node.config.getOrNull(SemanticsProperties.ContentDescription) != null || node.children.any(::labelled)

    /** The buttons that show only an icon with no description, such as a screen's back and save buttons. */
    fun unlabelledButtons(activity: Activity): List<SemanticsNode> = nodes(activity).filter {
        // Counts only nodes with the Button role and a click action; a text or description on any
        // descendant, such as an icon's, makes the button labelled.
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsActions.OnClick) != null && !labelled(it)
    }

    /** Clicks the first node whose text or content description is [label], then lets the screen settle. */
    fun click(activity: Activity, label: String) {
        // [label] must equal one whole text or one whole description; first throws
        // NoSuchElementException when nothing matches.
        val node = nodes(activity).first { label in texts(it) || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // The matched node may be a text inside a button, so its ancestors are searched for the
        // click action.
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        // Settling afterwards lets the click's effects compose before the caller reads the screen.
        settle(activity)
    }

    /** Types [text] into the first text field, replacing what it held, then lets the screen settle. */
    fun setText(activity: Activity, text: String) {
        // Nodes are in depth-first order with the activity first, so a field on the activity comes
        // before one in a dialog.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(activity)
    }
}
