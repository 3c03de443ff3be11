/*
 * Runs one suspending call as a two-argument function: invoke makes a fresh instance bound to the
 * given continuation and starts it at label 0, which calls B5.F_2.j with V.j_2(holder, null).
 */
package app.render

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReloadSuspendLambda(
    @JvmField val holder: V.k,
    continuation: i5.c_2?
) : k5.i_2(2, continuation), (Any?, Any?) -> Any? {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: i5.c_2): i5.c_2 = ReloadSuspendLambda(holder, completion)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as B5.C_2, continuation as i5.c_2) as ReloadSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                Z.f_2.T(result)
                // label is set to 1 before the call, so a suspended run resumes in branch 1 and
                // does not repeat the call.
                label = 1
                if (B5.F_2.j(
                        V.j_2(
                            holder,
                            null
                        ), this
                    ) === COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }

            1 -> Z.f_2.T(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
