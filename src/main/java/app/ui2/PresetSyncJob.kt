/*
 * Keeps the value in selectionState in step with bounds, as a suspend block. On its first step it
 * does nothing when bounds is null. When no value exists yet, it stores a new v.d_2; otherwise it
 * calls v.d_2.b on the existing one and suspends if that call does. label records whether the
 * block resumed after that call, and create makes a fresh copy with the same bounds and state for
 * each start.
 */
package app.ui2

class PresetSyncJob(
    val bounds: z0.b_2?,
    val selectionState: h0.a0<v.d_2<*, *>?>,
    completion: i5.c_2<Any?>?
) : k5.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step and 1 once the block has suspended in v.d_2.b; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun create(value: Any?, completion: i5.c_2<*>): i5.c_2<Unit> {
        return PresetSyncJob(bounds, selectionState, completion as i5.c_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is cast to B5.C_2, but create ignores it, and the block starts with Unit as its
        // result.
        return (create(p1 as B5.C_2, p2 as i5.c_2<*>) as PresetSyncJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = j5.a_2.COROUTINE_SUSPENDED
        val state = this.label
        val unit = Unit
        // A resume with label 1 passes result through Z.f_2.T and finishes with Unit.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Z.f_2.T(result)
            return unit
        }
        Z.f_2.T(result)
        val bounds = this.bounds
        if (bounds != null) {
            val local = ThemeHolder.current
            val selectionState = this.selectionState
            val current = selectionState.value
            // First value: create the animatable instead of animating to it
            if (current == null) {
                selectionState.value = v.d_2(bounds, v.e_2.r, null, 12)
                return unit
            }
            this.label = 1
            // label is set to 1 before the call, so a resume after suspension takes the branch
            // above.
            if (v.d_2.b(current, this.bounds, null, null, this, 14) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
