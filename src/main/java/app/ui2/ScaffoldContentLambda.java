/*
 * Builds nested scaffold content from an action and three a0 values. Index 0 reads a long n from
 * the j0_2 returned by composer.j(k0_2.a). It then passes n to u3.a, together with two i_2.d
 * lambdas made from ScreenContentLambda and PreviewScreenLambda. Any other index calls e5_2.a with
 * the same n and with a new index-0 instance of this class as content, so the outer instance wraps
 * the inner one. Both arms draw nothing when the flags' low two bits equal 2 and E() is true.
 */
package app.ui2;

import R.ScreenContentLambda;
import app.ui3.e5_2;
import app.ui3.j0_2;
import app.ui3.k0_2;
import app.ui3.u3;
import h0.a0;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import p0.d_2;
import p0.i_2;

public final class ScaffoldContentLambda implements Function2 {
  public final int index;
  public final Function0 action;
  public final a0 firstState;
  public final a0 secondState;
  public final a0 thirdState;

  public ScaffoldContentLambda(Function0 function0, a0 mutableState, a0 mutableState2, a0 mutableState3, int i) {
    this.index = i;
    this.action = function0;
    this.firstState = mutableState;
    this.secondState = mutableState2;
    this.thirdState = mutableState3;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int iIntValue;
    s_2 composer;
    switch (this.index) {
      case 0:
        iIntValue = ((Number) obj2).intValue();
        composer = (s_2) obj;
        if ((iIntValue & 3) == 2 && composer.E()) {
          composer.V();
          return Unit.INSTANCE;
        }
        long n = ((j0_2) composer.j(k0_2.a)).n;
        // The first and second states go to ScreenContentLambda with index 4. The preview below
        // gets the first and third states with index 2.
        d_2 composableLambda = i_2.d(-512249652, new ScreenContentLambda(this.action, this.firstState, this.secondState, 4), composer);
        // 805306416 and 445 are passed unchanged to u3.a.
        u3.a(null, composableLambda, null, null, null, 0, n, 0L, null, i_2.d(577757655, new PreviewScreenLambda(this.firstState, this.thirdState, 2), composer), composer, 805306416, 445);
        return Unit.INSTANCE;
      default:
        iIntValue = ((Number) obj2).intValue();
        composer = (s_2) obj;
        if ((iIntValue & 3) == 2 && composer.E()) {
          composer.V();
          return Unit.INSTANCE;
        }
        // The nested instance is rebuilt with index 0 and the same captures, so the branch above
        // draws the inner content.
        e5_2.a(androidx.compose.foundation.layout.d_2.c, null, ((j0_2) composer.j(k0_2.a)).n, 0L, 0.0f, 0.0f, null, i_2.d(2019397896, new ScaffoldContentLambda(this.action, this.firstState, this.secondState, this.thirdState, 0), composer), composer, 12582918, 122);
        return Unit.INSTANCE;
    }
  }
}
