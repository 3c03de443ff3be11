/*
 * No-argument function over a stored boolean: kind 0 writes it to ResourceLoader.forceDarkFlag and
 * returns Unit.
 */
package app.main;

import V4.ResourceLoader;
import app.core.base.Unit;
import r5.Function0;

public final class DeferredSetter implements Function0 {
   public final boolean value;

   public final int kind;

   public DeferredSetter(boolean value, int kind) {
       this.kind = kind;
      this.value = value;
   }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                Boolean enabled = value;
                ResourceLoader.forceDarkFlag.setValue(enabled);
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Kinds 1, 2 and any other value all return h0.b_2.x applied to the stored
                // boolean.
                return h0.b_2.x(this.value);
            }
            case 2 -> {
                return h0.b_2.x(this.value);
            }
            default -> {
                return h0.b_2.x(this.value);
            }
        }
    }
}
