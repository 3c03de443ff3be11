/*
 * Draws a content-less Box for callers that hold a Composer directly.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation's `Box(modifier)`, the content-less box, with the explicit-composer signature its compiled callers use. */
object BoxWrapper {
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable { androidx.compose.foundation.layout.Box(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
