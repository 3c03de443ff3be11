package app.iconpack2

import android.content.Context
import android.os.Handler
import android.os.LocaleList
import android.util.Log
import app.lookup.PackLookup
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/** Holder whose three slots are used differently depending on the constructor that filled them. */
class ComposeBridge : h0.c_2, m1.c_2, A.m_2 {
    @JvmField
    var extra: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var data: Any? = null

    /**
     * Pack lookup slots: target holds the Context, data the repository, extra the lookup function.
     */
    constructor(context: Context, repository: PackRepository) {
        val lookup = PackLookup::lookup
        target = context
        data = repository
        extra = lookup
    }

    companion object {
        @JvmStatic
        fun isPackageInstalled(bridge: ComposeBridge, packageName: String): Boolean =
            runCatching {
                (bridge.target as Context).packageManager.getPackageInfo(packageName, 0)
            }.isSuccess
    }

    /**
     * Records op code 5 with its index; the value goes to the value list, not the op stream.
     */
    override fun a(index: Int, value: Any?) {
        val ops = target as s.z_2
        ops.a(5)
        ops.a(index)
        @Suppress("UNCHECKED_CAST")
        (data as s.G_2<Any?>).a(value)
    }

    /**
     * The cached result is rebuilt only when the default LocaleList object changes, compared by
     * identity, under the extra lock.
     */
    override fun b(): m1.b_2 {
        val locales = LocaleList.getDefault()
        synchronized(extra as n1.k) {
            val cached = data as m1.b_2?
            if (cached == null || locales !== target) {
                val size = locales.size()
                val list = ArrayList<m1.a_2>(size)
                for (i in 0 until size) {
                    list.add(m1.a_2(locales.get(i)))
                }
                val result = m1.b_2(list)
                target = locales
                data = result
                return result
            }
            return cached
        }
    }

    override fun c(value: Any?) {
        (target as s.z_2).a(1)
        @Suppress("UNCHECKED_CAST")
        (data as s.G_2<Any?>).a(value)
    }

    override fun d() {
        (target as s.z_2).a(8)
    }

    /**
     * Op code 6 records an index and one value; applyTo reads both but makes no applier call for
     * them.
     */
    override fun e(index: Int, value: Any?) {
        val ops = target as s.z_2
        ops.a(6)
        ops.a(index)
        @Suppress("UNCHECKED_CAST")
        (data as s.G_2<Any?>).a(value)
    }

    override fun f() {}

    /**
     * Op code 3 takes three ints, for example from 2, to 5, count 1 gives the stream 3, 2, 5, 1.
     */
    override fun g(from: Int, to: Int, count: Int) {
        val ops = target as s.z_2
        ops.a(3)
        ops.a(from)
        ops.a(to)
        ops.a(count)
    }

    override fun h(index: Int, count: Int) {
        val ops = target as s.z_2
        ops.a(2)
        ops.a(index)
        ops.a(count)
    }

    override fun i(velocity: Float, offset: Float): Float {
        return 0.0f
    }

    /**
     * With zero velocity the closest anchor wins; at or above the velocity threshold, the next
     * anchor in the direction of travel; otherwise the positional threshold decides.
     */
    override fun j(velocity: Float): Float {
        val state = target as T0.f0_2
        val offset = state.i()
        val anchors = state.f()
        val velocityThreshold = extra as androidx.lifecycle.P_2
        require(!offset.isNaN()) { "The offset provided to computeTarget must not be NaN." }
        val moving = abs(velocity) > 0.0f
        val forward = moving && velocity > 0.0f
        var anchor: Any
        if (!moving) {
            anchor = anchors.a(offset)!!
        } else if (abs(velocity) >= abs((velocityThreshold.invoke() as Number).toFloat())) {
            anchor = anchors.b(offset, forward)!!
        } else {
            anchor = anchors.b(offset, false)!!
            val lowerPosition = anchors.f(anchor)
            val upper = anchors.b(offset, true)!!
            val upperPosition = anchors.f(upper)
            @Suppress("UNCHECKED_CAST")
            val threshold = abs((data as (Float) -> Number)(abs(lowerPosition - upperPosition)).toFloat())
            // Past the positional threshold the anchor in the direction of travel wins.
            if (abs((if (forward) lowerPosition else upperPosition) - offset) >= threshold) {
                if (forward) {
                    anchor = upper
                }
            } else if (!forward) {
                anchor = upper
            }
        }
        // Returns a delta from the current offset, not an absolute position.
        return state.f().f(anchor) - offset
    }

