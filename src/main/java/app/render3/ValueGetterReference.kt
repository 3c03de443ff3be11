package app.render3

class ValueGetterReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.o_2(receiver, owner, name, signature, flags), x5.g_2 {

    override fun get(): Any? {
        // The receiver must be an h0.a0, or the cast throws ClassCastException.
        return (receiver as h0.a0<*>).value
    }

    override fun invoke(): Any? = get()

    /**
     * Returns this reference itself as its reflected form.
     */
    public override fun computeReflected(): x5.b_2 {
        return this
    }

}
