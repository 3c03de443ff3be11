package app.compose

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 `IconButton` with the explicit-composer signature its compiled callers use: onClick,
 * modifier, enabled, colors, shape, content (interaction source at its default), composer,
 * changed and the default mask of the real function.
 */
object IconButtonWrapper {
    @JvmStatic
    fun IconButton(
        onClick: Function0<Any?>?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        shape: Shape?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int
    ) {
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            IconButton(
                onClick = { onClick?.invoke() },
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                enabled = if (isDefault(2)) true else enabled,
                colors = if (isDefault(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                shape = if (isDefault(5) || shape == null) IconButtonDefaults.standardShape else shape,
                content = content as @Composable () -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
