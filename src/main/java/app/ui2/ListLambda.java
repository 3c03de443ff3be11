/*
 * Captures every argument that AppsScreenKt.appList needs, except the s_2, and makes that call
 * when invoked with an s_2 and an Integer. The selection Set is kept as a plain Object and cast
 * back to Set when the call is made. The last argument to appList is always b_2.J(1), whatever
 * Integer is passed in.
 */
package app.ui2;

import G.C_2;
import app.iconpack2.Mode;
import h0.b_2;
import h0.s_2;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
  public final int index;
  public final List items;
  public final String query;
  public final Mode mode;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final boolean thirdFlag;
  public final C_2 state;
  public final Function0 action;
  public final Object selection;
  public final Function1 callback;

  /**
   * The second-to-last int is not stored; only the last one becomes index.
   */
  public ListLambda(List list, String str, Mode mode, boolean z, boolean z2, boolean z3, C_2 state, Function0 function0, Set set, Function1 function1, int i, int i2) {
    this.index = i2;
    this.items = list;
    this.query = str;
    this.mode = mode;
    this.firstFlag = z;
    this.secondFlag = z2;
    this.thirdFlag = z3;
    this.state = state;
    this.action = function0;
    this.selection = set;
    this.callback = function1;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // Both arms make the same appList call with the same captured values, so the index has no
    // effect on what is drawn.
    switch (this.index) {
      case 0:
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        AppsScreenKt.appList(this.items, this.query, this.mode, this.firstFlag, this.secondFlag, this.thirdFlag, this.state, this.action, (Set) this.selection, this.callback, composer, b_2.J(1));
        return Unit.INSTANCE;
      default:
        s_2 composer2 = (s_2) obj;
        ((Integer) obj2).getClass();
        AppsScreenKt.appList(this.items, this.query, this.mode, this.firstFlag, this.secondFlag, this.thirdFlag, this.state, this.action, (Set) this.selection, this.callback, composer2, b_2.J(1));
        return Unit.INSTANCE;
    }
  }
}
