/*
 * Captures two longs, two flags and a callback, and on each invocation passes them with the
 * composer to EditorComposables.animatedLayer, returning the Unit singleton.
 */
package app.ui2;

import app.work.EditorComposables;

public final class AnimatedLayerInvoker implements r5.Function2 {
    public final boolean f$0;
    public final boolean f$1;
    public final r5.Function0 f$2;
    public final long f$3;
    public final long f$4;

    /**
     * The constructor stores j and j2 in f$3 and f$4, which animatedLayer receives first, ahead of
     * the two flags.
     */
    public AnimatedLayerInvoker(long j, long j2, boolean z, boolean z2, r5.Function0 function0, int i) {
        this.f$3 = j;
        this.f$4 = j2;
        this.f$0 = z;
        this.f$1 = z2;
        this.f$2 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        h0.Composer composer = (h0.Composer) obj;
        ((Integer) changed).intValue();
        // The changed argument is unboxed but not forwarded; a constant 385 passed through
        // h0.b_2.J is used instead.
        EditorComposables.animatedLayer(this.f$3, this.f$4, this.f$0, this.f$1, this.f$2, composer, h0.b_2.J(385));
        return app.core.base.Unit.INSTANCE;
    }
}
