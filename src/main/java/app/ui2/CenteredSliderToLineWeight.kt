/*
 * Exposes SliderMath.centeredSliderToLineWeight as a shared one-argument function object,
 * INSTANCE, that can be passed as a function value.
 */
package app.ui2

class CenteredSliderToLineWeight(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), r5.c_2 {

    override fun invoke(value: Any?): Any? {
        // Any argument that is not a Number fails the cast, and the result comes back as a boxed
        // Float.
        return SliderMath.centeredSliderToLineWeight((value as Number).toFloat())
    }

    companion object {
        @JvmField
        val INSTANCE = CenteredSliderToLineWeight(
            1,
            SliderMath::class.java,
            "centeredSliderToLineWeight",
            "centeredSliderToLineWeight(F)F",
            1
        )
    }
}
