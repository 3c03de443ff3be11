/*
 * Runs a no-argument action on an app.ui3.A4_2. Unless the Boolean read from the state's field n
 * is true, it calls d(threshold). It then always replaces the state's d field with a new
 * ComposeLambda of tag 1 that captures the state, onChange, range and enabled.
 */
package app.ui2;

import app.textselection.ComposeLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandAction implements Function0 {
    public final app.ui3.A4_2 state;
    public final float threshold;
    public final Function1 onChange;
    public final boolean enabled;
    public final w5.a_2 range;

    public ExpandAction(app.ui3.A4_2 sliderState, float f2, Function1 function1, boolean z, w5.a_2 valueRange) {
        this.state = sliderState;
        this.threshold = f2;
        this.onChange = function1;
        this.enabled = z;
        this.range = valueRange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        app.ui3.A4_2 sliderState = this.state;
        // The d(threshold) call happens before field d is replaced, so it runs while the previous
        // value of that field is still set.
        if (!((Boolean) sliderState.n.getValue()).booleanValue()) {
            sliderState.d(this.threshold);
        }
        sliderState.d = new ComposeLambda(1, sliderState, this.onChange, this.range, this.enabled);
        return Unit.INSTANCE;
    }
}
