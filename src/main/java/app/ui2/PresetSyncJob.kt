package app.ui2

/**
 * Coroutine that moves the selection animatable to the given bounds, or does nothing when bounds
 * is null.
 */
class PresetSyncJob(
    val bounds: androidx.compose.ui.geometry.Rect?,
    val selectionState: androidx.compose.runtime.MutableState<v.d_2<*, *>?>,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PresetSyncJob(bounds, selectionState, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as PresetSyncJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = this.label
        val unit = Unit
        // Label 1 means resumed after the animation call; any other non-zero label is an invalid
        // resume.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kotlin.ResultKt.throwOnFailure(result)
            return unit
        }
        kotlin.ResultKt.throwOnFailure(result)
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
            // The label is set before the call so a resume after suspension goes to the finished
            // branch.
            this.label = 1
            if (v.d_2.b(current, this.bounds, null, null, this, 14) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
