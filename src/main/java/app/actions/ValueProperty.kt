package app.actions

import app.state.ObservedValue

import kotlin.jvm.internal.r_2
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

/**
 * Property reference bound to a receiver; variant 2 yields the receiver's simple class name,
 * every other variant reads the receiver's observed value.
 */
public class ValueProperty(
    flags: Int,
    private val variant: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : r_2(receiver, owner, name, signature, flags), KProperty0<Any?> {

    /**
     * The reference is its own reflected callable.
     */
    override fun computeReflected(): KCallable<*> {
        return this
    }

    /**
     * Variant 2 returns the receiver's simple class name; all others cast the receiver to
     * ObservedValue.
     */
    override fun get(): Any? {
        return when (variant) {
            2 -> receiver.javaClass.simpleName
            else -> (receiver as ObservedValue).value
        }
    }

    override fun invoke(): Any? = get()
}
