package app.ui2

import app.iconpack2.ArchiveEntry
import app.launcher.AppInfo

/**
 * The kind code picks one fixed behaviour. Every branch except 0 casts p1 to its expected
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
                AppNameSortEntry(sortName = appInfo.appName.lowercase(), value = p1)
            }
            1 -> {
                if ((p1 as com.github.skydoves.colorpicker.compose.ColorEnvelope).fromUser) {
                    delegate(androidx.compose.ui.graphics.Color(p1.color.value))
                }
                Unit
            }
            2 -> {
                delegate(p1 as androidx.compose.ui.geometry.Offset)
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
            else -> delegate(p1 as Long)
        }
    }
}
