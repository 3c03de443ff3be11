/*
 * Submits a Runnable built by M.s_2 to an Executor read from the composer through parallelCache,
 * but only for texts whose length passes canRunInParallel. The stored Runnable is rebuilt only
 * when one of six change checks fires. canRunInParallel caches its processor test in
 * parallelCacheFlag.
 */
package app.render

import android.os.Build
import h0.Z0_2
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ExecutorUtils {

    @JvmField
    val parallelCache: Z0_2 = Z0_2(D.D0_2(3))

    @JvmField
    var parallelCacheFlag: Boolean? = null

    fun runOnExecutor(
        text: f1.g_2,
        style: f1.O_2,
        resolver: j1.d_2,
        list: List<*>,
        composer: h0.s_2,
        changed: Int
    ) {
        val executor = composer.j(parallelCache) as Executor?
        if (executor != null && canRunInParallel(text.p.length)) {
            composer.b0(-518708178)

            val direction = composer.j(U0.v0_2.n) as r1.m_2
            val density = composer.j(U0.v0_2.h) as r1.c_2
            // For example, changed = 0x20 makes paramChanged true directly, while changed = 0
            // gives styleFlags 0x30 = 48, which is above 32, so f(style) decides.
            val styleFlags = changed and 0x70 xor 0x30
            try {
                val paramChanged = (styleFlags > 32 && composer.f(style)) || changed and 0x30 == 32
                val styleChanged = composer.d(direction.ordinal)
                val pageAdded = composer.h(list)
                val textChanged = (changed and 0xe xor 6 > 4 && composer.f(text)) || changed and 6 == 4
                val trackerChanged = composer.f(density)
                val pageRemoved = composer.h(resolver)
                val anyChanged = paramChanged or styleChanged or pageAdded or textChanged or trackerChanged or pageRemoved
                var runnable = composer.P()
                if (anyChanged || runnable == h0.m_2.a) {
                    val created = M.s_2(style, direction, list, text, density, resolver)
                    composer.m0(created)
                    runnable = created
                }
                // A RejectedExecutionException is swallowed, so a refusing executor skips this run
                // while p(false) still closes the group.
                executor.execute(runnable as Runnable)
            } catch (ignored: RejectedExecutionException) {
            }
            composer.p(false)
            return
        }
        composer.b0(-517807721)
        composer.p(false)
    }

    /**
     * Returns true only on API 28 or newer, for 8 <= i < 1000, and with at least four processors;
     * i = 7 or i = 1000 always gives false.
     */
    fun canRunInParallel(i: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        if (i < 8) return false
        if (i >= 1000) return false
        if (parallelCacheFlag == null) {
            parallelCacheFlag = Runtime.getRuntime().availableProcessors() >= 4
        }
        return parallelCacheFlag == true
    }
}
