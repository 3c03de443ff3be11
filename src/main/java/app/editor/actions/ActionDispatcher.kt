/*
 * Runs one of about thirty small actions, chosen by the integer kind fixed at construction, on two
 * captured values, and is used as a plain no-argument function. invoke casts primary and secondary
 * to the types that kind expects, so each kind must be paired with matching values, or the cast
 * throws ClassCastException. The actions build item bindings, update text or selection state,
 * place the text magnifier, send intents or post tasks, launch coroutines, pick a free pack name
 * and sync editor state. Most kinds return Unit, and the rest return a built object, an offset or
 * a new state. The secondary constructor always uses kind 11.
 */
package app.editor.actions

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import app.compat.OptionsCompat
import app.core.base.ActionDispatcher2
import app.core.base.ActivityLauncher
import app.core.base.InstalledApp
import app.core.base.MathUtils
import app.core.base.PreviewFlags
import app.editor.items.ListItemBinding
import app.editor.items.ListItemHost
import app.editor.items.ListItemState
import app.editor.state.BoundedValue
import app.editor.state.ProfileHolder
import app.effect2.OutlineMode
import app.effect2.PresetShape
import app.event.Event
import app.fragment.ConsumerAdapter
import app.iconpack2.ColorPreset
import app.iconpack2.ImageEditType
import app.layout.LayoutAnchor
import app.layout.PositionSource
import app.listeners.ListenerEvent
import app.listeners.ListenerHolder
import app.main.ActionRunner
import app.main.ImportController2
import app.main.PendingTask
import app.results.ImportController
import app.results.ResultHolder
import app.task.TaskRunnable
import app.ui.PackDao
import app.ui.SortHolder
import app.ui.SortOrder
import app.ui2.EditFeature
import app.ui2.EditorStateHolder
import app.ui2.IconPackRepository
import app.ui2.LazyGridScope2
import app.ui2.OptionsPreviewActions
import app.ui2.PackBrowserChromeState
import app.ui2.PackSelection
import app.ui2.SettingsState
import app.ui2.ShadowUiPreset
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs one of several small actions, chosen by [kind], on the two captured values.
class ActionDispatcher(val kind: Int, val primary: Any?, val secondary: Any?) :
    () -> Any? {

    // Launches [block] in [scope] when invoked.
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(
        11,
        scope,
        block
    )

    /**
     * Each branch returns straight from the when, so no kind falls through to another, and any
     * kind above 28 goes to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val q = secondary
        val p = primary
        when (kind) {
            // Kind 0 reads the current value of the State, not the State itself, so the binding
            // keeps that snapshot paired with the host's current range.
            0 -> {
                val value = (p as State<*>).value as EditorItem
                val host = q as EditorItemHost
                val bounded = BoundedValue(host.source.rangeState.value, value)
                return EditorItemBinding(host, value, bounded)
            }
            // Kind 1 always starts the profile holder with an empty list.
            1 -> {
                val controller = q as ImportController
                val holder = p as ResultHolder
                return ProfileHolder(holder, emptyList(), controller)
            }
            // Kind 2 follows the same steps as kind 0, but for list items.
            2 -> {
                val value = (p as State<*>).value as ListItemState
                val host = q as ListItemHost
                val bounded = BoundedValue(host.source.rangeState.value, value)
                return ListItemBinding(host, value, bounded)
            }
            // The adapter's runner must be an ActionRunner, or the cast throws before the event is
            // delivered.
            3 -> return run {
                ((p as ConsumerAdapter).runner as ActionRunner).accept(q as Event)
                Unit
            }
            4 -> {
                val nv = p as TextFieldValue
                val state = q as MutableState<TextFieldValue>
                // The state is written only when the selection or the composition differs from the
                // stored value; when both match, the call returns without writing.
                if (nv.selection == state.value.selection) {
                    if (nv.composition == state.value.composition) {
                        return Unit
                    }
                }
                state.value = nv
                return Unit
            }
            5 -> {
                // A null selection, or a transform result that is null, falls back to the
                // secondary text.
                val sel = p as SortOrder?
                if (sel != null) {
                    val actions = sel.transforms
                    val text: AnnotatedString?
                    if (actions.isEmpty()) {
                        text = sel.text
                    } else {
                        val holder = SortHolder(sel.text)
                        // The transforms run in list order on one shared holder, so each one sees
                        // the text left by the ones before it.
                        for (index in 0 until actions.size) {
                            (actions[index] as (SortHolder) -> Any?)(holder)
                        }
                        text = holder.text
                    }
                    // The result is stored back into the selection, so a later call on the same
                    // SortOrder starts from text that is already transformed.
                    sel.text = text
                    if (text != null) {
                        return text
                    }
                }
                return q as AnnotatedString
            }
            6 -> return run {
                // The task is wrapped as TaskRunnable kind 4 and runs later on the handler's
                // thread, not during this call.
                val task = q as PendingTask
                (p as Handler).post(TaskRunnable(4, task))
                Unit
            }
            7 -> return run {
                // Kind 7 calls the function now and stores its result in the shared reference, so
                // the caller can read it after invoke returns.
                val result = (q as () -> Any?)()
                (p as Ref.ObjectRef<Any?>).element = result
                Unit
            }
            8 -> {
                // The anchor comes from calling the secondary function, and its position is
                // rounded to whole pixels.
                val anchor = (q as () -> Any?)() as LayoutAnchor
                return (p as PositionSource).positionOf(anchor).round()
            }
            9 -> return run { (p as ListenerHolder).listener.invoke(q as ListenerEvent); Unit }
            10 -> return run {
                val ti = q as TextClassification
                // The request code is the text's hash, or 0 when there is no text; with
                // FLAG_UPDATE_CURRENT, texts with the same hash share one PendingIntent, and the
                // latest intent replaces the old one.
                val code = ti.text?.hashCode() ?: 0
                val pi = PendingIntent.getActivity(
                    p as Context, code, ti.intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // On API 34 and above, the intent is sent with options that allow a background
                // activity start, and a cancelled intent is only logged; on older versions, send
                // is called without a catch.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pi.send(OptionsCompat.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        android.util.Log.e("TextClassification", "error sending pendingIntent: $pi error: $e")
                    }
                } else pi.send()
                Unit
            }
            11 -> return run {
                // Kind 11 is the one the secondary constructor builds; the block runs in a new
                // coroutine of the given scope.
                val block = q as suspend () -> Unit
                (p as CoroutineScope).launch { block() }
                Unit
            }
            12 -> {
                // Kind 12 returns Offset.Unspecified unless a drag is active, the shown text is
                // not empty, a handle is selected and both layout and text exist.
                val magnifierSize = (q as State<IntSize>).value
                val previewKey = p as PreviewFlags
                val dragPosition = previewKey.dragPosition()
                var result = Offset.Unspecified
                if (dragPosition != null) {
                    val preset = previewKey.transformedText()
                    if (preset != null && preset.text.length != 0) {
                        val slot = when (previewKey.handleState.value) {
                            null -> null
                            // The cursor and the selection start both use the selection's start
                            // offset.
                            PackDao.CURSOR, PackDao.SELECTION_START -> previewKey.value().selection.start
                            PackDao.SELECTION_END -> previewKey.value().selection.end
                        }
                        if (slot != null) {
                            val kv = previewKey.state?.layoutResult()
                            if (kv != null) {
                                val blob = previewKey.state?.textDelegate?.text
                                if (blob != null) {
                                    // The original offset is mapped into the transformed text and
                                    // clamped to 0..length, so the line lookup stays in range.
                                    val glyph = MathUtils.clampInt(previewKey.offsetMapping.originalToTransformed(slot), 0, blob.text.length)
                                    val dragX = kv.toInnerOffset(dragPosition).x
                                    val owner = kv.layout
                                    val outline = owner.multiParagraph
                                    val line = outline.getLineForOffset(glyph)
                                    val contour = owner.getLineLeft(line)
                                    val minC = owner.getLineRight(line)
                                    // min and max are used because the line's left edge may be
                                    // greater than its right edge.
                                    val clampedX = MathUtils.clampFloat(dragX, kotlin.math.min(contour, minC), kotlin.math.max(contour, minC))
                                    // For example, with a magnifier 100 wide, a line from 0 to 200
                                    // and dragX 300, clampedX is 200; the gap of 100 is more than
                                    // 50, so the result stays Unspecified. A zero size skips this
                                    // test.
                                    if (magnifierSize == IntSize.Zero || !(kotlin.math.abs(dragX - clampedX) > magnifierSize.width / 2)) {
                                        val top = outline.getLineTop(line)
                                        // The y value is the line's vertical middle; for a line
                                        // from top 10 to bottom 30, center is 20.
                                        val center = (outline.getLineBottom(line) - top) / 2 + top
                                        result = Offset(clampedX, center)
                                    }
                                }
                            }
                        }
                    }
                }
                return result
            }
            13 -> return run {
                // Kind 13 passes only the preset's color to the grid scope.
                val color = (q as ColorPreset).color
                (p as LazyGridScope2).setColor(color)
                Unit
            }
            14 -> return run { (p as (Any?) -> Any?).invoke(q); Unit }
            15 -> return run { (p as (Any?) -> Any?).invoke(q); Unit }
            16 -> return run { (p as ActionDispatcher2).dispatch(q as String); Unit }
            17 -> return run { (p as SettingsState).selectShape(q as PresetShape); Unit }
            18 -> return run { (p as (Any?) -> Any?).invoke(q); Unit }
            19 -> return run {
                val chrome = p as PackBrowserChromeState
                // Dismiss runs when the chrome is hidden or collapsed; back runs only when it is
                // both visible and expanded.
                if (!chrome.visible || !chrome.expanded) (q as OptionsPreviewActions).onDismiss.invoke()
                else chrome.onBack.invoke()
                Unit
            }
            20 -> return run {
                val state = q as Long
                // The highlight is cleared only when it equals the given id, so an event for
                // another id leaves it as it is.
                val selected = (p as ImportController2).highlightedId
                val value = selected.value
                if (value != null && value == state) selected.value = null
                Unit
            }
            21 -> return run {
                (p as View).performHapticFeedback(0)
                (q as MutableState<Boolean>).value = true
                Unit
            }
            22 -> return run {
                // The secondary value supplies the Context for the intent, and the primary
                // launcher starts it.
                val nt = Intent(q as Context, GlobalOptionsActivity::class.java)
                (p as ActivityLauncher).launch(nt)
                Unit
            }
            23 -> return run {
                (p as (Any?) -> Any?).invoke("https://play.google.com/store/apps/details?id=" + (q as InstalledApp).packageName)
                Unit
            }
            24 -> return run { (p as (Any?) -> Any?).invoke(q); Unit }
            25 -> {
                // Kind 25 picks the lowest free number after the base name. With base "Pack" and
                // packs "Pack 1", "Pack 3" and "Other", used is {1, 3}, so the result is "Pack 2".
                val packs = (p as IconPackRepository).packs().map { it.name }
                val baseName = q as String
                val used = mutableSetOf<Int>()
                for (name in packs) {
                    val rest = name.removePrefix("$baseName ")
                    // removePrefix returns the same string when the prefix is absent, so a changed
                    // string shows the name started with the base and a space; a suffix that is
                    // not a number is skipped.
                    val suffix = if (rest != name) {
                        rest
                    } else null
                    suffix?.toIntOrNull()?.let { used.add(it) }
                }
                var candidate = 1
                while (candidate in used) candidate++
                return mutableStateOf("$baseName $candidate")
            }
            26 -> {
                val editor = p as EditorStateHolder
                val imageEdit = q as ImageEditType
                // The set holds each feature whose setting differs from its neutral value: a scale
                // other than 1, any shape, outline or shadow, or an image edit type other than
                // NONE.
                val marks = buildSet {
                    if (imageEdit != ImageEditType.NONE) add(EditFeature.EFFECT)
                    if (editor.iconScale.floatValue != 1.0f) add(EditFeature.ICON_SCALE)
                    if (editor.shape() != PresetShape.NONE) add(EditFeature.SHAPE)
                    if (editor.outline() != OutlineMode.NONE) add(EditFeature.OUTLINE)
                    if (editor.hasShadow()) add(EditFeature.SHADOW)
                }
                return mutableStateOf(marks)
            }
            27 -> return run {
                val preset = q as ShadowUiPreset
                val editor = p as EditorStateHolder
                // All four shadow values are copied from the preset, with the color set through
                // its own setter.
                editor.shadowRadius.floatValue = preset.radius
                editor.shadowOffsetX.floatValue = preset.offsetX
                editor.shadowOffsetY.floatValue = preset.offsetY
                editor.setShadowColor(preset.color)
                Unit
            }
            28 -> return run {
                // The selection's ordinal is stored as an int in the given state.
                val ordinal = (p as PackSelection).ordinal
                (q as MutableIntState).intValue = ordinal
                Unit
            }
            else -> return run { (p as (Any?) -> Any?).invoke(q as ImageEditType); Unit }
        }
    }
}
