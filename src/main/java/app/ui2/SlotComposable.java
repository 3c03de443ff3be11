/*
 * Replays one of two composables with five captured slot arguments, a float size and two change
 * masks; kind 0 selects BlueprintLayouts.TwoPaneLayout and any other value selects g_2.c.
 */
package app.ui2;

import p0.d_2;
import F0.b_2;
import t0.r_2;
import t0.j_2;
import R0.W_2;
import Z.g_2;
import h0.Composer;
import r5.Function2;
import app.core.base.Unit;

/**
 * SlotComposable - Slot-based composable
 * Re-invokes a composable with five captured slot arguments
 */
public final class SlotComposable implements Function2 {
    /**
     * The slots are stored as Object so both targets fit: TwoPaneLayout needs five d_2 values,
     * while g_2.c needs F0.b_2, String, r_2, j_2 and W_2 in that order, and a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object first, second, third, fourth, fifth;
    public final float size;
    public final int changed, changedFlags;
    public final int kind;

    // Common constructor
    public SlotComposable(Object first, Object second, Object third, Object fourth, Object fifth, 
                    float size, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.size = size;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;

        // h0.b_2 is written out in full because the imported b_2 names F0.b_2, the type of the
        // first slot in the default branch; a stored changed of 2 reaches h0.b_2.J as 3.
        switch (kind) {
            case 0:
                // BlueprintLayouts.TwoPaneLayout variant
                BlueprintLayouts.TwoPaneLayout(
                    (d_2) first, (d_2) second,
                    (d_2) third, (d_2) fourth,
                    (d_2) fifth, size, composer2,
                    h0.b_2.J(this.changed | 1), changedFlags
                );
                break;
            default:
                // g_2.c variant
                g_2.c(
                    (b_2) first, (String) second, (r_2) third,
                    (j_2) fourth, (W_2) fifth, size, composer2,
                    h0.b_2.J(this.changed | 1), changedFlags
                );
                break;
        }

        return Unit.INSTANCE;
    }
}
