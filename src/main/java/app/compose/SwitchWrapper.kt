/*
 * Draws a material3 Switch for callers that pass the composer directly.
 */
package app.compose

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** material3 `Switch` with the explicit-composer signature its compiled callers use (the other parameters at their defaults). */
object SwitchWrapper {
    /**
     * With a null onCheckedChange the switch only shows its checked state and cannot be toggled by
     * the user.
     */
    @JvmStatic
    fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, composer: Composer) =
        (@Composable { Switch(checked, onCheckedChange) } as (Composer, Int) -> Unit)(composer, 0)
}
