package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both modes draw the same ColorTargetList with the same arguments.
 */
public final class ListContent implements Function2 {
    public final r5.c_2 $callback;
    public final List $colorRegions;
    public final List $targetColors;
    public final int $switching_field;

    /**
     * The changed argument is accepted but dropped.
     */
    public ListContent(List list, List list2, r5.c_2 callback, int changed, int mode) {
        this.$switching_field = mode;
        this.$colorRegions = list;
        this.$targetColors = list2;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switching_field;
        h0.s_2 composer = (h0.s_2) obj;
        switch (i) {
            case 0: {
                i = h0.b_2.J(1);
                List list = this.$targetColors;
                r5.c_2 callback = this.$callback;
                ColorTargets.ColorTargetList(this.$colorRegions, list, callback, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                i = h0.b_2.J(1);
                List list = this.$targetColors;
                r5.c_2 callback = this.$callback;
                ColorTargets.ColorTargetList(this.$colorRegions, list, callback, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
