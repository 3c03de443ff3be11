/*
 * Bundles two callbacks behind one (Any?) -> Any? type, chosen by kind. Kind 0 takes a scope and
 * calls A0.M_2.E once if firstList is empty. It then builds up to two item sections, each passed
 * to scope.o with a count, a key provider, a span lambda and wrapped content. Any other kind takes
 * a frame time and runs one traced pass: gather scopes into pending, feed each to recomposer.J,
 * then work through applies, changes and applier inside a fresh snapshot before the final cleanup.
 * Each caught failure hands all eight working collections to h0.x0_2.h and returns early.
 */
package app.ui2

import android.os.Trace
import java.util.Arrays

/**
 * Both kinds share these ten fields but store different types in them. invoke casts them back
 * according to kind, so a field built with the wrong type only fails, with ClassCastException,
 * when invoke runs.
 */
class RecomposeLambda private constructor(
    val kind: Int,
    val firstList: List<*>,
    val secondList: List<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?
) : (Any?) -> Any? {

    /**
     * This constructor sets kind 0. The three ArrayLists and two Function1 values feed the two
     * sections, fourth builds the first section's header and seventh goes to the second section's
     * content.
     */
    constructor(
        firstList: List<*>,
        first: ArrayList<*>,
        second: ArrayList<*>,
        fourth: Function0<*>,
        secondList: List<*>,
        third: ArrayList<*>,
        fifth: Function1<*, *>,
        sixth: Function1<*, *>,
        seventh: h0.a0<*>
    ) : this(
        0,
        firstList,
        secondList,
        first,
        second,
        third,
        fourth,
        fifth,
        sixth,
        seventh
    )

    /**
     * This constructor sets kind 1. Each parameter lands in the field of the same name, so
     * firstList becomes pending, secondList compositions and fifth applies when invoke reads them
     * back.
     */
    constructor(
        first: h0.y0_2,
        second: s.L_2<*>,
        third: s.L_2<*>,
        firstList: List<*>,
        secondList: List<*>,
        fourth: s.L_2<*>,
        fifth: List<*>,
        sixth: s.L_2<*>,
        seventh: Set<*>
    ) : this(
        1,
        firstList,
        secondList,
        first,
        second,
        third,
        fourth,
        fifth,
        sixth,
        seventh
    )

    /**
     * For kind 0, p must be an F.h_2; for any other kind it must be a Long frame time. Every path
     * returns Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val scope: F.h_2 = p as F.h_2
                // No return follows this check, so the sections below are still built when
                // firstList is empty. Kind 0 only tests firstList for emptiness and never iterates
                // it.
                if (firstList.isEmpty()) {
                    A0.M_2.E(scope, null, IconLambdas.bodyLargeStyle, 3)
                }
                val items: ArrayList<*> = first as ArrayList<*>
                val empty: Boolean = items.isEmpty()
                val others: ArrayList<*> = third as ArrayList<*>
                // The first section appears only when the first list is non-empty. Its header is
                // emitted before the items, and each item's content receives secondList, third and
                // both Function1 values.
                if (!empty) {
                    val header: PackItemContent = PackItemContent(
                        fourth as Function0<*>, 1
                    )
                    A0.M_2.E(
                        scope,
                        null,
                        p0.d_2(header, true, -555637606),
                        3
                    )
                    val keyOf: GridKeyLambda = GridKeyLambda(12)
                    val space: Int = items.size
                    val itemProvider: M.P_2 = M.P_2(
                        28, keyOf, items
                    )
                    val indexKey: GridSpanLambda =
                        GridSpanLambda(4, items)
                    val itemContent: ListItemContent = ListItemContent(
                        items,
                        secondList,
                        others,
                        fifth as Function1<*, *>,
                        sixth as Function1<*, *>
                    )
                    // The arguments are the item count, a key provider from GridKeyLambda(12) over
                    // the items, a span lambda over the same list and the wrapped content. The
                    // second section mirrors this with 13, 29 and 5.
                    scope.o(
                        space,
                        itemProvider,
                        indexKey,
                        p0.d_2(itemContent, true, 802480018)
                    )
                }
                val secondItems: ArrayList<*> =
                    second as ArrayList<*>
                // This section depends only on the second list being non-empty, whatever the first
                // list holds. It is preceded by a call that passes IconLambdas.labelLargeStyle
                // instead of a header.
                if (!secondItems.isEmpty()) {
                    A0.M_2.E(scope, null, IconLambdas.labelLargeStyle, 3)
                    val keyOf2: GridKeyLambda = GridKeyLambda(13)
                    val space2: Int = secondItems.size
                    val itemProvider2: M.P_2 = M.P_2(
                        29, keyOf2, secondItems
                    )
                    val indexKey2: GridSpanLambda =
                        GridSpanLambda(5, secondItems)
                    val appItemContent: AppListLambda = AppListLambda(
                        secondItems,
                        secondList,
                        others,
                        seventh as h0.a0<*>
                    )
                    scope.o(
                        space2,
                        itemProvider2,
                        indexKey2,
                        p0.d_2(appItemContent, true, 802480018)
                    )
                }
                return Unit
            }

            else -> {
                val recomposer: h0.y0_2 =
                    first as h0.y0_2
                val abandoning: s.L_2<Any?> =
                    second as s.L_2<Any?>
                val remembering: s.L_2<Any?> =
                    third as s.L_2<Any?>
                val pending: MutableList<h0.y_2> =
                    firstList as MutableList<h0.y_2>
                val compositions: MutableList<Any?> =
                    secondList as MutableList<Any?>
                val changes: s.L_2<Any?> =
                    fourth as s.L_2<Any?>
                val applies: MutableList<Any?> =
                    fifth as MutableList<Any?>
                val applier: s.L_2<Any?> =
                    sixth as s.L_2<Any?>
                val modified: Set<Any?> =
                    seventh as Set<Any?>
                // These lists must be mutable, because pending, compositions and applies are
                // appended to and cleared below.
                val frameTime: Long = p as Long

                // The animation step runs only when h0.y0_2.w(recomposer) is true, and it passes
                // the frame time to recomposer.a.c. Its trace section is closed even if that call
                // throws.
                if (h0.y0_2.w(recomposer)) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.a.c(frameTime)
                        n1.k.m()
                    } finally {
                        Trace.endSection()
                    }
                }
                // This trace section wraps the rest of the pass, so the outer finally ends it both
                // on normal completion and on every early return.
                Trace.beginSection("Recomposer:recompose")
                try {
                    recomposer.L()
                    // While holding the recomposer.b lock, the first q entries of recomposer.h's
                    // array o are copied into pending before recomposer.h.g() runs. The copy and
                    // the g() call therefore happen as one step for any code using the same lock.
                    synchronized(recomposer.b) {
                        val vec = recomposer.h
                        val content = vec.o
                        val count: Int = vec.q
                        for (i in 0 until count) {
                            pending.add(content[i] as h0.y_2)
                        }
                        recomposer.h.g()
                    }
                    abandoning.b()
                    remembering.b()
                    while (pending.isNotEmpty() || compositions.isNotEmpty()) {
                        try {
                            // The size is read once, so anything appended to pending during this
                            // loop is not visited and is removed by the clear in the finally.
                            val size: Int = pending.size
                            for (i in 0 until size) {
                                val scope2: h0.y_2 = pending[i]
                                val recomposed: h0.y_2? = recomposer.J(
                                    scope2,
                                    abandoning
                                )
                                if (recomposed != null) {
                                    applies.add(recomposed)
                                }
                                // Each scope goes to remembering.a whether or not J returned a
                                // result. The invalidation checks below skip any scope for which
                                // remembering.c returns true.
                                remembering.a(scope2)
                            }
                        } catch (e: Throwable) {
                            // On failure, recomposer.K receives the exception and h0.x0_2.h
                            // receives every working collection. The finally then clears pending
                            // after that call, as the return completes.
                            recomposer.K(e, null)
                            h0.x0_2.h(
                                recomposer,
                                pending,
                                compositions,
                                applies,
                                changes,
                                applier,
                                abandoning,
                                remembering
                            )
                            return Unit
                        } finally {
                            pending.clear()
                        }
                        // Invalidations are gathered again only if abandoning.h() is true or
                        // recomposer.h still has a non-zero q.
                        if (abandoning.h() || recomposer.h.q != 0) {
                            synchronized(recomposer.b) {
                                val invalidations: List<*> =
                                    recomposer.E()
                                val invalidSize: Int = invalidations.size
                                for (index in 0 until invalidSize) {
                                    val recomposeScope: h0.y_2 =
                                        invalidations[index] as h0.y_2
                                    // A scope from recomposer.E() joins pending only when
                                    // remembering.c returns false for it and its own w returns
                                    // true for the modified set.
                                    if (!remembering.c(recomposeScope) && recomposeScope.w(modified)) {
                                        pending.add(recomposeScope)
                                    }
                                }
                                // Moves the still invalid scopes into pending and compacts the rest in place.
                                val vec2 = recomposer.h
                                val size: Int = vec2.q
                                var removed: Int = 0
                                // Example: recomposer.h holds [A, B, C, D] with q 4, and only B
                                // and D are neither accepted by remembering.c nor already in
                                // pending. B moves out (removed 1), C shifts to slot 1 and D moves
                                // out (removed 2). Slots 2 and 3 are then nulled and q becomes 2,
                                // leaving [A, C].
                                for (i in 0 until size) {
                                    val recomposeScope2: h0.y_2 =
                                        vec2.o[i] as h0.y_2
                                    if (!remembering.c(recomposeScope2) && !pending.contains(recomposeScope2)) {
                                        pending.add(recomposeScope2)
                                        removed++
                                    } else if (removed > 0) {
                                        val content = vec2.o
                                        content[i - removed] = content[i]
                                    }
                                }
                                val newSize: Int = size - removed
                                Arrays.fill(vec2.o, newSize, size, null)
                                vec2.q = newSize
                            }
                        }

                        // Compositions are drained only in a round that leaves nothing pending.
                        // h0.x0_2.i runs before the first check and after each batch, so the inner
                        // loop continues until compositions is empty after such a call.
                        if (pending.isEmpty()) {
                            try {
                                h0.x0_2.i(compositions, recomposer)
                                while (compositions.isNotEmpty()) {
                                    val iterable: Iterable<*> =
                                        recomposer.I(compositions, abandoning)
                                    for (value in iterable) {
                                        // Each value yielded by recomposer.I is handed to
                                        // changes.j.
                                        changes.j(value)
                                    }
                                    h0.x0_2.i(compositions, recomposer)
                                }
                            } catch (th: Throwable) {
                                recomposer.K(th, null)
                                h0.x0_2.h(
                                    recomposer,
                                    pending,
                                    compositions,
                                    applies,
                                    changes,
                                    applier,
                                    abandoning,
                                    remembering
                                )
                                return Unit
                            }
                        }
                    }
                    val current: r0.f_2 = r0.l_2.k()
                    // The apply phase runs in a new snapshot built on the current one: r0.C_2 when
                    // the current one is an r0.b_2, r0.D_2 otherwise. snapshot.j() returns the
                    // previous snapshot, which r0.f_2.q restores in the inner finally before
                    // snapshot.c() runs in the outer one. This happens on normal and early exits
                    // alike.
                    val snapshot: r0.f_2 = if (current is r0.b_2) {
                        r0.C_2(current, null, null, true, false)
                    } else {
                        r0.D_2(current, null, true, false)
                    }
                    try {
                        val previous: r0.f_2? = snapshot.j()
                        try {
                            // There are two passes: applier.a is called for every entry before d()
                            // is called on any. A failure in the first pass therefore leaves every
                            // entry without its d() call.
                            if (applies.isNotEmpty()) {
                                try {
                                    val size: Int = applies.size
                                    for (i in 0 until size) {
                                        applier.a(applies[i] as h0.y_2)
                                    }
                                    val size1: Int = applies.size
                                    for (i in 0 until size1) {
                                        (applies[i] as h0.y_2).d()
                                    }
                                } catch (e: Throwable) {
                                    // The list is cleared in the finally even if the recovery
                                    // calls throw. The early return skips the changes and applier
                                    // stages and the cleanup after the snapshot, although the
                                    // snapshot finallies still run.
                                    try {
                                        recomposer.K(e, null)
                                        h0.x0_2.h(
                                            recomposer,
                                            pending,
                                            compositions,
                                            applies,
                                            changes,
                                            applier,
                                            abandoning,
                                            remembering
                                        )
                                    } finally {
                                        applies.clear()
                                    }
                                    return Unit
                                }
                                applies.clear()
                            }
                            // changes is handed to applier.k first, then f() is called on every
                            // occupied element. changes.b() follows on success and, through the
                            // finally, after a failure too.
                            if (changes.h()) {
                                try {
                                    applier.k(changes)
                                    // Walks the occupied slots of the set's metadata groups.
                                    val elements = changes.b
                                    val metadata: LongArray = changes.a
                                    // lastIndex is size - 2, so the final long of the metadata is
                                    // never read, and an array with fewer than two entries is not
                                    // walked at all.
                                    val lastIndex: Int = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex: Int = 0
                                        while (true) {
                                            var slot: Long = metadata[groupIndex]
                                            // Each long holds one byte for each of eight slots. A
                                            // group whose masked value equals the constant is
                                            // skipped without reading its bytes.
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // count is 8 for every group before lastIndex and 7
                                                // at lastIndex. With lastIndex 1, group 0 gives (0 -
                                                // 1).inv() = 0, so 8; group 1 gives 0.inv() = -1,
                                                // whose sign bit makes it 7.
                                                val count: Int = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    // A low byte below 128 marks a filled slot whose
                                                    // element sits at groupIndex * 8 + j. Shifting right
                                                    // by 8 then brings the next slot's byte down.
                                                    if ((slot and 0xffL) < 128L) {
                                                        (elements[(groupIndex shl 3) + j] as h0.y_2).f()
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // A count below 8 only occurs at lastIndex, so this
                                                // break and the one below end the walk at the same
                                                // group.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        recomposer.K(e, null)
                                        h0.x0_2.h(
                                            recomposer,
                                            pending,
                                            compositions,
                                            applies,
                                            changes,
                                            applier,
                                            abandoning,
                                            remembering
                                        )
                                    } finally {
                                        changes.b()
                                    }
                                    return Unit
                                }
                                changes.b()
                            }
                            // The applier set is walked the same way, calling g() on each occupied
                            // element. applier.b() then runs on success or, through the finally,
                            // after a failure.
                            if (applier.h()) {
                                try {
                                    // Walks the occupied slots of the set's metadata groups.
                                    val elements = applier.b
                                    val metadata: LongArray = applier.a
                                    val lastIndex: Int = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex: Int = 0
                                        while (true) {
                                            var slot: Long = metadata[groupIndex]
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                val count: Int = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        (elements[(groupIndex shl 3) + j] as h0.y_2).g()
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        recomposer.K(e, null)
                                        h0.x0_2.h(
                                            recomposer,
                                            pending,
                                            compositions,
                                            applies,
                                            changes,
                                            applier,
                                            abandoning,
                                            remembering
                                        )
                                    } finally {
                                        applier.b()
                                    }
                                    return Unit
                                }
                                applier.b()
                            }
                        } finally {
                            r0.f_2.q(previous)
                        }
                    } finally {
                        snapshot.c()
                    }
                    // These trailing steps run only when no stage returned early: recomposer.B()
                    // under the lock, m() on whatever r0.l_2.k() returns at this point, b() on
                    // both scope collections, and recomposer.p set to null.
                    synchronized(recomposer.b) {
                        recomposer.B()
                    }
                    r0.l_2.k().m()
                    remembering.b()
                    abandoning.b()
                    recomposer.p = null
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
        }
    }
}
