/*
 * Converts between packed longs and Compose Color values for Java code, and moves a colour picker
 * without flagging the move as the user's.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorPickerController

/**
 * The colour picker's controller and Compose's Color for Java callers, which cannot box a Color or
 * call members that take one (their names are mangled).
 */
object ColorPickerBridge {
    /**
     * Boxes the packed bits as a Color; packed(color(x)) gives x back.
     */
    @JvmStatic
    fun color(packed: Long): Any = Color(packed.toULong())

    /**
     * Anything other than a Color throws ClassCastException.
     */
    @JvmStatic
    fun packed(color: Any?): Long = (color as Color).value.toLong()

    /** Moves the picker to [packed]; the caller reports the colour itself, so this is not the user's pick. */
    @JvmStatic
    fun selectByColor(controller: ColorPickerController, packed: Long) = controller.selectByColor(Color(packed.toULong()), false)
}
