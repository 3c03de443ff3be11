/*
 * Implements four M0.a_2 callbacks with fixed answers. A and e0 return zero, X wraps its value
 * argument in r1.q_2, and B returns the available amount only when flags equals 2.
 */
package app.ui2;

import i5.Continuation;

// Consumes whatever remains of a fling after the child has scrolled.
public final class FloatAnimationConverter implements M0.a_2 {
    @Override
    public Object A(long initialVelocity, Continuation completion) {
        return new r1.q_2(0L);
    }

    @Override
    public long B(int flags, long consumed, long available) {
        // Any other flags value makes B return 0, so nothing is taken from the available amount.
        if (flags == 2) {
            return available;
        }
        return 0;
    }

    @Override
    public Object X(long consumed, long value, Continuation completion) {
        return new r1.q_2(value);
    }

    @Override
    public long e0(int maxIterations, long value) {
        return 0L;
    }
}
