/*
 * Zero-argument function over a StateSource: kind 0 returns its state's value, and any other kind
 * returns current().
 */
package fling.motion;

import animation.StateSource;
import kotlin.jvm.functions.Function0;

public final class DelegatingThunk implements Function0 {
   public final int kind;
   public final StateSource source;

   public DelegatingThunk(StateSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.source.state.getValue();
         default:
            return this.source.current();
      }
   }
}
