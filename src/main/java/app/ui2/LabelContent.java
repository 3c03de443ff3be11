/*
 * Stores the arguments of one AppComponents.MessageCard call so that it can be run again later
 * with a composer.
 */
package app.ui2;

import app.core.base.Unit;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.composable.ComposableLambda;
import app.function.Function2;
import app.modifier.ModifierChain;

public final class LabelContent implements Function2 {
    public final ModifierChain $modifier;
    public final boolean $enabled;
    public final String $text;
    public final ComposableLambda $style;
    public final int $$changed;
    public final int $$default;

    public LabelContent(boolean z, String str, ModifierChain modifierChain, ComposableLambda composableLambda, int i, int i2) {
        this.$enabled = z;
        this.$text = str;
        this.$modifier = modifierChain;
        this.$style = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 1 is forced into the saved changed flags before updateChangedFlags adjusts them; the
        // composer arrives as the first argument, the second argument is ignored, and the default
        // mask is passed through unchanged.
        int iJ = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$style;
        int i = this.$$default;
        AppComponents.MessageCard(this.$enabled, this.$text, this.$modifier, composableLambda, (Composer) obj, iJ, i);
        return Unit.INSTANCE;
    }
}
