package app.compose

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3 `HorizontalDivider` with the explicit-composer signature its compiled callers use:
 * modifier, thickness in dp, color, composer, changed and the default mask (bits 0-2).
 */
object HorizontalDividerWrapper {
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        HorizontalDivider(modifier, thickness, ValueClasses.color(color), composer, changed, default)

    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) {
        (@Composable {
            HorizontalDivider(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                thickness = if (default and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                color = if (default and 4 != 0) DividerDefaults.color else color
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
