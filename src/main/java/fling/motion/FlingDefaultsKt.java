/*
 * Reads the platform scroll friction once at class load. rememberFlingState keeps a FlingAnimator
 * built on a FlingDecay from the composition's LocalScrollConfig.
 */
package fling.motion;

import android.view.ViewConfiguration;
import animation.FlingAnimator;
import physics.FlingDecay;
import platform.Locals;
import runtime.Composer;
import runtime.ComposerEmpty;
import unit.ScrollFrictionSource;

public abstract class FlingDefaultsKt {
   public static final float scrollFriction = ViewConfiguration.getScrollFriction();

   public static final FlingAnimator rememberFlingState(Composer composer) {
      ScrollFrictionSource frictionSource = (ScrollFrictionSource)composer.consume(Locals.LocalScrollConfig);
      boolean changed = composer.changed(frictionSource.value());
      Object remembered = composer.rememberedValue();
      // The animator is rebuilt when the friction value differs from the last composition, or on
      // first composition, when the slot still holds EMPTY.
      if (changed || remembered == ComposerEmpty.EMPTY) {
         FlingDecay decay = new FlingDecay(frictionSource);
         remembered = new FlingAnimator(decay);
         composer.recordValue(remembered);
      }

      return (FlingAnimator)remembered;
   }
}
