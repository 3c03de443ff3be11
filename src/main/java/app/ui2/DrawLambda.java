/*
 * Holds a long and a payload until it is invoked with an s_2 and an Integer, then passes them to
 * one of two drawing functions. The constructor that was used fixes the index, and the index picks
 * the function. The Integer must be non-null, because the cast and getClass throw otherwise, but
 * its value is not used.
 */
package app.ui2;

import app.gradient.ImageEditorUi;
import app.ui.content.DrawContent;
import app.render3.a0;
import h0.b_2;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawLambda implements Function2 {
  public final int index;
  public final long color;
  public final Object payload;

  /**
   * The int argument is ignored and index is set to 0, so invoke calls ShowColorPalette and
   * payload must be a Function1.
   */
  public DrawLambda(long j, Function1 function1, int i) {
    this.index = 0;
    this.color = j;
    this.payload = function1;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int i = this.index;
    s_2 composer = (s_2) obj;
    ((Integer) obj2).getClass();
    switch (i) {
      case 0:
        ImageEditorUi.ShowColorPalette(this.color, (Function1) this.payload, composer, b_2.J(1));
        return Unit.INSTANCE;
      default:
        DrawContent.Draw((a0) this.payload, this.color, composer, b_2.J(1));
        return Unit.INSTANCE;
    }
  }

  /**
   * Sets index 1, so invoke calls DrawContent.Draw and payload must be the a0 stored here.
   */
  public DrawLambda(a0 a0Var, long j, int i) {
    this.index = 1;
    this.payload = a0Var;
    this.color = j;
  }
}
