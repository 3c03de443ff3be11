package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * `rememberComposableLambda(key, tracked = true, block)` with the explicit-composer signature its
 * compiled Kotlin callers use: the lambda is remembered in the caller's slot table under [key].
 */
object RememberComposableLambdaWrapper {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        (@Composable { rememberComposableLambda(key, true, block) } as (Composer, Int) -> ComposableLambda)(composer, 0)
}
