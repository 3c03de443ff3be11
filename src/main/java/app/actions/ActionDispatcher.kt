/*
 * Bundles many small UI callbacks into one invokable object: invoke picks a branch by caseIndex,
 * casts the three captured untyped arguments to the types that branch needs, and runs it. Most
 * branches write to observable state holders, call a captured lambda or launch a coroutine job,
 * then return Unit. A few compute and return a value, such as a scroll-direction flag, a drawable
 * or a built query object. The secondary constructor fixes caseIndex to 27, so the sheet receives
 * new expand and collapse specs. Callers must pair each caseIndex with arguments of the matching
 * types, or the casts throw ClassCastException.
 */
package app.actions

import app.apps.AppList
import app.attr.AttributeHolder
import app.attr.AttributeValue
import app.attr.PresentAttribute
import app.codec.IconHelper
import app.codec.IconLoader
import app.colors.ColorSettings
import app.coroutines.CoroutineLauncher
import app.coroutines.TaskScope
import app.dialog.PickerComposables
import app.diagnostics.Diagnostics
import app.drawable.ResourceDrawable
import app.effect2.ColorSegment
import app.effect2.ColorizerStyle
import app.effect2.SegmentLayer
import app.focus.FocusTarget
import app.functions.ItemContent
import app.functions.TriConsumer
import app.iconify.PendingImport
import app.iconify.SwitchFunction
import app.iconpack.IconPackRepository
import app.iconpack2.ModifierPreset
import app.iconpack2.PackEntity
import app.iconpack2.PresetEntry
import app.iconpack2.Profile
import app.launcher.ResourceLoader
import app.layout.ProfileStore
import app.main.GlobalOptionsViewModel
import app.main.ImportController
import app.main.ImportPackJob
import app.main.MainViewModel2
import app.main.RefreshJob
import app.main.SuggestionViewModel
import app.measure.Bounds
import app.model.SourceSelection
import app.picker.CacheJob
import app.prefs.PreferenceKeys
import app.render.MultiActionLambda
import app.sorting.ComparatorStep
import app.ui.DexSource
import app.state.IntCell
import app.state.MutableValue
import app.state.ValueSource
import app.store.PresetStore
import app.text.BoundaryFinder
import app.ui.MotionSpec
import app.ui.StringUtils
import app.ui2.AppCacheAction
import app.ui2.DialogState
import app.ui2.GallerySelection
import app.iconify.IconifyCollection
import app.ui2.MessageSink
import app.ui2.PackSelection
import app.ui2.PendingAction
import app.ui2.PresetDialogs
import app.ui2.PresetRemover
import app.ui2.SegmentDefaults
import app.ui2.SortComparator
import app.ui2.UiLocals
import app.ui3.ColorPickerCache
import app.ui3.ExpandJob
import app.ui3.SheetState
import app.ui3.SheetValue
import app.units.PackedSize

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.util.Xml
import android.view.View

import androidx.lifecycle.O_2

import kotlin.jvm.internal.u_2

/**
 * Runs one of several UI actions, chosen by [caseIndex], over three captured arguments.
 */
public class ActionDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : () -> Any? {

    // The fourth spec is accepted but not stored.
    public constructor(
        sheet: SheetState,
        expandSpec: MotionSpec,
        collapseSpec: MotionSpec,
        unusedSpec: MotionSpec,
    ) : this(sheet, expandSpec, collapseSpec, 27)

