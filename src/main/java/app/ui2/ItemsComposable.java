/*
 * Replays one of two list composables with captured items, a label and a Function1 callback; the
 * constructor that built the instance fixes kind and so the target.
 */
package app.ui2;

import java.util.List;
import app.dialog.PickerComposables;
import h0.Composer;
import h0.b_2;
import r5.Function1;
import r5.Function2;
import app.core.base.Unit;

/**
 * ItemsComposable - Items list composable wrapper
 * Re-invokes a list-based composable with the captured arguments
 */
public final class ItemsComposable implements Function2 {
    /**
     * In kind 0, size is the first argument of OptionPicker; in kind 1 it only feeds the mask, as
     * b_2.J(size | 1).
     */
    public final int size;
    public final List items;
    public final String label;
    public final Function1 content;
    public final int kind;

    // Constructor for PickerComposables variant
    public ItemsComposable(int size, List items, String label, Function1 content, int kind) {
        this.kind = 0;
        this.size = size;
        this.items = items;
        this.label = label;
        this.content = content;
    }

    // Constructor for SliderMath variant
    public ItemsComposable(List items, String label, Function1 content, int size) {
        this.kind = 1;
        this.items = items;
        this.label = label;
        this.content = content;
        this.size = size;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        
        switch (kind) {
            case 0:
                // PickerComposables variant
                PickerComposables.OptionPicker(size, items, label, content, composer2, b_2.J(7));
                break;
            // For example a size of 4 reaches b_2.J as 5, while kind 0 passes b_2.J(7) whatever
            // size is.
            default:
                // SliderMath variant
                SliderMath.OptionList(items, label, content, composer2, b_2.J(size | 1));
                break;
        }
        
        return Unit.INSTANCE;
    }
}
