/*
 * Gets a VectorPainter for an ImageVector, remembered in the caller's composition, for callers
 * that pass the composer directly.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** `rememberVectorPainter(ImageVector)` with the explicit-composer signature its compiled callers use. */
object RememberVectorPainterWrapper {
    /**
     * The painter is remembered at this call's position in the composition, so recompositions
     * reuse it.
     */
    @JvmStatic
    fun rememberVectorPainter(image: ImageVector, composer: Composer, changed: Int): VectorPainter =
        (@Composable { rememberVectorPainter(image) } as (Composer, Int) -> VectorPainter)(composer, 0)
}
