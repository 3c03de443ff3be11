package app.ui2;

import app.widgets.RowWidgets;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper; mode 0 draws a switch row and any other mode draws a text button with the
 * same label, flag and action.
 */
public final class DispatchAction implements Function2 {
    public final Function0 action;
    public final boolean flag;
    public final String label;
    public final int mode;

    public DispatchAction(String str, boolean z, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.flag = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Passes a fixed changed mask of J(1) instead of the caller's value.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                RowWidgets.SwitchRow(this.label, this.flag, this.action, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AppComponents.TextButton(this.label, this.flag, this.action, composer, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
