/*
 * Draws IconPickerUtilsKt.SourceChipList for a stored fallback source, title string and view
 * model.
 */
package app.ui2;

import app.effect.IconPickerUtilsKt;
import app.iconpack2.FallbackSource;
import app.main.MainViewModel;

public final class ListItemLambda2 implements r5.e_2 {
    public final int mode;
    public final FallbackSource item;

    public final String action;

    public final MainViewModel viewModel;

    public final int changedBits;

    /**
     * The title parameter is stored in the field named action and passed as the second argument of
     * SourceChipList.
     */
    public ListItemLambda2(FallbackSource item, String title, MainViewModel viewModel, int changedBits, int mode) {
        this.mode = mode;
        this.item = item;
        this.action = title;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Both branches make the same call with changedBits | 1, so every mode gives the same
        // output. For example, stored bits 4 are passed as 5.
        switch (mode) {
            case 0: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                int changed = changedBits | 1;
                IconPickerUtilsKt.SourceChipList(item, action, viewModel, comp, h0.b_2.J(changed));
                return e5.s_2.a;
            }
            default: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                int changed = changedBits | 1;
                IconPickerUtilsKt.SourceChipList(item, action, viewModel, comp, h0.b_2.J(changed));
                return e5.s_2.a;
            }
        }
    }
}
