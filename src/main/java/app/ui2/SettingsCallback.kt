/*
 * Sends a value to one SettingsHolder state chosen by kind. 0 sets the index, 1 and 2 set the two
 * colorizer styles, and any other kind sets alpha after normalizeValue.
 */
package app.ui2

import app.effect2.ColorizerStyle

class SettingsCallback(
    private val holder: SettingsHolder,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> holder.indexState.h(p0 as Int)
            1 -> holder.primaryState.value = p0 as ColorizerStyle
            2 -> holder.secondaryState.value = p0 as ColorizerStyle
            else -> holder.alphaState.h(
                normalizeValue(
                    p0 as Float
                )
            )
        }
    }
}
