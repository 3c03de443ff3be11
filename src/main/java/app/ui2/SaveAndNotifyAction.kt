/*
 * Suspending block that passes config.details to D6.e_2.I along with repository and name, then
 * sends message through notifier. create copies the fields into a new instance for the given
 * continuation, and invoke starts that copy.
 */
package app.ui2

import app.main.InstallFailureInfo

class SaveAndNotifyAction(
    @JvmField val repository: U0.q0_2,
    @JvmField val name: String,
    @JvmField val config: InstallFailureInfo,
    @JvmField val notifier: MessageSink,
    @JvmField val message: String,
    continuation: i5.c_2?
) : k5.i_2(2, continuation), r5.e_2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, continuation: i5.c_2): i5.c_2 {
        val notifier = this.notifier
        val message = this.message
        return SaveAndNotifyAction(repository, name, config, notifier, message, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as i5.c_2) as SaveAndNotifyAction).invokeSuspend(e5.s_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = j5.a_2.COROUTINE_SUSPENDED
        val state = this.label
        val unit: Any = e5.s_2.a
        // Any label other than 0 or 1 throws; a label-1 resume only passes result to Z.f_2.T
        // before the send.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Z.f_2.T(result)
        } else {
            Z.f_2.T(result)
            val config = this.config
            this.label = 1
            D6.e_2.I(repository, name, config.details)
            if (unit == suspended) {
                return suspended
            }
        }
        // The first run and a label-1 resume both end here, so message is sent only after D6.e_2.I
        // has been called.
        notifier.send(message)
        return unit
    }
}
