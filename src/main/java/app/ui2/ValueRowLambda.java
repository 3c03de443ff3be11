/*
 * Captures the arguments of ValueRowKt.ValueRow: a label, a float value, a w5.a_2 range, a config,
 * a change callback and a finish callback. It makes the call when invoked with an s_2 and an
 * Integer. The flag word passed on comes from the stored changedFlags, not from the Integer.
 */
package app.ui2;

import h0.b_2;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueRowLambda implements Function2 {
  public final String label;
  public final float value;
  public final w5.a_2 range;
  public final ValueRowConfig config;
  public final Function1 onChange;
  public final Function0 onFinish;
  public final int changedFlags;

  public ValueRowLambda(String str, float f, w5.a_2 range, ValueRowConfig valueRowConfig, Function1 function1, Function0 function0, int i) {
    this.label = str;
    this.value = f;
    this.range = range;
    this.config = valueRowConfig;
    this.onChange = function1;
    this.onFinish = function0;
    this.changedFlags = i;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    s_2 composer = (s_2) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is set before b_2.J; for example, stored flags 0 become 1 and flags 6 become 7.
    int i = b_2.J(this.changedFlags | 1);
    ValueRowKt.ValueRow(this.label, this.value, this.range, this.config, this.onChange, this.onFinish, composer, i);
    return Unit.INSTANCE;
  }
}
