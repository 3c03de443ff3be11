/*
 * Replays one of nine toggle composables with a captured boolean and a Function1, with the index
 * chosen at construction selecting which one.
 */
package app.ui2;

import app.dialog.PickerComposables;
import app.work.WorkControls;
import h0.Composer;
import h0.b_2;
import r5.Function1;
import r5.Function2;
import app.core.base.Unit;

/**
 * IndexedComposable - Index-based composable
 * Re-invokes one of several toggle composables, chosen by index
 */
public final class IndexedComposable implements Function2 {
    public final Function1 block;
    /**
     * Values 0 to 7 each map to one named toggle in invoke; any other value, including negatives,
     * falls to SliderMath.ToggleSetting.
     */
    public final int kind;
    public final boolean flag;

    public IndexedComposable(int changedFlags, int index, Function1 block, boolean flag) {
        this.kind = index;
        this.flag = flag;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        
        switch (kind) {
            case 0:
                // Every branch passes flag, block, the composer and the same b_2.J(1) in that
                // order, so all nine targets must share that parameter order.
                PickerComposables.ToggleOption(flag, block, composer2, b_2.J(1));
                break;
            case 1:
                SliderMath.ToggleRow(flag, block, composer2, b_2.J(1));
                break;
            case 2:
                SliderMath.SwitchRow(flag, block, composer2, b_2.J(1));
                break;
            case 3:
                SliderMath.CheckboxRow(flag, block, composer2, b_2.J(1));
                break;
            case 4:
                SliderMath.ToggleChip(flag, block, composer2, b_2.J(1));
                break;
            case 5:
                SliderMath.ToggleButton(flag, block, composer2, b_2.J(1));
                break;
            case 6:
                SliderMath.ToggleIconButton(flag, block, composer2, b_2.J(1));
                break;
            case 7:
                // Only index 7 goes to WorkControls and only index 0 goes to PickerComposables;
                // the rest are SliderMath composables.
                WorkControls.ToggleCard(flag, block, composer2, b_2.J(1));
                break;
            default:
                SliderMath.ToggleSetting(flag, block, composer2, b_2.J(1));
                break;
        }
        
        return Unit.INSTANCE;
    }
}
