/*
 * Wraps a suspend block as a CoroutineScope lambda. create ignores the scope value, and each
 * invoke runs a fresh instance that calls block with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.textselection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendBlockLambda(
    completion: Continuation<Any?>?,
    private val block: Function1<Continuation<Any?>, Any?>,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendBlockLambda(completion as Continuation<Any?>, block)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendBlockLambda).invokeSuspend(Result.success(Unit))

    private var started = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure delivered on resume is rethrown before the started check.
        result.getOrThrow()
        // started is set before block runs, so when a suspended block resumes this instance, it
        // returns Unit instead of calling block a second time.
        if (started) return Unit
        started = true
        if (block(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
