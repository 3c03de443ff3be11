/*
 * Turns a picked color into an updated ColorizerStyle and hands it to inner. The color is passed
 * through A0.W_2.G to get an int. In multi mode that int replaces the entry at index in a copy of
 * items, and p0 and n0 derive the start value and the remaining list; otherwise the int alone
 * replaces one field of the template.
 */
package app.ui2;

import app.effect2.ColorizerStyle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemUpdater implements Function1 {
    public final Function1 inner;
    public final boolean isMultiple;
    public final List items;
    public final ColorizerStyle template;
    public final int index;

    public ListItemUpdater(Function1 inner, boolean isMultiple, List items, ColorizerStyle template, int index) {
        this.inner = inner;
        this.isMultiple = isMultiple;
        this.items = items;
        this.template = template;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        A0.x_2 parsed = (A0.x_2) obj;
        int argb = A0.W_2.G(parsed.a);
        ColorizerStyle updated;
        // the last argument of copy marks which parameters keep the template's values
        if (isMultiple) {
            // Working on a copy leaves items untouched; index must lie within the list or set
            // throws.
            ArrayList list = f5.o_2.K0(items);
            list.set(index, Integer.valueOf(argb));
            int start = ((Number) f5.o_2.p0(list)).intValue();
            List mid = f5.o_2.n0(1, list);
            updated = ColorizerStyle.copy(template, null, null, start, mid, null, 0.0f, false, false, false, false, 1011);
        } else {
            // 1019 is 1011 plus 8, so in single mode the fourth argument, the list, is also kept
            // from the template and only the int changes.
            updated = ColorizerStyle.copy(template, null, null, argb, null, null, 0.0f, false, false, false, false, 1019);
        }
        inner.invoke(updated);
        return Unit.INSTANCE;
    }
}
