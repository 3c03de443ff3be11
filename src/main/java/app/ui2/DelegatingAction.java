/*
 * Calls RowWidgets.IconLabelButton again with the icon, text, id, enabled flag, d_2 value, label
 * and click action captured at construction, plus the composer given to invoke.
 */
package app.ui2;

import G0.f_2;
import app.widgets.RowWidgets;
import h0.b_2;
import h0.s_2;
import p0.d_2;
import r5.a_2;
import r5.e_2;

public final class DelegatingAction implements e_2 {
    public final f_2 host;
    public final String text;
    public final d_2 style;
    public final boolean enabled;
    public final long id;
    public final String label;
    public final a_2 onClick;
    public final int mask;
    public final int flags;

    /**
     * flags and mask are kept separate: flags goes through b_2.J after it is OR-ed with 1, while
     * mask is passed through as it is.
     */
    public DelegatingAction(f_2 icon, String str, long j, boolean z, d_2 composableLambda, String str2, a_2 function0, int i, int i2) {
        this.host = icon;
        this.text = str;
        this.id = j;
        this.enabled = z;
        this.style = composableLambda;
        this.label = str2;
        this.onClick = function0;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit, so flags 6 becomes 7 before b_2.J, and an odd value
        // such as 7 stays 7.
        int changed = b_2.J(this.flags | 1);
        RowWidgets.IconLabelButton(this.host, this.text, this.id, this.enabled, this.style, this.label, this.onClick, composer, changed, this.mask);
        return e5.s_2.a;
    }
}
