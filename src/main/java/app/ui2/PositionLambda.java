package app.ui2;

import A0.x_2;
import k3.k;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both index branches store the color in the picker first, then report a fresh x_2 wrapping the
 * same long. Reversing the order would let the callback see the old picker state.
 */
public final class PositionLambda implements Function1 {
  public final int index;
  public final k picker;
  public final Function1 onColorChange;

  public PositionLambda(k picker, Function1 function1, int i) {
    this.index = i;
    this.picker = picker;
    this.onColorChange = function1;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.index) {
      case 0:
        long j = ((x_2) obj).a;
        this.picker.b(j);
        this.onColorChange.invoke(new x_2(j));
        return Unit.INSTANCE;
      default:
        long j2 = ((x_2) obj).a;
        this.picker.b(j2);
        this.onColorChange.invoke(new x_2(j2));
        return Unit.INSTANCE;
    }
  }
}
