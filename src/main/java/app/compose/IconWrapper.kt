/*
 * Draws a material3 vector Icon for callers that pass the composer and a default mask instead of
 * using Kotlin default arguments.
 */
package app.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 `Icon(ImageVector, ...)` with the explicit-composer signature its compiled callers
 * use: icon, content description, modifier, tint, composer, changed and the default mask (bit 2
 * modifier, bit 3 tint).
 */
object IconWrapper {
    /**
     * A set mask bit means the caller left that argument out. For example, default = 12 (bits 2
     * and 3) gives a bare Modifier and the ambient LocalContentColor tint, whatever modifier and
     * tint hold. A null modifier falls back in the same way.
     */
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) {
        (@Composable {
            Icon(
                imageVector,
                contentDescription,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
                tint = if (default and 8 != 0) LocalContentColor.current else tint
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
