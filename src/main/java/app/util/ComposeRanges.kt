/*
 * Gives callers that pass a Composer explicitly a float range that is kept across recompositions
 * and rebuilt only when start or end changes; the Boolean is ignored.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

/** The value ranges the editor's sliders remember, with the explicit-composer signature their compiled callers use. */
object ComposeRanges {
    @JvmStatic
    fun rememberRange(composer: Composer, unused: Boolean, start: Float, end: Float): ClosedFloatingPointRange<Float> =
        (@Composable { remember(start, end) { start..end } } as (Composer, Int) -> ClosedFloatingPointRange<Float>)(composer, 0)
}
