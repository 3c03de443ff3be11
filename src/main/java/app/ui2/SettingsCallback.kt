package app.ui2

import app.effect2.ColorizerStyle

class SettingsCallback(
    private val holder: SettingsHolder,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The kind chosen at construction fixes the argument type; a mismatched value throws
     * ClassCastException on the cast.
     */
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> holder.selectedIndex.h(p0 as Int)
            1 -> holder.primaryStyle.value = p0 as ColorizerStyle
            2 -> holder.secondaryStyle.value = p0 as ColorizerStyle
            else -> holder.amount.h(
                normalizeValue(
                    p0 as Float
                )
            )
        }
    }
}
