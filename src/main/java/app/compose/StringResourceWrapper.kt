/*
 * Resolves string resources, with or without format arguments, on a composer passed in directly.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** `stringResource` with the explicit-composer signatures its compiled Kotlin callers use. */
object StringResourceWrapper {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String =
        (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)

    /**
     * The cast only lets the array be spread; the arguments reach the formatter unchanged, nulls
     * included.
     */
    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        (@Composable { @Suppress("UNCHECKED_CAST") stringResource(id, *(formatArgs as Array<Any>)) } as (Composer, Int) -> String)(composer, 0)
}
