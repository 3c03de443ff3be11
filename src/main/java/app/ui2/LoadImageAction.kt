package app.ui2

import android.content.Context
import app.main.MainViewModel2

/**
 * Coroutine body that subscribes to the store's event flow, with a collector built from the
 * settings, context and key.
 */
class LoadImageAction(
    @JvmField val store: MainViewModel2,
    @JvmField val settings: app.ui3.L4_2,
    @JvmField val context: Context,
    @JvmField val key: String,
    continuation: kotlin.coroutines.Continuation?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2 {
    @JvmField
    var label = 0

    /**
     * Each launch gets a fresh copy carrying the same store, settings, context and key, so label
     * always starts at 0.
     */
    override fun create(value: Any?, continuation: kotlin.coroutines.Continuation): kotlin.coroutines.Continuation {
        val context = this.context
        val key = this.key
        return LoadImageAction(store, settings, context, key, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as kotlin.coroutines.Continuation) as LoadImageAction).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        // Label 0 is the first entry and 1 is the resume after collection; any other value means
        // resume came without invoke.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kotlin.ResultKt.throwOnFailure(result)
        } else {
            kotlin.ResultKt.throwOnFailure(result)
            val store = this.store
            val key = this.key
            val settings = this.settings
            val context = this.context
            val collector = F5.n_2(settings, context, key, store, 2)
            // Label is set before the suspending call so a resume lands in the state-1 branch.
            this.label = 1
            // Collects the store's events until the flow completes.
            if (store.eventFlow.b(collector, this) == suspended) {
                return suspended
            }
        }
        return kotlin.Unit
    }
}
