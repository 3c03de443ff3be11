package app.ui2;

import app.widgets.RowWidgets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper that forwards all arguments to IconLabelButton.
 */
public final class DelegatingAction implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector host;
    public final String text;
    public final ComposableLambdaImpl style;
    public final boolean enabled;
    public final long id;
    public final String label;
    public final Function0 onClick;
    public final int mask;
    public final int flags;

    public DelegatingAction(androidx.compose.ui.graphics.vector.ImageVector icon, String str, long j, boolean z, ComposableLambdaImpl composableLambda, String str2, Function0 function0, int i, int i2) {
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
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only flags gets bit 1 OR-ed in; mask is passed unchanged as the last argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RowWidgets.IconLabelButton(this.host, this.text, this.id, this.enabled, this.style, this.label, this.onClick, composer, changed, this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
