/*
 * Converts an incoming value into a packed long through ColorPickerBridge. It then moves the
 * picker's selection to that color and reports the converted color to onColorChange. Both index
 * values run the same steps.
 */
package app.ui2;

import app.compose.ColorPickerBridge;
import com.github.skydoves.colorpicker.compose.ColorPickerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionLambda implements Function1 {
  public final int index;
  public final ColorPickerController picker;
  public final Function1 onColorChange;

  public PositionLambda(ColorPickerController picker, Function1 function1, int i) {
    this.index = i;
    this.picker = picker;
    this.onColorChange = function1;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.index) {
      case 0:
        // The packed value is computed once and used for both the picker and the callback, so the
        // two always agree on the color.
        long j = ColorPickerBridge.packed(obj);
        // The picker is updated before onColorChange runs.
        ColorPickerBridge.selectByColor(this.picker, j);
        this.onColorChange.invoke(ColorPickerBridge.color(j));
        return Unit.INSTANCE;
      default:
        long j2 = ColorPickerBridge.packed(obj);
        ColorPickerBridge.selectByColor(this.picker, j2);
        this.onColorChange.invoke(ColorPickerBridge.color(j2));
        return Unit.INSTANCE;
    }
  }
}
