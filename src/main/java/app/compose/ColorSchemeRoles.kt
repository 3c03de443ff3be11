/*
 * Reads two theme colour roles as raw 64-bit packed colours.
 */
package app.compose

import androidx.compose.material3.ColorScheme

/**
 * A ColorScheme role as the packed long that compiled callers read (its getters have mangled
 * names that Java cannot call).
 */
object ColorSchemeRoles {
    /**
     * toLong keeps the ULong's bits, so ColorPickerBridge.color turns the value back into the same
     * Color.
     */
    @JvmStatic
    fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
}
