/*
 * A zero-argument property reference that reads the receiver's MutableState value. invoke goes
 * through get, and computeReflected returns the reference itself.
 */
package app.render3

class ValueGetterReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.PropertyReference0(receiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<Any?> {

    override fun get(): Any? {
        // The receiver must be a MutableState, otherwise the cast throws ClassCastException.
        return (receiver as androidx.compose.runtime.MutableState<*>).value
    }

    override fun invoke(): Any? = get()

    public override fun computeReflected(): kotlin.reflect.KCallable<*> {
        return this
    }

}
