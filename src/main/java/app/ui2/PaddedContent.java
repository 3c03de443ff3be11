/*
 * Replays RoundingUtils.Padded with two stored ints and an r5.a_2 click handler when called with a
 * composer. The changed mask is always h0.b_2.J(1), and the first argument must be an h0.s_2.
 */
package app.ui2;

import app.util.RoundingUtils;

public final class PaddedContent implements r5.e_2 {
    public final int left;
    public final int padding;
    public final r5.a_2 onClick;

    public PaddedContent(int left, int padding, r5.a_2 onClick, int changed) {
        this.left = left;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        h0.s_2 composer = (h0.s_2) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        int changed = h0.b_2.J(1);
        int left = this.left;
        int padding = this.padding;
        r5.a_2 onClick = this.onClick;
        RoundingUtils.Padded(left, padding, onClick, composer, changed);
        return e5.s_2.a;
    }
}
