package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 `Button` with the explicit-composer signature its compiled callers use: onClick,
 * modifier, enabled, shape, colors, elevation, border, content padding, content (interaction
 * source always at its default), composer, changed and the default mask of the real function.
 */
object ButtonWrapper {
    @JvmStatic
    fun Button(
        onClick: Function0<Any?>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int
    ) {
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            Button(
                onClick = { onClick?.invoke() },
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                enabled = if (isDefault(2)) true else enabled,
                shape = if (isDefault(3) || shape == null) ButtonDefaults.shape else shape,
                colors = if (isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
                border = if (isDefault(6)) null else border,
                contentPadding = if (isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                content = content as @Composable RowScope.() -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
