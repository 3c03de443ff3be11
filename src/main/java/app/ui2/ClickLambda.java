/*
 * Wraps a one-argument callback and a string so that it can be run later with no arguments. invoke
 * passes the stored text to the callback and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickLambda implements Function0 {
  public final int index;
  public final Function1 callback;
  public final String text;

  public ClickLambda(Function1 function1, String str, int i) {
    this.index = i;
    this.callback = function1;
    this.text = str;
  }

  @Override
  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int i = this.index;
    Unit unit = Unit.INSTANCE;
    Function1 function1 = this.callback;
    String str = this.text;
    // Both arms call the callback once with the stored text, so the index does not change the
    // result.
    switch (i) {
      case 0:
        function1.invoke(str);
        return unit;
      default:
        function1.invoke(str);
        return unit;
    }
  }
}
