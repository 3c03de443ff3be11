package app.ui2

class LineWeightToCenteredSlider(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), r5.c_2 {

    override fun invoke(value: Any?): Any? {
        val weight = (value as Number).toFloat()
        // Weights up to 1 map onto the lower half of the slider, heavier ones onto the upper half.
        return if (weight <= 1.0f) (Z.a_2.l(weight, 0.5f, 1.0f) - 0.5f) * 2.0f else Z.a_2.l(weight, 1.0f, 2.0f)
    }

    companion object {
        @JvmField
        val INSTANCE = LineWeightToCenteredSlider(
            1,
            SliderMath::class.java,
            "lineWeightToCenteredSlider",
            "lineWeightToCenteredSlider(F)F",
            1
        )
    }
}
