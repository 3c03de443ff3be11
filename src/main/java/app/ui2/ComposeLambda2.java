package app.ui2;

import app.ui3.E3_2;
import h0.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Composable wrapper; kind 0 draws the container and any other kind calls E3_2.c.
 */
public final class ComposeLambda2 implements Function2 {
    public final ComposableLambdaImpl style;
    public final Modifier owner;
    public final float size;
    public final int kind;

    public ComposeLambda2(Modifier modifierChain, float f, ComposableLambdaImpl composableLambda, int i, int i2) {
        this.kind = i2;
        this.owner = modifierChain;
        this.size = f;
        this.style = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // The two branches pass different fixed changed masks, 385 and 391, kept per
                // target.
                int changed = b_2.J(385);
                ComposeUtils.drawContainer(this.owner, this.size, this.style, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                int changed2 = b_2.J(391);
                E3_2.c(this.owner, this.size, this.style, composer, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
