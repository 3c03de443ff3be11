/*
 * When invoked with an s_2 and a flags Number, draws either an A1_2.b element (index 0) or a
 * v5_2.b text built from a fixed resource id (any other index). useDefaultColor chooses between a
 * zero color and the stored color. Every branch that draws opens with its own b0 key and closes
 * with p(false), so the two calls always come in pairs.
 */
package app.ui2;

import app.ui3.A1_2;
import app.ui3.v5_2;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingLambda implements Function2 {
  public final int index;
  public final boolean useDefaultColor;
  public final long color;

  /**
   * The parameters come in the order index, color, flag, which differs from the field order.
   */
  public LoadingLambda(int i, long j, boolean z) {
    this.index = i;
    this.useDefaultColor = z;
    this.color = j;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    s_2 composer;
    int iIntValue;
    switch (this.index) {
      case 0:
        composer = (s_2) obj;
        iIntValue = ((Number) obj2).intValue();
        // For example, flags 6 give 6 & 3 = 2, so if E() is true the method calls V() and draws
        // nothing. Flags 7 give 3, so drawing goes ahead.
        if ((iIntValue & 3) == 2 && composer.E()) {
          composer.V();
          return Unit.INSTANCE;
        }
        if (this.useDefaultColor) {
          composer.b0(389695601);
          // With the default color, 0L is passed where the color would go and the last argument is
          // 12. The branch below passes the stored color and 4.
          A1_2.b(Z.c_2.x(), null, null, 0L, composer, 48, 12);
          composer.p(false);
          return Unit.INSTANCE;
        }
        composer.b0(389770652);
        A1_2.b(Z.c_2.x(), null, null, this.color, composer, 48, 4);
        composer.p(false);
        return Unit.INSTANCE;
      default:
        composer = (s_2) obj;
        iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && composer.E()) {
          composer.V();
          return Unit.INSTANCE;
        }
        if (this.useDefaultColor) {
          composer.b0(-414527737);
          // The last argument here is 262142. The stored-color branch below uses 262138 and puts
          // the color in the third position.
          v5_2.b(Z.g_2.K(2131755570, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
          composer.p(false);
          return Unit.INSTANCE;
        }
        composer.b0(-414439759);
        v5_2.b(Z.g_2.K(2131755570, composer), null, this.color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        composer.p(false);
        return Unit.INSTANCE;
    }
  }
}