    /**
     * The return type varies by branch: Unit for side-effect branches, and a computed object,
     * Boolean or null for the others. Callers must know which branch they built to use the result.
     */
    override fun invoke(): Any? {
        // Only branch 13 reads this flag, and because it starts false, that branch returns exactly
        // its computed comparison.
        var changed = false
        // Stays null unless a branch assigns it, so branches 9, 12 and 18 use it as their null
        // fallback.
        var result: Any? = null
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val value = (firstArg as ValueSource<*>).value as EditorStateHolder
                val editor = secondArg as EditorModel
                // The selection is read from the editor config at invoke time, so the query
                // reflects the selection current at the call, not at construction.
                val dexSource = DexSource(editor.config.selection.value as SourceSelection, value)
                return RuleIdQuery(editor, value, thirdArg as RuleTarget, dexSource)
            }
            // thirdArg is a provider invoked on every call, and its number is truncated to Int.
            1 -> return IconPackRepository(
                (firstArg as MutableValue<Any?>).value as ItemContent,
                (secondArg as MutableValue<Any?>).value as (Any?) -> Any?,
                ((thirdArg as () -> Any?).invoke() as Number).toInt()
            )
            2 -> {
                val layoutCoords = secondArg as ProfileStore
                val sizeHolder = thirdArg as Bounds
                val request = firstArg as BoundaryFinder
                val bounds = request.computeBounds(layoutCoords, sizeHolder)
                // When computeBounds yields null, result is still null and the branch returns null
                // without touching the owner.
                if (bounds != null) {
                    val bringIntoView = request.owner
                    // A zero pending offset only triggers a diagnostic report; the offset is still
                    // computed and returned afterwards.
                    if (PackedSize.areEqual(bringIntoView.pendingOffset, 0L)) {
                        Diagnostics.report(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }
                    // Flipping the sign bit of both packed halves negates the offset.
                    result =
                        bounds.toInt(
                            bringIntoView.computeOffset(
                                bounds,
                                bringIntoView.pendingOffset,
                            )
                                xor -0x7FFFFFFF80000000L
                        )
                }
                return result
            }
            3 -> {
                val listener = thirdArg as PresetStore
                val attribute = (secondArg as AttributeHolder).value as AttributeValue
                // Only a present attribute carries a payload; any other attribute value makes this
                // branch a no-op.
                if (attribute is PresentAttribute) {
                    try {
                        // An IllegalArgumentException from add is swallowed, so the branch still
                        // returns Unit.
                        listener.add(attribute.payload)
                    } catch (_: IllegalArgumentException) {}
                }
                return unit
            }
            4 -> {
                val loader = ((firstArg as IconLoader).resourceLoader as Lazy<*>).value as ResourceLoader
                val resources: Resources? = loader.getResourcesForPackage(secondArg as String)
                // A package whose resources cannot be loaded yields null before any resource id is
                // read.
                if (resources == null) {
                    return null
                }
                val resId = (thirdArg as ResourceDrawable).resourceId
                val drawable =
                    runCatching {
                        val parser: XmlResourceParser? =
                            try {
                                // A missing resource id gives a null parser, which makes the whole
                                // block produce null.
                                resources.getXml(resId)
                            } catch (_: Resources.NotFoundException) {
                                null
                            }
                        // use closes the parser even when inflation throws.
                        parser?.use { p ->
                            var found: Drawable? = null
                            // Under the XmlPullParser contract, event type 1 ends the document, 2
                            // starts a tag and 3 ends a tag. The scan walks forward until the
                            // first monochrome start tag or the end of the document.
                            scan@ while (p.getEventType() != 1) {
                                if (p.getEventType() == 2 && p.getName() == "monochrome") {
                                    val attr =
                                        p.getAttributeResourceValue(
                                            "http://schemas.android.com/apk/res/android",
                                            "drawable",
                                            0,
                                        )
                                    // A drawable attribute on the monochrome tag is resolved
                                    // directly. Otherwise the element's first child element is
                                    // inflated in place.
                                    if (attr != 0) {
                                        found = resources.getDrawable(attr, null)
                                    } else {
                                        // The depth of the monochrome tag marks where its end tag
                                        // is, so the walk can tell its own closing tag from a
                                        // child's.
                                        val depth = p.getDepth()
                                        // Stops on the first child start tag. If the document ends
                                        // or the monochrome element closes first, found stays
                                        // null.
                                        do {
                                            if (p.next() == 1 || p.getEventType() == 3 && p.getDepth() == depth) {
                                                // The monochrome element has no child drawable.
                                                break@scan
                                            }
                                        } while (p.getEventType() != 2)
                                        found =
                                            Drawable.createFromXmlInner(
                                                resources,
                                                p,
                                                Xml.asAttributeSet(p),
                                                null,
                                            )
                                    }
                                    // Only the first monochrome element is used, whether or not a
                                    // drawable was found in it.
                                    break
                                }
                                p.next()
                            }
                            found
                        }
                    }.getOrNull()
                result = drawable
                return result as Drawable?
            }
            // The message is sent before the callback runs.
            5 -> {
                (firstArg as MessageSink).send(secondArg as String)
                (thirdArg as () -> Any?).invoke()
                return unit
            }
            6 -> {
                val apps = firstArg as AppList
                val set = secondArg as Set<*>
                val set1 = thirdArg as Set<*>
                // A fresh holder is made each call and handed to the mapping step, which can fill
                // it.
                val holder = u_2()
                // Sequences are lazy, so the filter, map and sort steps run only inside toList.
                // The holder is read afterwards, once every element has been mapped.
                val list =
                    apps.asSequence()
                        .filter(SwitchFunction(9))
                        .map(MultiActionLambda(set, holder, set1, 9))
                        .sortedWith(ComparatorStep(2, ComparatorStep(3, SortComparator(1))))
                        .map(SwitchFunction(10))
                        .toList()
                // Pairs the holder's o field with the finished sorted list.
                return IconifyCollection(holder.o, list)
            }
            // The pending action is handed to the callback before the flag is cleared.
            7 -> {
                (firstArg as (Any?) -> Any?).invoke(secondArg as PendingAction)
                val state = thirdArg as MutableValue<Any?>
                val statusLocal = UiLocals.current
                state.value = false
                return unit
            }
            8 -> {
                val list = secondArg as List<*>
                // Duplicates the last element so the two lists gain one entry each. For [a, b] and
                // stops [0.0, 0.5], the results are [a, b, b] and [0.0, 0.5, 1.0], with size 2. An
                // empty list makes last() throw NoSuchElementException.
                val list1 = list + list.last()
                val float = 1.0f
                val list2 = (thirdArg as List<*>) + float
                // The original size, not the extended one, is passed on.
                val size = list.size
                (firstArg as TriConsumer).accept(list1, list2, size)
                return unit
            }
            9 -> {
                val selection = firstArg as PackSelection
                // When the selection is disabled, null is returned and no settings are read.
                return if (selection.isEnabled()) {
                    IconHelper.readSettings(
                            selection.query(secondArg as PreferenceKeys),
                            thirdArg as Context,
                            true,
                        )
                } else {
                    result
                }
            }
            // The flag is cleared before the callback receives the view model's selection and
            // applying state.
            10 -> {
                (thirdArg as MutableValue<Any?>).value = false
                val vm = secondArg as GlobalOptionsViewModel
                val set1 = vm.selection
                val bool = vm.isApplying
                (firstArg as (Any?, Any?) -> Any?).invoke(set1, bool)
                return unit
            }
            11 -> {
                (thirdArg as MutableValue<Any?>).value = false
                (firstArg as (String) -> Any?).invoke(secondArg as String)
                return unit
            }
            // Passes the new preset only if it is a different instance from the current one;
            // picking the same instance passes null. Reference identity is compared, not equality.
            12 -> {
                val a = secondArg as ModifierPreset
                val b = thirdArg as ModifierPreset
                val value: Any? = if (a !== b) b else result
                (firstArg as (Any?) -> Any?).invoke(value)
                return unit
            }
            // Compares the stored scroll position with the current one, then stores the current
            // one. If the stored index 5 differs from the current 3, the result is 5 > 3, true. If
            // both indexes are 3, the stored offset 40 against the current offset 40 gives 40 >=
            // 40, true. The result is true when the position moved toward the start or stayed put.
            13 -> {
                val a1 = secondArg as MutableValue<Any?>
                val intValue = (a1.value as Number).toInt()
                val d = (firstArg as ColorSettings).scrollPosition
                val g = d.index.intValue
                val a2 = thirdArg as MutableValue<Any?>
                val z2 =
                    if (intValue != g) (a1.value as Number).toInt() > d.index.intValue
                    else (a2.value as Number).toInt() >= d.scrollOffset.intValue
                changed = z2 || changed
                // The current index and offset are stored only after the comparison, so the next
                // call compares against this call's position.
                a1.value = d.index.intValue
                a2.value = d.scrollOffset.intValue
                return changed
            }
            // Clears the stored text and notifies the callback with an empty string before
            // clearing the focus target.
            14 -> {
                (thirdArg as MutableValue<Any?>).value = ""
                (firstArg as (String) -> Any?).invoke("")
                StringUtils.clear(secondArg as FocusTarget)
                return unit
            }
            // The entry is removed by its id, and then the selection state is cleared.
            15 -> {
                val l = secondArg as PresetEntry
                (firstArg as PresetRemover).remove(l.id)
                (thirdArg as MutableValue<Any?>).value = null
                return unit
            }
            // Hides the dialog, clears the held value and resets the flag, in that order.
            16 -> {
                (firstArg as DialogState).setShown(false)
                (secondArg as MutableValue<Any?>).value = null
                (thirdArg as MutableValue<Any?>).value = false
                return unit
            }
            // Does nothing when the flag reads true. With a pending import, it clears only that
            // import and its query, error and loading state. With none, it deactivates and resets
            // the controller and then runs the callback.
            17 -> {
                val z3 = PickerComposables.readFlag(thirdArg as MutableValue<Any?>)
                if (!z3) {
                    val c1 = firstArg as ImportController
                    if (c1.pendingImport.value as PendingImport? != null) {
                        c1.pendingImport.value = null
                        c1.setQuery("")
                        c1.importError.value = null
                        c1.setLoading(false)
                    } else {
                        c1.isActive = false
                        c1.reset()
                        (secondArg as () -> Any?).invoke()
                    }
                }
                return unit
            }
            // Stores the new name only when it differs from the old one by content; equal strings
            // store null.
            18 -> {
                val s1 = secondArg as String
                val s2 = thirdArg as String
                val value2 = if (s1 != s2) s2 else result
                (firstArg as ImportController).selectedName.value = value2 as String?
                return unit
            }
            // The flag is cleared first, and the captured argument is passed to the callback
            // uncast.
            19 -> {
                (thirdArg as MutableValue<Any?>).value = false
                (firstArg as (Any?) -> Any?).invoke(secondArg)
                return unit
            }
            // The held value is cleared before the import job for the entity's packId is launched
            // on the view model's scope.
            20 -> {
                (thirdArg as MutableValue<Any?>).value = null
                val entity = secondArg as PackEntity
                val holder = firstArg as MainViewModel2
                CoroutineLauncher.launch(O_2.i(holder), null, ImportPackJob(holder, entity.packId, null), 3)
                return unit
            }
            // Appends a new default layer and stores the old size, which is the new layer's index:
            // with 3 layers the new one is at index 3.
            21 -> {
                val n = SegmentLayer(ColorizerStyle(null, null, -1, null, null, 0.0f, 1019))
                val list = secondArg as List<*>
                val list1 = list + n
                (firstArg as (Any?) -> Any?).invoke(list1)
                val size = list.size
                (thirdArg as IntCell).intValue = size
                return unit
            }
            // Toggles the segment's index in the list: for [1, 3], index 3 gives [1] and index 2
            // gives [1, 3, 2]. The minus operator drops only the first matching occurrence.
            22 -> {
                val d = firstArg as ColorSegment
                val spacing = SegmentDefaults.spacing
                val list = thirdArg as List<Int>
                val a1 = d.index
                val contains = list.contains(a1)
                val integer = a1
                val list1: List<Int> =
                    if (contains) list - integer
                    else list + integer
                (secondArg as (Any?) -> Any?).invoke(list1)
                return unit
            }
            // The flag is cleared before the profile is passed to the callback.
            23 -> {
                (thirdArg as MutableValue<Any?>).value = false
                (firstArg as (Any?) -> Any?).invoke(secondArg as Profile)
                return unit
            }
            // Toggles a full selection: when the current selection equals the set by content, an
            // empty selection is passed; otherwise the whole set is passed.
            24 -> {
                val h3 = secondArg as GallerySelection
                val set = thirdArg as LinkedHashSet<*>
                val h31 = GallerySelection(if (h3.selected == set) emptySet<Any?>() else set)
                (firstArg as (Any?) -> Any?).invoke(h31)
                return unit
            }
            // Haptic feedback is performed on the view before the held value is cleared and the
            // callback runs.
            25 -> {
                val hapticLocal = PresetDialogs.hapticLocal
                val view = firstArg as View
                view.performHapticFeedback(6)
                (thirdArg as MutableValue<Any?>).value = null
                (secondArg as () -> Any?).invoke()
                return unit
            }
            // A refresh is launched only while none is running, so repeated calls do not start
            // overlapping refresh jobs.
            26 -> {
                val ac = AppCacheAction(1, secondArg as Context, thirdArg as MessageSink)
                val x2 = firstArg as SuggestionViewModel
                if (!(x2.isRefreshing.value as Boolean)) {
                    CoroutineLauncher.launch(O_2.i(x2), null, RefreshJob(x2, ac, null), 3)
                }
                return unit
            }
            // This is the branch the secondary constructor selects. It overwrites both specs on
            // the sheet.
            27 -> {
                val sheet = firstArg as SheetState
                sheet.expandSpec = secondArg as MotionSpec
                sheet.collapseSpec = thirdArg as MotionSpec
                return unit
            }
            // The expand job runs only if confirmChange accepts Expanded, but true is returned in
            // both cases.
            28 -> {
                val sheet = firstArg as SheetState
                val expanded = SheetValue.Expanded
                if (sheet.confirmChange.invoke(expanded) as Boolean) {
                    CoroutineLauncher.launch(secondArg as TaskScope, null, ExpandJob(thirdArg as SheetState, null), 3)
                }
                return true
            }
            else -> {
                // Every caseIndex outside 0 to 28, including negative ones, falls here. A closed
                // cache is left untouched, and the flag is cleared only when a job is launched.
                val cache = firstArg as ColorPickerCache
                if (cache.isOpen()) {
                    CoroutineLauncher.launch(secondArg as TaskScope, null, CacheJob(cache, null), 3)
                    (thirdArg as MutableValue<Any?>).value = false
                }
                return unit
            }
        }
    }
}
