/*
 * Repeats ListItems.choiceItem with the stored titleRes int, the selected object, the option map,
 * a modifier and a selection callback.
 */
package app.ui2;

import java.util.Map;

public final class TitledContent implements r5.e_2 {
    public final int titleRes;
    public final Object selected;
    public final Map options;
    public final t0.r_2 modifier;
    public final r5.c_2 onSelect;
    public final int changed;

    public TitledContent(int i, Object obj, Map map, t0.r_2 modifier, r5.c_2 function1, int i2) {
        this.titleRes = i;
        this.selected = obj;
        this.options = map;
        this.modifier = modifier;
        this.onSelect = function1;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Integer) obj2).getClass();
        // changed gets bit 0 set before h0.b_2.J. The Integer argument is checked but unused.
        int i = h0.b_2.J(this.changed | 1);
        ListItems.choiceItem(this.titleRes, this.selected, this.options, this.modifier, this.onSelect, composer, i);
        return e5.s_2.a;
    }
}
