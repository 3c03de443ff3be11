package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** `Spacer(modifier)` with the explicit-composer signature its compiled callers use (composer first). */
object SpacerWrapper {
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) {
        (@Composable { Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
