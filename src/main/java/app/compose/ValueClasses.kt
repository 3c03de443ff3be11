/*
 * Turns the raw long, int and float forms of Compose value classes back into Color, TextUnit,
 * TextOverflow and Dp, and offers Dp equality, Dp text and Color-to-ARGB as plain functions.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Compiler output passes value classes in their raw JVM form (a Color or a TextUnit as its packed
 * long, a TextOverflow as its int, a Dp as its float); the wrappers turn them back into the real
 * types here. Java cannot name Dp's mangled equals-impl0/toString-impl; dpEquals and dpString are them.
 * Nor Color's toArgb: argb is it, on a boxed Color.
 */
internal object ValueClasses {
    /**
     * The signed long is reinterpreted as ULong bit for bit, so a negative pack keeps its bits.
     */
    fun color(packed: Long): Color = Color(packed.toULong())

    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Bits 32 to 39 pick the unit and the low 32 bits hold the float: 0x141800000 gives 16.sp
        // and 0x241800000 gives 16.em.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Throws ClassCastException unless color is a boxed Color.
     */
    fun argb(color: Any?): Int = (color as Color).toArgb()

    fun dpEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    fun dpString(value: Float): String = Dp(value).toString()

    /**
     * Any int other than 2 to 5 gives Clip.
     */
    fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
