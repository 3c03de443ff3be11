/*
 * Captures the arguments for AppsScreenKt.sortFilterMenu: a Mode, four flags, four callbacks and
 * two int flag words. It makes the call when invoked with a Composer and an Integer. changedFlags
 * is adjusted through the Compose runtime's updateChangedFlags, while defaultFlags is passed
 * through as given.
 */
package app.ui2;

import app.iconpack2.Mode;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchLambda implements Function2 {
  public final Mode mode;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final Function1 firstCallback;
  public final Function1 secondCallback;
  public final Function1 thirdCallback;
  public final boolean thirdFlag;
  public final boolean fourthFlag;
  public final Function1 fourthCallback;
  public final int changedFlags;
  public final int defaultFlags;

  /**
   * The flags and callbacks arrive interleaved as in sortFilterMenu's signature, and the fields
   * keep that order.
   */
  public SearchLambda(Mode mode, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, boolean z3, boolean z4, Function1 function14, int i, int i2) {
    this.mode = mode;
    this.firstFlag = z;
    this.secondFlag = z2;
    this.firstCallback = function1;
    this.secondCallback = function12;
    this.thirdCallback = function13;
    this.thirdFlag = z3;
    this.fourthFlag = z4;
    this.fourthCallback = function14;
    this.changedFlags = i;
    this.defaultFlags = i2;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Bit 0 is set before the update. For example, changedFlags 6 becomes 7 before
    // updateChangedFlags sees it.
    AppsScreenKt.sortFilterMenu(this.mode, this.firstFlag, this.secondFlag, this.firstCallback, this.secondCallback, this.thirdCallback, this.thirdFlag, this.fourthFlag, this.fourthCallback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
    return Unit.INSTANCE;
  }
}
