package app.ui2;

import app.main.MainViewModel2;
import app.ui3.l0_2;
import androidx.compose.runtime.MutableState;
import h0.m_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for one of two buttons. The index picks the label style and the ClickHandler
 * variant; all other code is the same in both branches.
 */
public final class ScreenContentLambda3 implements Function2 {
  public final int index;
  public final MutableState firstState;
  public final MainViewModel2 viewModel;
  public final MutableState secondState;
  public final MutableState thirdState;
  public final MutableState fourthState;
  public final MutableState fifthState;
  public final MutableState sixthState;

  public ScreenContentLambda3(int i, MainViewModel2 mainViewModel2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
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
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer reports it can skip,
        // nothing changed since the last run, so the group is skipped.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1224400529);
        boolean zF = composer.changed(this.firstState);
        MainViewModel2 mainViewModel2 = this.viewModel;
        // Use single '|' and not '||' so that every composer.f/h call runs. Each call records its
        // argument in the slot table, so short-circuiting would shift slot positions.
        boolean zH = zF | composer.changedInstance(mainViewModel2) | composer.changed(this.secondState) | composer.changed(this.thirdState) | composer.changed(this.fourthState) | composer.changed(this.fifthState) | composer.changed(this.sixthState);
        Object objP = composer.rememberedValue();
        // Reuse the remembered handler unless a captured value changed or the slot is still empty
        // (m_2.a). Without this a new handler is allocated on every recomposition.
        if (zH || objP == m_2.a) {
          ClickHandler clickHandler = new ClickHandler(0, mainViewModel2, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
          composer.updateRememberedValue(clickHandler);
          objP = clickHandler;
        }
        Function0 function0 = (Function0) objP;
        // Closes the group that b0 opened above. The two calls must stay paired.
        composer.endReplaceGroup();
        l0_2.u(function0, null, false, null, null, null, TextStyleCache.labelLargeStyle, composer, 805306368, 510);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1224400529);
        boolean zF = composer.changed(this.firstState);
        MainViewModel2 mainViewModel2 = this.viewModel;
        boolean zH = zF | composer.changedInstance(mainViewModel2) | composer.changed(this.secondState) | composer.changed(this.thirdState) | composer.changed(this.fourthState) | composer.changed(this.fifthState) | composer.changed(this.sixthState);
        Object objP = composer.rememberedValue();
        if (zH || objP == m_2.a) {
          ClickHandler clickHandler = new ClickHandler(1, mainViewModel2, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
          composer.updateRememberedValue(clickHandler);
          objP = clickHandler;
        }
        Function0 function0 = (Function0) objP;
        composer.endReplaceGroup();
        l0_2.u(function0, null, false, null, null, null, TextStyleCache.altLabelStyle, composer, 805306368, 510);
        return Unit.INSTANCE;
      }
    }
  }
}
