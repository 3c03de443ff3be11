package app.ui2;

import app.effect2.ColorSegment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a colour segment either as a percentage label (kind 0) or as a tinted 18-unit icon (any
 * other kind).
 */
public final class ProgressLabel implements Function2 {
    public final int kind;
    public final ColorSegment progress;

    public ProgressLabel(ColorSegment colorSegment, int i) {
        this.kind = i;
        this.progress = colorSegment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                // Skips drawing when the parent reports no change and the composer allows
                // skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    // Coverage is a fraction scaled to percent; for example 0.375 becomes 37.5 and
                    // is then rounded before "%" is appended.
                    c0.v5_2.b(t5.a_2.W(this.progress.coverage * 100) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.E()) {
                    composer2.V();
                } else {
                    L.e_2 icon = L.f_2.a;
                    c0.e5_2.a(androidx.compose.foundation.layout.d_2.m(t0.o_2.a, 18), icon, A0.W_2.c(this.progress.color), 0L, 0.0f, 0.0f, null, StyleDefaults.INSTANCE, composer2, 12582918, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
