package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 `TextButton` with the explicit-composer signature its compiled callers use: onClick,
 * modifier, enabled, shape, colors, elevation, content (border, content padding and interaction
 * source always at their defaults), composer, changed and the default mask of the real function.
 */
object TextButtonWrapper {
    @JvmStatic
    fun TextButton(
        onClick: Function0<Unit>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int
    ) {
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            TextButton(
                onClick = onClick ?: {},
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                enabled = if (isDefault(2)) true else enabled,
                shape = if (isDefault(3) || shape == null) ButtonDefaults.textShape else shape,
                colors = if (isDefault(4) || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (isDefault(5)) null else elevation,
                content = content as @Composable RowScope.() -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
