/*
 * Draws an l0_2.u element whose click handler is a ClickHandler built from the view model and six
 * a0 values. The handler object is kept by the s_2 between invocations: P() returns the stored one
 * and m0 replaces it. A new handler is made only when a captured input reports a change or nothing
 * is stored yet. The two index values differ only in the ClickHandler index (0 or 1) and the text
 * style passed on.
 */
package app.ui2;

import app.main.MainViewModel2;
import app.ui3.l0_2;
import h0.a0;
import h0.m_2;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
  public final int index;
  public final a0 firstState;
  public final MainViewModel2 viewModel;
  public final a0 secondState;
  public final a0 thirdState;
  public final a0 fourthState;
  public final a0 fifthState;
  public final a0 sixthState;

  /**
   * The view model is the second parameter but is stored after firstState; the six states keep
   * their order.
   */
  public ScreenContentLambda3(int i, MainViewModel2 mainViewModel2, a0 mutableState, a0 mutableState2, a0 mutableState3, a0 mutableState4, a0 mutableState5, a0 mutableState6) {
    this.index = i;
    this.firstState = mutableState;
    this.viewModel = mainViewModel2;
    this.secondState = mutableState2;
    this.thirdState = mutableState3;
    this.fourthState = mutableState4;
    this.fifthState = mutableState5;
    this.sixthState = mutableState6;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.index) {
      case 0: {
        s_2 composer = (s_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && composer.E()) {
          composer.V();
          return Unit.INSTANCE;
        }
        composer.b0(-1224400529);
        // Each state is checked with f and the view model with h. Because | does not
        // short-circuit, every check runs even after one returns true.
        boolean zF = composer.f(this.firstState);
        MainViewModel2 mainViewModel2 = this.viewModel;
        boolean zH = zF | composer.h(mainViewModel2) | composer.f(this.secondState) | composer.f(this.thirdState) | composer.f(this.fourthState) | composer.f(this.fifthState) | composer.f(this.sixthState);
        Object objP = composer.P();
        // The handler is rebuilt when any input changed or when P() returns the m_2.a marker. For
        // example, if only fourthState reports true, zH is true and a fresh ClickHandler replaces
        // the stored one.
        if (zH || objP == m_2.a) {
          ClickHandler clickHandler = new ClickHandler(0, mainViewModel2, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
          composer.m0(clickHandler);
          objP = clickHandler;
        }
        Function0 function0 = (Function0) objP;
        // Closes the group opened with key -1224400529; the default arm uses the same key and the
        // same closing call.
        composer.p(false);
        l0_2.u(function0, null, false, null, null, null, TextStyleCache.labelLargeStyle, composer, 805306368, 510);
        return Unit.INSTANCE;
      }
      default: {
        s_2 composer = (s_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && composer.E()) {
          composer.V();
          return Unit.INSTANCE;
        }
        composer.b0(-1224400529);
        boolean zF = composer.f(this.firstState);
        MainViewModel2 mainViewModel2 = this.viewModel;
        boolean zH = zF | composer.h(mainViewModel2) | composer.f(this.secondState) | composer.f(this.thirdState) | composer.f(this.fourthState) | composer.f(this.fifthState) | composer.f(this.sixthState);
        Object objP = composer.P();
        if (zH || objP == m_2.a) {
          // Same steps as index 0, but the ClickHandler gets index 1, and altLabelStyle is used
          // below instead of labelLargeStyle.
          ClickHandler clickHandler = new ClickHandler(1, mainViewModel2, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
          composer.m0(clickHandler);
          objP = clickHandler;
        }
        Function0 function0 = (Function0) objP;
        composer.p(false);
        l0_2.u(function0, null, false, null, null, null, TextStyleCache.altLabelStyle, composer, 805306368, 510);
        return Unit.INSTANCE;
      }
    }
  }
}
