/*
 * Draws one of five text or icon elements for a single stored string, chosen by index. Index 0
 * calls TypefaceCreator.TextLabel and index 1 calls WorkLabels.Label. Indices 2 and 3 pass the
 * string to v5_2.b, and any other index draws a close icon with the string as its second argument.
 * For indices 2 and up, S gates drawing, and V() is called instead when it returns false.
 */
package app.ui2;

import A0.d0_2;
import A0.x_2;
import G0.J_2;
import G0.e_2;
import G0.f_2;
import G0.g_2;
import app.typeface.creator.TypefaceCreator;
import app.work.WorkLabels;
import app.ui3.A1_2;
import app.ui3.v5_2;
import app.render3.U_2;
import h0.b_2;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
  public final int index;
  public final String text;

  /**
   * Sets the index from i; the three-argument constructor below ignores its middle int.
   */
  public TextLambda(String str, int i) {
    this.index = i;
    this.text = str;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    f_2 icon;
    String str = this.text;
    int i = this.index;
    boolean z = false;
    Unit unit2 = Unit.INSTANCE;
    switch (i) {
      case 0:
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        TypefaceCreator.TextLabel(str, composer, b_2.J(1));
        return unit2;
      case 1:
        s_2 composer2 = (s_2) obj;
        ((Integer) obj2).getClass();
        WorkLabels.Label(str, composer2, b_2.J(1));
        return unit2;
      case 2:
        s_2 composer3 = (s_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        // S receives bit 0 of the flags and whether the low two bits differ from 2. For example,
        // flags 2 give S(0, false) and flags 3 give S(1, true).
        if (!composer3.S(iIntValue & 1, (iIntValue & 3) != 2)) {
          composer3.V();
          return unit2;
        }
        // Case 3 makes the same call with the same arguments.
        v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
        return unit2;
      case 3:
        s_2 composer4 = (s_2) obj;
        int iIntValue2 = ((Number) obj2).intValue();
        if (!composer4.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
          composer4.V();
          return unit2;
        }
        v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
        return unit2;
      default:
        s_2 composer5 = (s_2) obj;
        int iIntValue3 = ((Number) obj2).intValue();
        if (!composer5.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
          composer5.V();
          return unit2;
        }
        // The icon is built only while U_2.b is null and is then stored there, so later
        // invocations reuse the same object.
        icon = U_2.b;
        if (icon == null) {
          // The builder is named "Filled.Close", with 24-unit sizes and viewport.
          e_2 imageVectorBuilder = new e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, z, 224);
          int i2 = J_2.a;
          d0_2 resourceColor = new d0_2(x_2.b);
          g_2 pathBuilder = new g_2(0);
          // All coordinates lie between 5 and 19 on both axes, inside the 24-unit space given to
          // the builder.
          pathBuilder.k(19.0f, 6.41f);
          pathBuilder.i(17.59f, 5.0f);
          pathBuilder.i(12.0f, 10.59f);
          pathBuilder.i(6.41f, 5.0f);
          pathBuilder.i(5.0f, 6.41f);
          pathBuilder.i(10.59f, 12.0f);
          pathBuilder.i(5.0f, 17.59f);
          pathBuilder.i(6.41f, 19.0f);
          pathBuilder.i(12.0f, 13.41f);
          pathBuilder.i(17.59f, 19.0f);
          pathBuilder.i(19.0f, 17.59f);
          pathBuilder.i(13.41f, 12.0f);
          pathBuilder.c();
          e_2.d(imageVectorBuilder, pathBuilder.b, 0, resourceColor, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336);
          icon = imageVectorBuilder.e();
          U_2.b = icon;
        }
        // The stored string is passed as the second argument next to the icon; the last two
        // arguments are 0 and 12.
        A1_2.b(icon, str, null, 0L, composer5, 0, 12);
        return unit2;
    }
  }

  public TextLambda(String str, int i, int i2) {
    this.index = i2;
    this.text = str;
  }
}
