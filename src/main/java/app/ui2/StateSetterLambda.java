/*
 * Writes an incoming value into one of two UiState fields. Index 0 sets enabled from a Boolean,
 * and any other index sets amount from a Float.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
  public final int index;
  public final UiState state;

  public StateSetterLambda(UiState uiState, int i) {
    this.index = i;
    this.state = uiState;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.index;
    Object obj2 = Unit.INSTANCE;
    switch (i) {
      case 0:
        this.state.enabled.setValue((Boolean) obj);
        return obj2;
      default:
        ((Number) obj).floatValue();
        this.state.amount.setValue((Float) obj);
        return obj2;
    }
  }
}
