/*
 * Suspending block that collects store.eventFlow with an F5.n_2 collector built from settings,
 * context and key, then returns e5.s_2.a. create copies the captured fields into a fresh instance
 * bound to the given continuation, and invoke runs that copy, so each call starts at label 0.
 */
package app.ui2

import android.content.Context
import app.main.MainViewModel2

class LoadImageAction(
    @JvmField val store: MainViewModel2,
    @JvmField val settings: app.ui3.L4_2,
    @JvmField val context: Context,
    @JvmField val key: String,
    continuation: i5.c_2?
) : k5.i_2(2, continuation), r5.e_2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, continuation: i5.c_2): i5.c_2 {
        val context = this.context
        val key = this.key
        return LoadImageAction(store, settings, context, key, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as i5.c_2) as LoadImageAction).invokeSuspend(e5.s_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = j5.a_2.COROUTINE_SUSPENDED
        val state = this.label
        // Label 1 means the flow call suspended, and resuming only passes result to Z.f_2.T before
        // returning; any other nonzero label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Z.f_2.T(result)
        } else {
            Z.f_2.T(result)
            val store = this.store
            val key = this.key
            val settings = this.settings
            val context = this.context
            val collector = F5.n_2(settings, context, key, store, 2)
            // label is set before the call so that a resume after suspension takes the label-1
            // path.
            this.label = 1
            // Collects the store's events until the flow completes.
            if (store.eventFlow.b(collector, this) == suspended) {
                return suspended
            }
        }
        return e5.s_2.a
    }
}
