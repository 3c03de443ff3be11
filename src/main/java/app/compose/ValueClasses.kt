package app.compose

import androidx.compose.ui.graphics.Color

/**
 * Compiler output passes value classes in their raw JVM form (a Color as its packed long); the
 * wrappers turn them back into the real types here.
 */
internal object ValueClasses {
    fun color(packed: Long): Color = Color(packed.toULong())
}
