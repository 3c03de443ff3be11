/*
 * Stores the arguments of one of two calls, Controls.button or ListItems.optionItem, and repeats
 * that call when invoked with a composer. The constructor used fixes kind, and kind decides what
 * the shared fields hold.
 */
package app.ui2;

import app.controls.Controls;

public final class DialogContent implements r5.e_2 {
    // Selects which composable is called again on recomposition.
    public final int kind;
    public final Object primary;
    public final int value;
    public final Object secondary;
    public final boolean enabled;
    public final int flags;

    /**
     * Sets kind 1: primary is the option object, value is forwarded as is, secondary is a String,
     * and flags is the int that invoke ORs with 1 before h0.b_2.J.
     */
    public DialogContent(androidx.compose.material3.a_2 obj, int i, String str, boolean z, int i2) {
        this.kind = 1;
        this.primary = obj;
        this.value = i;
        this.secondary = str;
        this.enabled = z;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts assume the fields were set by the constructor that matches kind, and a
                // mismatch throws ClassCastException. A null or non-Integer second argument throws
                // on the next line.
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).getClass();
                int i = h0.b_2.J(this.value | 1);
                boolean z = this.enabled;
                int i2 = this.flags;
                Controls.button((r5.a_2) this.primary, (t0.r_2) this.secondary, z, composer, i, i2);
                break;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).getClass();
                int i3 = h0.b_2.J(this.flags | 1);
                String str = (String) this.secondary;
                boolean z2 = this.enabled;
                ListItems.optionItem((androidx.compose.material3.a_2) this.primary, this.value, str, z2, composer2, i3);
                break;
        }
        return e5.s_2.a;
    }

    /**
     * Sets kind 0: value holds the int that gets ORed with 1, and flags is forwarded unchanged as
     * the last argument.
     */
    public DialogContent(r5.a_2 function0, t0.r_2 modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.primary = function0;
        this.secondary = modifier;
        this.enabled = z;
        this.value = i;
        this.flags = i2;
    }
}