    /**
     * Op code 7 stores the block before the value, and applyTo reads them back in that order.
     */
    override fun k(value: Any?, block: (Any?, Any?) -> Unit) {
        (target as s.z_2).a(7)
        @Suppress("UNCHECKED_CAST")
        val values = data as s.G_2<Any?>
        values.a(block)
        values.a(value)
    }

    override fun m() {
        (target as s.z_2).a(0)
    }

    override fun n(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // Locale.forLanguageTag yields "und" for a malformed tag rather than throwing, so the only
        // signal is this log.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * The thread id equal to p0.l_2.a uses the extra slot directly without touching the map.
     */
    fun get(): Any? {
        val threadId = p0.i_2.b()
        if (threadId == p0.l_2.a) {
            return extra
        }
        @Suppress("UNCHECKED_CAST")
        val map = (target as AtomicReference<p0.k>).get()
        val index = map.a(threadId)
        if (index >= 0) {
            return map.c[index]
        }
        return null
    }

    /** Replays the recorded operations onto [applier], then clears the recording. */
    fun applyTo(applier: NodeApplier, tracker: p0.j_2) {
        val ops = target as s.z_2
        val size = ops.b
        val released = s.G_2<Any?>()
        var index = 0
        var argIndex = 0
        @Suppress("UNCHECKED_CAST")
        val values = data as s.G_2<Any?>
        try {
            try {
                while (index < size) {
                    when (ops.c(index++)) {
                        0 -> applier.m()
                        1 -> applier.c(values.e(argIndex++))
                        2 -> applier.h(ops.c(index++), ops.c(index++))
                        3 -> applier.g(ops.c(index++), ops.c(index++), ops.c(index++))
                        4 -> applier.b()
                        5 -> applier.a(ops.c(index++), values.e(argIndex++))
                        6 -> {
                            ops.c(index++)
                            values.e(argIndex++) as T0.I_2
                        }
                        7 -> {
                            @Suppress("UNCHECKED_CAST")
                            val block = values.e(argIndex++) as (Any?, Any?) -> Unit
                            val value = values.e(argIndex++)
                            block(applier.l(), value)
                        }
                        8 -> {
                            val current = applier.r
                            if (current is h0.i_2 && tracker.f.j(current)) {
                                current.b()
                            }
                            released.a(current)
                            applier.d()
                        }
                        else -> {}
                    }
                }
                // Every recorded value must be consumed; a leftover or shortfall means codes and
                // values fell out of step.
                if (argIndex != values.b) {
                    h0.t_2.c("Applier operation size mismatch")
                }
                values.c()
                ops.b = 0
            } catch (e: Exception) {
                // Wraps the failure with the partial state and position at which replay stopped.
                throw h0.k(values, released, ops, index, e)
            }
        } finally {
            // applier.f() runs even when replay throws.
            applier.f()
        }
    }

    fun dispatch(event: androidx.lifecycle.o_2) {
        val pending = extra as androidx.lifecycle.V_2?
        pending?.run()
        val runnable = androidx.lifecycle.V_2(target as androidx.lifecycle.y_2, event)
        extra = runnable
        (data as Handler).postAtFrontOfQueue(runnable)
    }

    fun set(value: Any?) {
        val threadId = p0.i_2.b()
        if (threadId == p0.l_2.a) {
            extra = value
            return
        }
        // Writers on other threads are serialised on data; readers in get() read the
        // AtomicReference without the lock.
        synchronized(data!!) {
            @Suppress("UNCHECKED_CAST")
            val map = (target as AtomicReference<p0.k>).get()
            val index = map.a(threadId)
            if (index >= 0) {
                map.c[index] = value
                return
            }
            @Suppress("UNCHECKED_CAST")
            (target as AtomicReference<p0.k>).set(map.b(threadId, value))
        }
    }

    fun insertAll(list: ArrayList<*>) {
        val database = target as ZalmerenPackDatabase_Impl
        // Insert runs in one transaction; an exception skips setTransactionSuccessful, so
        // endTransaction rolls it back.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (data as PackInsertAdapter).insert(list)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Kind 6 sets up the per-thread value slots; any other kind only creates the lock used by b().
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                target = AtomicReference(p0.i_2.b)
                data = Any()
            }
            else -> extra = n1.k(0)
        }
    }

    constructor(state: T0.f0_2, positionalThreshold: (Float) -> Number, velocityThreshold: androidx.lifecycle.P_2) {
        target = state
        data = positionalThreshold
        extra = velocityThreshold
    }

    constructor()
}
