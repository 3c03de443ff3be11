package app.ui2;

import app.core.base.g_2;
import f5.x_2;
import h0.b_2;
import h0.i0_2;
import java.util.List;

/**
 * Screen state holders; expanded starts true, visible false, zoom 1.0, and selection and error
 * start null.
 */
public final class UiState {
    public final i0_2 items = b_2.x(x_2.o);
    public final i0_2 zoom = b_2.x(Float.valueOf(1.0f));
    public final i0_2 expanded = b_2.x(Boolean.TRUE);
    public final i0_2 visible = b_2.x(Boolean.FALSE);
    public final i0_2 selection = b_2.x(null);
    public final i0_2 errorState = b_2.x(null);

    public final List getItems() {
        return (List) this.items.getValue();
    }

    /**
     * Returns null until a selection is set.
     */
    public final g_2 getSelection() {
        return (g_2) this.selection.getValue();
    }
}
