package app.ui2;

import app.util.RoundingUtils;

/**
 * Keeps the arguments for RoundingUtils.Padded so it can be replayed. The changed argument is
 * dropped.
 */
public final class PaddedContent implements kotlin.jvm.functions.Function2 {
    public final int left;
    public final int padding;
    public final kotlin.jvm.functions.Function0 onClick;

    public PaddedContent(int left, int padding, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.left = left;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        // The replayed call always gets J(1).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int left = this.left;
        int padding = this.padding;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        RoundingUtils.Padded(left, padding, onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
