/*
 * Routes every call through one two-argument function object: the int kind picked at construction
 * selects a branch in invoke, which casts target, p1 and p2 to the types that branch needs and
 * returns Unit or a computed value. Many branches emit UI through the composer passed as p1, gated
 * on the low bits of the Int in p2. Others build bottom-sheet anchors, load numbered icon-pack
 * drawables, finish an options activity with a result, check the context of a flow emission, pack
 * layout offsets, or queue changed objects for a recomposer. The dispatcher itself holds only its
 * two fields.
 */
package app.compose.layout

import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.cards.SectionCards
import app.iconpack.IconPackManager
import app.launcher.ResourceLoader
import app.main.GlobalOptionsViewModel
import app.main.ImportController
import app.res.ResourceIds
import app.ui2.AppComponents
import app.ui2.AppsScreenKt
import app.ui2.ChangelogEntry
import app.ui2.ChangelogScreens
import app.ui2.MessageSender
import app.ui2.SectionCardModel
import app.ui2.ShapePaths
import app.ui2.ShapePicker
import app.ui2.SliderMath
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Holds a set of small two-argument lambdas; [kind] selects which one [invoke] runs.
 */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor with target first; its middle Int is neither stored nor read, and kind
     * and target go into the same fields the primary constructor fills.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(kind, target)

    /**
     * Each branch casts target and the arguments to fixed types, so a kind paired with the wrong
     * target or argument types fails with ClassCastException. Any kind outside 0 to 28 falls to
     * the else branch, which treats target as the recomposer.
     */
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            28 -> {
                val scope = target as p0.j_2
                // The three type checks are separate ifs, so a p2 matching several types gets
                // every matching action; p1 is not read.
                if (p2 is h0.i_2) {
                    var tracked = scope.h
                    // The tracker is created on first use and cached in scope.h, so later calls
                    // reuse the same one.
                    if (tracked == null) {
                        val empty = s.T_2.a
                        tracked = s.L_2()
                        scope.h = tracked
                    }
                    tracked.j(p2)
                    scope.f.b(p2)
                }
                if (p2 is h0.A0_2) {
                    scope.e(p2)
                }
                if (p2 is h0.s0_2) {
                    p2.d()
                }
                return Unit
            }
            27 -> {
                val first = A0.W_2.J(p1 as RectF)
                val second = A0.W_2.J(p2 as RectF)
                // The o field of target picks the test: 21 calls g on the first converted
                // rectangle with the second, while any other value passes b of the first into a of
                // the second.
                val result: Boolean = when ((target as B0.d_2).o) {
                    21 -> first.g(second)
                    else -> second.a(first.b())
                }
                return result
            }
            26 -> {
                // p2 is not read; the composer and h0.b_2.J(7) go to the a method of target. Kinds
                // 23 and 9 follow the same shape with J(1).
                val composer = p1 as h0.s_2
                (target as c0.z3_2).a(h0.b_2.J(7), composer)
                return Unit
            }
            25 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // The first argument is the low bit of changed and the second is whether its low
                // two bits differ from 2; for changed = 2 that gives 0 and false. When the call
                // returns false nothing is emitted and composer.V() runs instead.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = Z.a_2.h(
                        androidx.compose.ui.layout.a_2.c(t0.o_2.a, "indicatorRipple"),
                        app.ui3.M3.b(g0.T_2.c, composer)
                    )
                    val indication: c0.o3_2 = c0.n3_2.a(0.0f, 7, false)
                    D.n_2.a(androidx.compose.foundation.d_2.a(modifier, target as d0.k0_2, indication), composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            24 -> {
                // Builds the sheet anchors for the measured size and picks the value to settle on.
                val size = p1 as r1.l_2
                val maxHeight = r1.a_2.g((p2 as r1.a_2).a)
                val builder = G0.D_2(1)
                var targetValue = SheetValue.Hidden
                builder.a(targetValue, maxHeight)
                // The low 32 bits of size.a are read as the sheet height. For maxHeight 2000 and
                // height 1500 the anchors become Hidden at 2000, PartiallyExpanded at 1000 when
                // state.a is false, and Expanded at 500.
                val sheetHeight = (size.a and 0xffffffffL).toInt().toFloat()
                val halfHeight = maxHeight / 2
                val state = target as app.ui3.W3_2
                // PartiallyExpanded is added only for a sheet taller than half of maxHeight while
                // state.a is false; an 800 tall sheet with maxHeight 2000 gets only Hidden and
                // Expanded at 1200.
                if (sheetHeight > halfHeight && !state.a) {
                    builder.a(SheetValue.PartiallyExpanded, maxHeight / 2.0f)
                }
                val height = (0xffffffffL and size.a).toInt()
                // A zero height adds no Expanded anchor, leaving Hidden and at most
                // PartiallyExpanded.
                if (height != 0) {
                    // Clamped at 0, so a sheet taller than maxHeight anchors at 0 rather than at a
                    // negative position.
                    builder.a(SheetValue.Expanded, Math.max(0.0f, maxHeight - height))
                }
                val keys = builder.a
                val positions = builder.b
                val count = keys.size
                // Trims positions to the key count so both arrays handed to z.A_2 have the same
                // length.
                val trimmed = positions.copyOfRange(0, count)
                val anchors = z.A_2(keys, trimmed)
                // With the SheetValue order Hidden, Expanded, PartiallyExpanded, ordinal 0 keeps
                // Hidden, 1 picks Expanded if that anchor exists, and 2 prefers PartiallyExpanded,
                // then Expanded. When the wanted anchor is missing, Hidden stays.
                val ordinal = ((state.e.f as h0.F_2).value as SheetValue).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal ends the branch with a throw.
                            throw B5.u_2(0)
                        }
                        if (!anchors.c(SheetValue.PartiallyExpanded)) {
                            if (anchors.c(SheetValue.Expanded)) {
                                targetValue = SheetValue.Expanded
                            }
                        } else {
                            targetValue = SheetValue.PartiallyExpanded
                        }
                    } else {
                        if (anchors.c(SheetValue.Expanded)) {
                            targetValue = SheetValue.Expanded
                        }
                    }
                }
                // The anchors and the chosen value come back together as one Pair.
                return Pair(anchors, targetValue)
            }
            23 -> {
                val composer = p1 as h0.s_2
                (target as c0.c2_2).a(h0.b_2.J(1), composer)
                return Unit
            }
            22 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // Same gate as kind 25.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val arrangement = D.h_2.b
                    val alignment = t0.c_2.y
                    val content = (target as app.ui3.U5_2).k
                    val modifier = t0.o_2.a
                    // After the measure policy is built, a layout node is emitted with the
                    // sequence that kinds 19 to 22 share: f0, then k with the constructor when
                    // composer.S is true or p0 otherwise, three G calls for policy, local map and
                    // modifier, and composer.p(true) after the content.
                    val measurePolicy = D.p0_2.a(arrangement, alignment, composer, 54)
                    val keyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val constructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    // The key hash is written only when composer.S is true or composer.P() returns
                    // a different value.
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    // Content is invoked after the node's values are set and before
                    // composer.p(true) closes the sequence.
                    content.b(D.t0_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // Same gate as kind 25.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val arrangement = D.h_2.b
                    val alignment = t0.c_2.y
                    val holder = target as app.ui3.Z3_2
                    val modifier = t0.o_2.a
                    // Same node sequence as kind 22; only the content differs, taken from
                    // holder.f.
                    val measurePolicy = D.p0_2.a(arrangement, alignment, composer, 54)
                    val keyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val constructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    holder.f.b(D.t0_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // Same gate as kind 25.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val filled = androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0f)
                    val holder = target as app.ui3.O2
                    // The modifier chain is built from holder.e and app.ui3.N2_2.a, and the
                    // measure policy below from N2_2.b; the node sequence then matches kind 22
                    // with holder.f as content.
                    val modifier = c1.n_2.a(
                        androidx.compose.foundation.layout.d_2.b(D.c_2.r(filled, holder.e), 0.0f, app.ui3.N2_2.a, 1),
                        false,
                        B5.w_2(9)
                    )
                    val start = D.h_2.a
                    val measurePolicy = D.p0_2.a(D.h_2.g(app.ui3.N2_2.b), t0.c_2.y, composer, 54)
                    val keyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val constructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    holder.f.b(D.t0_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // Same gate as kind 25.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The label is loaded from a string resource and feeds the semantics attached
                    // below.
                    val label = app.render3.U_2.j(2131755472, composer)
                    val holder = target as Y2.g_2
                    val horizontalPadding = c0.i_2.a
                    val bottomPadding = c0.i_2.b
                    val padded = androidx.compose.foundation.layout.d_2.p(
                        holder.c as t0.r_2, horizontalPadding, 0.0f, bottomPadding, 10
                    )
                    // The semantics object is rebuilt only when composer.f reports the label
                    // changed or composer.P() returns h0.m_2.a; otherwise the stored value is
                    // reused, and a rebuilt one is stored with m0.
                    val labelChanged = composer.f(label)
                    var semantics = composer.P()
                    if (labelChanged || semantics === h0.m_2.a) {
                        semantics = G.i_2(label, 5)
                        composer.m0(semantics)
                    }
                    // The semantics are appended after the padding, so the padded modifier carries
                    // them into the node.
                    val modifier = padded.b(AppendedSemanticsElement(semantics as Function1<Any?, Unit>, false))
                    val measurePolicy = D.n_2.d(t0.c_2.o, true)
                    val keyHash = h0.b_2.s(composer)
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, modifier)
                    val constructor = T0.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    h0.b_2.G(composer, measurePolicy, T0.j_2.f)
                    h0.b_2.G(composer, localMap, T0.j_2.e)
                    val setKeyHash = T0.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    h0.b_2.G(composer, materialized, T0.j_2.d)
                    (holder.e as p0.d_2).invoke(composer, 0)
                    // Closes the node after holder.e has been invoked with the composer and 0, in
                    // the same sequence as kind 22.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as h0.s_2
                val changed = p2 as Int
                // Same gate as kind 25; on success target runs with D.t0_2.a, the composer and 0.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(D.t0_2.a, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            17 -> {
                // Kinds 11 to 17, except 15, pass target and the composer p1 to a composable
                // together with h0.b_2.J(1); p2 is not read.
                ChangelogScreens.ChangelogEntryView(target as ChangelogEntry, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            16 -> {
                AppComponents.MessageSenderView(target as MessageSender, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            // Only p1 is used, as a Float; p2 is ignored.
            15 -> {
                (target as h0.e0_2).h(p1 as Float)
                return Unit
            }
            14 -> {
                AppsScreenKt.AppsScreen(target as app.ui3.L0_2, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            13 -> {
                SectionCards.SectionCard(target as SectionCardModel, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            12 -> {
                SliderMath.SliderRow(target as t0.r_2, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            11 -> {
                ShapePaths.ShapePickerView(target as ShapePicker, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            10 -> {
                // Loads the drawables for 1..31 from the pack; missing ones fall back to the first found.
                val pack = p1 as String
                val prefix = p2 as String
                val iconPackManager = target as IconPackManager
                val drawables = LinkedHashMap<Int, Drawable>()
                for (i in 1 until 32) {
                    // Each number i from 1 to 31 is tried under prefix + i and, if that fails and
                    // the names differ, under the name z5.k.d0 builds from i.
                    val name = prefix + i
                    val altName = prefix + z5.k.d0(i.toString())
                    // Resources are looked up for pack on every attempt; a null result counts as a
                    // missing drawable.
                    val resources = iconPackManager.resourceLoader().resourcesFor(pack)
                    var drawable: Drawable? = if (resources == null) {
                        null
                    } else {
                        ResourceLoader.loadDrawable(resources, ResourceIds.identifier(resources, name, "drawable", pack))
                    }
                    if (drawable == null) {
                        drawable = if (altName != name) {
                            val altResources = iconPackManager.resourceLoader().resourcesFor(pack)
                            if (altResources != null) {
                                ResourceLoader.loadDrawable(altResources, ResourceIds.identifier(altResources, altName, "drawable", pack))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (drawable != null) {
                        drawables[i] = drawable
                    }
                }
                // When no number produced a drawable, the branch returns f5.y_2.o instead of the
                // map.
                val fallback = f5.o_2.q0(drawables.values)
                if (fallback == null) {
                    return f5.y_2.o
                }
                // putIfAbsent keeps loaded drawables, and the LinkedHashMap appends the gaps after
                // the found entries: with 5 and 12 found, iteration runs 5, 12, 1, 2, 3, 4, 6 and
                // onward.
                for (i in 1 until 32) {
                    drawables.putIfAbsent(i, fallback)
                }
                return drawables
            }
            9 -> {
                (target as M.O0_2).a(h0.b_2.J(1), p1 as h0.s_2)
                return Unit
            }
            // Only p2 is used; its a field is passed to e of target.
            8 -> {
                (target as M.r0_2).e((p2 as z0.a_2).a)
                return Unit
            }
            7 -> {
                M.a0.h(target as X.g0_2, p1 as h0.s_2, h0.b_2.J(1))
                return Unit
            }
            // Both Int arguments are stored as one Pair in pairState; kind 5 does the same on
            // GlobalOptionsViewModel.
            6 -> {
                (target as ImportController).pairState.value = Pair(p1 as Int, p2 as Int)
                return Unit
            }
            5 -> {
                (target as GlobalOptionsViewModel).pairState.value = Pair(p1 as Int, p2 as Int)
                return Unit
            }
            4 -> {
                val editedKeys = p1 as Set<String>
                val globalApplied = p2 as Boolean
                // The Set is copied because putStringArrayListExtra takes an ArrayList.
                val result = Intent().putStringArrayListExtra("editedKeys", ArrayList(editedKeys))
                    .putExtra("globalApplied", globalApplied)
                val activity = target as GlobalOptionsActivity
                // -1 is the value of Activity.RESULT_OK; the result is set before finish so the
                // calling activity receives it.
                activity.setResult(-1, result)
                activity.finish()
                return Unit
            }
            3 -> {
                // The shape matches a fold step over coroutine context elements: p1 is the running
                // count, p2 the current element, and the collector's element with the same key is
                // read from the p map of target.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as F5.A_2).p[key]
                // For the Job key the emitting job has to resolve to the collector's job, or the
                // branch throws.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    var current: Job? = element as Job
                    // Walks up through scope coroutines to the job that emitted.
                    while (current != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // G5.q_2; G5.q_2 jobs are skipped by moving to the parent of the
                        // ChildHandle read from B5.r0_2.p.
                        if (current === collectJob || current !is G5.q_2) {
                            emissionParent = current
                            break
                        }
                        val parentHandle = B5.r0_2.p.get(current) as ChildHandle?
                        current = parentHandle?.parent
                    }
                    // With a null collector job, the check passes only when the walk runs out at
                    // null.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    // A Job adds to the count only when the collector has one.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // An element differing from the collector's sets Int.MIN_VALUE, which small
                    // later increments keep far below zero, so it never equals a real count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            2 -> {
                val size = p1 as r1.l_2
                val layoutDirection = p2 as r1.m_2
                // target computes the offset from 0L, the packed size and the layout direction;
                // the Long it returns is wrapped unchanged.
                val offset = (target as t0.j_2).a(0L, size.a, layoutDirection)
                return r1.j_2(offset)
            }
            1 -> {
                val size = p1 as r1.l_2
                // Height is the low 32 bits of the packed size; width 300 and height 100 pack as
                // 300 shl 32 or 100, giving 100.
                val height = (size.a and 0xffffffffL).toInt()
                // The mask drops the sign extension of a negative result, so the high half of the
                // packed offset stays 0.
                val packed = (0L shl 32) or (0xffffffffL and (target as t0.i_2).a(0, height).toLong())
                return r1.j_2(packed)
            }
            0 -> {
                val size = p1 as r1.l_2
                val layoutDirection = p2 as r1.m_2
                // Width is the high 32 bits; the computed value goes into the high half and the
                // low half stays 0.
                val width = (size.a shr 32).toInt()
                val packed = ((target as t0.h_2).a(0, width, layoutDirection).toLong() shl 32) or (0xffffffffL and 0L)
                return r1.j_2(packed)
            }
            else -> {
                // Records the changed state objects and resumes the continuation the recomposer hands back.
                val recomposer = target as h0.y0_2
                val changedObjects = p1 as Set<*>
                var continuation: Any? = null
                // Objects are queued and the continuation is fetched while holding recomposer.b;
                // resumption runs after the lock is released.
                synchronized(recomposer.b) {
                    // Only when the state in recomposer.t compares at or above Idle is anything
                    // queued; otherwise nothing is recorded and nothing is resumed.
                    if ((recomposer.t.value as h0.t0_2) >= h0.t0_2.Idle) {
                        val pending = recomposer.g
                        // A j0.h_2 set is walked through its backing arrays; any other Set goes
                        // through its iterator with the same filter.
                        if (changedObjects is j0.h_2) {
                            val scatterSet = changedObjects.o
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // lastIndex is metadata.size - 2, so a metadata array of a single word
                            // gives no words to scan.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Words for which the mask test yields the mask constant
                                    // itself are skipped; otherwise each of the word's bytes is
                                    // checked as a slot.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // slotCount is 8 while i is below lastIndex and 7 at
                                        // lastIndex, where (i - lastIndex).inv() is -1 and its top
                                        // bit shifts down to 1.
                                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slotCount) {
                                            // A byte below 128 marks a live slot, whose element
                                            // sits at index i * 8 + j.
                                            if ((slot and 0xffL) < 128L) {
                                                val changedObject = elements[(i shl 3) + j]
                                                // r0.z_2 objects are queued only when e(1) returns
                                                // true; all other objects are queued.
                                                if (changedObject !is r0.z_2 || changedObject.e(1)) {
                                                    pending.a(changedObject)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A word with fewer than 8 slots is the last one, so the
                                        // scan ends there.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (changedObject in changedObjects) {
                                if (changedObject is r0.z_2 && !changedObject.e(1)) {
                                    continue
                                }
                                pending.a(changedObject)
                            }
                        }
                        continuation = recomposer.B()
                    }
                }
                // The continuation is null when B() returned null or the state check failed, and
                // then nothing is resumed.
                if (continuation != null) {
                    (continuation as B5.l_2).resumeWith(Unit)
                }
                return Unit
            }
        }
    }
}
