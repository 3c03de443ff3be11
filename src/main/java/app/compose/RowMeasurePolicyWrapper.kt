/*
 * Gets the measure policy a Row would use for the given arrangement and alignment, for callers
 * that pass the composer directly. The file-level suppression lets it call rowMeasurePolicy, which
 * is not otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** `rowMeasurePolicy`, which `Row` inlines, with the explicit-composer signature its compiled callers use. */
object RowMeasurePolicyWrapper {
    /**
     * The cast keeps MeasurePolicy as the lambda's result, which is handed back to the caller.
     */
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { rowMeasurePolicy(horizontalArrangement, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
}
