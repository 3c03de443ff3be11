package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 `TextButton` with the explicit-composer signature its compiled callers use: onClick,
 * modifier, enabled, shape, colors, content padding, content (elevation, border and interaction
 * source always at their defaults), composer, changed and the default mask of the real function.
 */
object TextButtonWrapper {
    @JvmStatic
    fun TextButton(
        onClick: Function0<Any?>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int
    ) {
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            TextButton(
                onClick = { onClick?.invoke() },
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                enabled = if (isDefault(2)) true else enabled,
                shape = if (isDefault(3) || shape == null) ButtonDefaults.textShape else shape,
                colors = if (isDefault(4) || colors == null) ButtonDefaults.textButtonColors() else colors,
                contentPadding = if (isDefault(7) || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                content = content as @Composable RowScope.() -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
