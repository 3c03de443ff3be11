/*
 * Exposes a FloatValueReference as a FloatProducer that reads the current value and converts it to
 * Float on every invocation.
 */
package app.render3

import app.state.FloatValueReference

class FloatSupplierAdapter(val supplier: FloatValueReference) : FloatProducer, kotlin.jvm.internal.g_2 {
    override fun b(): e5.c_2<*> {
        return supplier
    }

    /**
     * Two adapters are equal when their suppliers are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FloatProducer && other is kotlin.jvm.internal.g_2) {
            return supplier == other.b()
        }
        return false
    }

    override fun hashCode(): Int {
        return supplier.hashCode()
    }

    override fun invoke(): Float {
        // Throws ClassCastException if the supplier yields something that is not a Number.
        return (supplier.get() as Number).toFloat()
    }
}
