/*
 * Remembers a color animation state in the composition and hands it to AnimationBuilders.animate
 * with the given packed color as target. The state is rebuilt when the color changes or when
 * nothing is remembered yet.
 */
package fling.motion;

import animation.AnimationBuilders;
import animation.AnimationSpec;
import animation.AnimationSpecs;
import animation.ColorAnimationState;
import animation.SpringSpec;
import colorspace.ColorValue;
import graphics.ColorDefaults;
import graphics.ColorLambda;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.PickerStateHolder;

public abstract class ColorAnimationKt {
   public static final SpringSpec defaultAnimationSpec;

   static {
      // Mask 7 selects the default value for all three leading spring parameters.
      SpringSpec spec = AnimationSpecs.spring$default(0.0F, 0.0F, null, 7);
      defaultAnimationSpec = spec;
   }

   public static final PickerStateHolder rememberColorAnimation(
      long color,
      AnimationSpec animationSpec,
      String label,
      Composer composer,
      int changed,
      int defaults) {
      // Bit 2 of defaults marks an omitted animationSpec and bit 4 an omitted label.
      if ((defaults & 2) != 0) {
         animationSpec = defaultAnimationSpec;
      }

      if ((defaults & 4) != 0) {
         label = "ColorAnimation";
      }

      boolean colorChanged = composer.changed(ColorDefaults.toColor(color));
      Object remembered = composer.rememberedValue();
      if (colorChanged || remembered == ComposerEmpty.EMPTY) {
         ColorValue colorValue = ColorDefaults.toColor(color);
         ListListener converter = ListListener.vectorConverter;
         remembered = new ColorAnimationState(converter, new ColorLambda(21, colorValue));
         composer.recordValue(remembered);
      }

      // changed << 6 & 57344 keeps bits 7 to 9 of changed, moved up to bits 13 to 15.
      return AnimationBuilders.animate(new ColorDefaults(color), (ColorAnimationState)remembered, animationSpec, null, label, composer, changed << 6 & 57344, 8);
   }
}
