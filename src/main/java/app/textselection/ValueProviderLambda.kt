/*
 * A one-argument function that calls provider and uses its value in the way kind selects. Kind 0
 * returns the value, kinds 2 to 4 pass it as a float to A0.X_2.a on the argument, kind 5 passes
 * its a field to A0.M_2.A, kinds 8 and 9 build a c1.h_2 over 0..1 for c1.w_2.e, and kind 10 hands
 * provider and argument to ConcurrentMapKt.a. Kinds 1, 6 and 7, and any unlisted kind, only call
 * provider and return Unit.
 */
package app.textselection

import ru.welsatia.ackpine.helpers.concurrent.ConcurrentMapKt

class ValueProviderLambda(
    private val provider: Function0<*>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            provider() as z0.a_2
        }

        1 -> {
            provider()
            Unit
        }

        2 -> {
            val layer = value as A0.X_2
            layer.a((provider() as Number).toFloat())
            Unit
        }

        3 -> {
            (value as A0.X_2).a((provider() as Number).toFloat())
            Unit
        }

        4 -> {
            (value as A0.X_2).a((provider() as Number).toFloat())
            Unit
        }

        5 -> {
            A0.M_2.A(value as C0.d_2, (provider() as A0.x_2).a, 0L, 0L, 0.0f, null, 126)
            Unit
        }

        6 -> {
            provider()
            Unit
        }

        7 -> {
            provider()
            Unit
        }

        8 -> {
            val semantics = value as c1.l_2
            val raw = provider()
            // A NaN value becomes null and then 0, so NaN gives 0.0 while 0.4 stays 0.4.
            val progress = if ((raw as Number).toFloat().isNaN()) null else raw as Float?
            val current = progress ?: 0.0f
            // Kind 8 does not clamp, so a value of 1.3 is passed to c1.h_2 unchanged even though
            // the range is 0..1.
            val range = 0.0f..1.0f
            c1.w_2.e(semantics, c1.h_2(current, 0, range))
            Unit
        }

        9 -> {
            val semantics = value as c1.l_2
            val raw = provider()
            val progress = if ((raw as Number).toFloat().isNaN()) null else raw as Float?
            var floatValue = progress ?: 0.0f
            // Kind 9 clamps into 0..1, so -0.2 becomes 0.0 and 1.3 becomes 1.0.
            floatValue = if (floatValue < 0.0f) 0.0f else floatValue
            val clamped = if (floatValue > 1.0f) 1.0f else floatValue
            c1.w_2.e(semantics, c1.h_2(clamped, 0, 0.0f..1.0f))
            Unit
        }

        10 -> {
            ConcurrentMapKt.a(provider, value)
        }

        else -> {
            provider()
            Unit
        }
    }
}
