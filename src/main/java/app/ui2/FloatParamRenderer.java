/*
 * Re-invokes RulerSlider.drawTickLabel with the five captured values and the Composer passed as
 * the first argument, so the same call can be replayed with the same inputs.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatParamRenderer implements Function2 {
    public final float weight;

    public final int count;

    public final RulerScale config;

    public final Function1 onValueChange;

    public final androidx.compose.ui.Modifier modifier;

    public FloatParamRenderer(float weight, int count, RulerScale config, Function1 onValueChange, androidx.compose.ui.Modifier modifier, int i) {
        this.weight = weight;
        this.count = count;
        this.config = config;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object screen, Object scaffoldState) {
        // The second argument is not read. The flags passed on always come from
        // updateChangedFlags(1), so every replay uses the same mask whatever the caller supplied.
        androidx.compose.runtime.Composer enabled = (androidx.compose.runtime.Composer) screen;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RulerSlider.drawTickLabel(
                weight, count, config, onValueChange, modifier, enabled, updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
