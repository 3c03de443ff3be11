/*
 * Adapts rulerToPosition into a one-argument function by fixing its range and scale.
 */
package app.ui2

class RulerValueFunction(
    private val range: ClosedFloatingPointRange<Float>,
    private val spec: RulerScale,
) : Function1<Float, Float> {
    override fun invoke(
        value: Float,
    ): Float {
        return rulerToPosition(range, spec, value);
    }

}
