package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The content-less `Box(modifier)` with the explicit-composer signature its compiled callers use. */
object BoxWrapper {
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable { Box(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
