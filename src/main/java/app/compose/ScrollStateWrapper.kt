/*
 * Creates a remembered ScrollState for callers that pass the composer directly, with the composer
 * as the last parameter.
 */
package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** `rememberScrollState(initial)` with the explicit-composer signature its compiled callers use. */
object ScrollStateWrapper {
    /**
     * rememberScrollState saves its position across recreation; initial only sets the starting
     * offset, in pixels.
     */
    @JvmStatic
    fun rememberScrollState(initial: Int, default: Int, composer: Composer): ScrollState =
        (@Composable { rememberScrollState(initial) } as (Composer, Int) -> ScrollState)(composer, 0)
}
