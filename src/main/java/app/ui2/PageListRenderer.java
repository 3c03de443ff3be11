/*
 * Re-invokes AppsScreenKt.iconPackPicker with the six captured values and the composer given as
 * the first argument, so the same call can be replayed with the same inputs.
 */
package app.ui2;

import app.launcher.AppInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageListRenderer implements Function2 {
    public final List items;

    public final AppInfo selectedItem;

    public final int index;

    public final boolean expanded;

    public final long duration;

    public final t0.r_2 modifier;

    public PageListRenderer(List items, AppInfo selectedItem, int index, boolean expanded, long duration, t0.r_2 modifier, int i) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.index = index;
        this.expanded = expanded;
        this.duration = duration;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object screen, Object scaffoldState) {
        // The second argument is not read. The flags passed on come from h0.b_2.J(1) on every
        // call.
        h0.s_2 composer = (h0.s_2) screen;
        int updateChangedFlags = h0.b_2.J(1);
        AppsScreenKt.iconPackPicker(
                items, selectedItem, index, expanded, duration, modifier,
                composer, updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
