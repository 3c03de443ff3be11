/*
 * A two-argument function that renders IconPickerUtilsKt.EditBadgeRow with the three captured
 * ints, the captured set and the change callback. Id 0 and any other id make the same call.
 */
package app.ui2;

import app.core.base.Unit;
import app.effect.IconPickerUtilsKt;
import java.util.Set;
import r5.Function1;
import r5.Function2;

public final class SetContentFunction implements Function2 {

    public final int id;
    public final int first;
    public final int second;
    public final int third;
    public final Object selection;
    public final Function1 onChange;

    public SetContentFunction(int i, int i2, int i3, Set set, Function1 function1, int i4, int i5) {
        this.id = i5;
        this.first = i;
        this.second = i2;
        this.third = i3;
        // The set is stored as Object and cast back to Set in invoke.
        this.selection = set;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                ((Number) obj2).intValue();
                // The second argument is unboxed and ignored, and the fixed h0.b_2.J(1) is passed
                // last.
                IconPickerUtilsKt.EditBadgeRow(this.first, this.second, this.third, (Set) this.selection, this.onChange, composer, h0.b_2.J(1));
                return Unit.INSTANCE;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Number) obj2).intValue();
                IconPickerUtilsKt.EditBadgeRow(this.first, this.second, this.third, (Set) this.selection, this.onChange, composer2, h0.b_2.J(1));
                return Unit.INSTANCE;
        }
    }
}
