/*
 * Describes a ruler picker's scale as plain values and conversion functions; nothing is computed
 * inside it.
 */
package app.ui2

/**
 * Scale of a ruler picker: the value of one step, how many steps lie between labelled ticks, an
 * optional range, the conversions between values and ruler values, and the label format.
 */
class RulerScale(
    val step: Float,
    val majorTickEvery: Int,
    val range: ClosedFloatingPointRange<Float>?,
    val toRulerValue: (Float) -> Float,
    val fromRulerValue: (Float) -> Float,
    val format: (Float) -> String,
) {
    /**
     * Shorthand for an unbounded scale whose ruler values equal the values: step 0.5 with labels
     * every 4 steps puts a label every 2.0.
     */
    constructor(step: Float, majorTickEvery: Int, format: (Float) -> String) :
        this(step, majorTickEvery, null, { it }, { it }, format)
}
