/*
 * Adapts a stored value into a two-argument callback that draws a ShapePaths composable. Kinds 0
 * and 1 both draw ShowPackBrowserChrome with a PackBrowserChromeState, and any other kind draws
 * ShowSelectionCallback with a Function1.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final int changed;
    public final Object value;
    public final int kind;

    public ContentRenderer(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // changed has its lowest bit forced on before going through J, so a stored 6 is
                // passed as 7.
                ShapePaths.ShowPackBrowserChrome((PackBrowserChromeState) this.value, composer, h0.b_2.J(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                ShapePaths.ShowPackBrowserChrome((PackBrowserChromeState) this.value, composer2, h0.b_2.J(this.changed | 1));
                return Unit.INSTANCE;
            default:
                h0.s_2 composer3 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                ShapePaths.ShowSelectionCallback((Function1) this.value, composer3, h0.b_2.J(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
