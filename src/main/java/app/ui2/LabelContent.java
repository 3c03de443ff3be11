package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Captures the arguments of a MessageCard call so the call can be replayed with a fresh Composer
 * when it recomposes.
 */
public final class LabelContent implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final String $text;
    public final ComposableLambda $style;
    public final int $$changed;
    public final int $$default;

    public LabelContent(boolean z, String str, Modifier modifierChain, ComposableLambda composableLambda, int i, int i2) {
        this.$enabled = z;
        this.$text = str;
        this.$modifier = modifierChain;
        this.$style = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Sets bit 1 on the saved changed flags before forwarding them, so the replayed call does
        // not reuse the stale skip state.
        int iJ = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$style;
        int i = this.$$default;
        AppComponents.MessageCard(this.$enabled, this.$text, this.$modifier, composableLambda, (Composer) obj, iJ, i);
        return Unit.INSTANCE;
    }
}
