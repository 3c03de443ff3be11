/*
 * Runs a suspending block that collects repository.flowEvents into a collector built from payload
 * and context. It resumes through a two-step state machine kept in state.
 */
package app.ui2

import android.content.Context
import app.main.MainViewModel2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

public class SuspendShareLambda(
    val repository: MainViewModel2,
    val payload: MessageSink,
    val context: Context,
    continuation: Continuation<*>?
) : k5.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run and 1 once collection has started. Any other value makes
     * invokeSuspend throw.
     */
    var state: Int = 0

    /**
     * Builds a new instance with the same captured values, so each invocation has its own state.
     */
    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return SuspendShareLambda(repository, payload, context, continuation)
    }

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        return (create(coroutineScope as CoroutineScope, continuation as Continuation<*>) as SuspendShareLambda)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                Z.f_2.T(result)
                val collector = E5.A_2(7, payload, context)
                // state is set before collect, so a resumption after suspension enters case 1 and
                // returns Unit.
                state = 1
                if (repository.flowEvents.collect(collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                Z.f_2.T(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
