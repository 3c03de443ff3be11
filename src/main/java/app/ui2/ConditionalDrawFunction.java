/*
 * A two-argument function that renders one of two composables with the same captured float and
 * callback: id 0 calls WorkContent.show, and any other id calls ShapePaths.draw.
 */
package app.ui2;

import app.core.base.Unit;
import r5.Function1;
import r5.Function2;
import work.WorkContent;

public final class ConditionalDrawFunction implements Function2 {

    public final int id;
    public final float value;
    public final Function1 callback;

    public ConditionalDrawFunction(float f, Function1 function1, int i, int i2) {
        this.id = i2;
        this.value = f;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        float f = this.value;
        Function1 function1 = this.callback;
        h0.s_2 composer = (h0.s_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass the fixed h0.b_2.J(1) as the last argument and ignore the
                // unboxed second argument.
                WorkContent.show(f, function1, composer, h0.b_2.J(1));
                return unit;
            default:
                ShapePaths.draw(f, function1, composer, h0.b_2.J(1));
                return unit;
        }
    }
}
