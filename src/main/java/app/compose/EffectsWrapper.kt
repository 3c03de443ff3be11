package app.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runtime and activity effects with the explicit-composer signatures their compiled callers use;
 * each runs the composable inside a composable lambda invoked with the caller's composer. A
 * compiled suspend block is a `Function2<CoroutineScope, Continuation, Any?>`.
 */
@Suppress("UNCHECKED_CAST")
object EffectsWrapper {
    /** `LaunchedEffect(key1, block)`, in the argument order the compiled callers use. */
    @JvmStatic
    fun LaunchedEffect(composer: Composer, key1: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        (@Composable { LaunchedEffect(key1, effect) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `LaunchedEffect(key1, key2, key3, block)`. */
    @JvmStatic
    fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) {
        val effect = block as suspend CoroutineScope.() -> Unit
        (@Composable { LaunchedEffect(key1, key2, key3, effect) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `Flow.collectAsState(initial, context)`; default bit 1 of [default] leaves the context empty. */
    @JvmStatic
    fun <T> collectAsState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> {
        val collectContext = if (default and 2 != 0 || context == null) EmptyCoroutineContext else context
        return (@Composable { flow.collectAsState(initial, collectContext) } as (Composer, Int) -> State<T>)(composer, 0)
    }

    /** `rememberSaveable(*inputs, init = init)` with the auto saver and the default key. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: () -> Any?, composer: Composer, changed: Int): Any =
        (@Composable { rememberSaveable(*inputs, init = { init() as Any }) } as (Composer, Int) -> Any)(composer, 0)

    /** `rememberLauncherForActivityResult(contract, onResult)`. */
    @JvmStatic
    fun <I, O> rememberLauncherForActivityResult(
        contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer
    ): ManagedActivityResultLauncher<I, O> =
        (@Composable { rememberLauncherForActivityResult(contract, onResult) } as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(composer, 0)
}
