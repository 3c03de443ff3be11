/*
 * Continuation bound to an IconLoader, with mutable fields that carry values alongside it. On
 * resume it stores the result and sets the sign bit of bits. It then calls loadIcon again, passing
 * only itself, and returns that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.iconpack

import android.content.ComponentName
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeWrapper(val owner: IconLoader, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var uri: Uri? = null
    var name: String? = null
    var target: IconTarget? = null
    var component: ComponentName? = null

    var counter: Ref.IntRef? = null
    var startTime: Long = 0L
    var retries: Int = 0
    var flags: Int = 0

    var result: Any? = null
    var bits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.bits = this.bits or Int.MIN_VALUE
        return this.owner.loadIcon(null, null, null, null, this)
    }
}
