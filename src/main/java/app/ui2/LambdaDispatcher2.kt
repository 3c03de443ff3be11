package app.ui2

import app.iconpack2.ArchiveEntry
import app.launcher.AppInfo

/**
 * The kind code picks one fixed behaviour. Every branch except 0 and 13 casts p1 to its expected
 * type, so a mismatched argument throws ClassCastException before the delegate runs.
 */
internal class LambdaDispatcher2(
    private val kind: Int,
    private val delegate: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val appInfo = delegate(p1) as AppInfo
                // The name is lowercased so that sorting is case-insensitive, and the original p1
                // is kept alongside it.
                AppNameSortEntry(appInfo.appName.lowercase(), p1)
            }
            1 -> {
                if ((p1 as k3.j_2).c) {
                    delegate(A0.x_2(p1.a))
                }
                Unit
            }
            2 -> {
                delegate(p1 as z0.a_2)
                Unit
            }
            3 -> {
                delegate(p1 as ArchiveEntry)
                Unit
            }
            in 4..12 -> {
                delegate(p1 as Boolean)
                Unit
            }
            13 -> {
                val holder = delegate(p1 as r0.j_2) as r0.f_2
                // The lock on r0.l_2.c makes this read-modify-write of r0.l_2.d atomic for
                // concurrent callers.
                synchronized(r0.l_2.c) {
                    r0.l_2.d = r0.l_2.d.f(holder.g())
                }
                holder
            }

            else -> delegate(p1 as Long)
        }
    }
}
