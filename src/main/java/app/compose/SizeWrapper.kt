/*
 * Lets Java code size a Modifier by a plain float of dp.
 */
package app.compose

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** `Modifier.size(Dp)`, whose JVM name is mangled, for its compiled Java callers (the size in dp). */
object SizeWrapper {
    /**
     * For example, 28f gives a 28 dp square.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
