/*
 * Holds a label, a boolean and an action. On invoke it draws RowWidgets.SwitchRow when mode is 0,
 * or AppComponents.TextButton for any other mode, using those values and the given composer.
 */
package app.ui2;

import app.widgets.RowWidgets;
import h0.b_2;
import h0.s_2;
import r5.a_2;
import r5.e_2;

public final class DispatchAction implements e_2 {
    public final a_2 action;
    public final boolean flag;
    public final String label;
    public final int mode;

    public DispatchAction(String str, boolean z, a_2 function0, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.flag = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass b_2.J(1) and not a captured flags value, so every call passes
                // the same int.
                int changed = b_2.J(1);
                RowWidgets.SwitchRow(this.label, this.flag, this.action, composer, changed);
                return e5.s_2.a;
            default:
                int changed2 = b_2.J(1);
                AppComponents.TextButton(this.label, this.flag, this.action, composer, changed2);
                return e5.s_2.a;
        }
    }
}
