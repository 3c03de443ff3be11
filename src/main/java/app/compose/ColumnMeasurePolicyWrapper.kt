/*
 * Gets the measure policy a Column would use for the given arrangement and alignment, for callers
 * that pass the composer directly. The file-level suppression lets it call columnMeasurePolicy,
 * which is not otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** `columnMeasurePolicy`, which `Column` inlines, with the explicit-composer signature its compiled callers use. */
object ColumnMeasurePolicyWrapper {
    /**
     * The lambda returns the policy, so the cast keeps MeasurePolicy as its result type.
     */
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        (@Composable { columnMeasurePolicy(verticalArrangement, horizontalAlignment) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
}
