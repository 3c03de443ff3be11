/*
 * Captures two lists and a callback, and passes them to ColorTargets.ColorTargetList when called
 * with a composer. The result is always Unit.
 */
package app.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final Function1 $callback;
    public final List $colorRegions;
    public final List $targetColors;
    public final int $switching_field;

    /**
     * The changed argument is dropped. Only the mode, the two lists and the callback are kept.
     */
    public ListContent(List list, List list2, Function1 callback, int changed, int mode) {
        this.$switching_field = mode;
        this.$colorRegions = list;
        this.$targetColors = list2;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switching_field;
        Composer composer = (Composer) obj;
        // Both branches make the same call with the same arguments, so the stored mode does not
        // change the outcome.
        switch (i) {
            case 0: {
                // The flags are built from the constant 1 rather than from any caller value, and
                // obj2 is never read.
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                List list = this.$targetColors;
                Function1 callback = this.$callback;
                ColorTargets.ColorTargetList(this.$colorRegions, list, callback, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                List list = this.$targetColors;
                Function1 callback = this.$callback;
                ColorTargets.ColorTargetList(this.$colorRegions, list, callback, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
