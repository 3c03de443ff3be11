/*
 * Holds rounded-corner shapes, created once when the class loads. The int overload of
 * RoundedCornerShape reads each number as a percentage of the shape's smaller side, so token28
 * rounds its corners by 28 percent.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class ColorTokens {
   public static final RoundedCornerShape token28 = RoundedCornerShapeKt.RoundedCornerShape(28);
   public static final RoundedCornerShape token20 = RoundedCornerShapeKt.RoundedCornerShape(20);
   public static final RoundedCornerShape token16 = RoundedCornerShapeKt.RoundedCornerShape(16);
   public static final RoundedCornerShape token12 = RoundedCornerShapeKt.RoundedCornerShape(12);
   public static final RoundedCornerShape token14 = RoundedCornerShapeKt.RoundedCornerShape(14);
   public static final RoundedCornerShape token8 = RoundedCornerShapeKt.RoundedCornerShape(8);
   /** The shape of a pack change row in the changes sheet. */
   public static final RoundedCornerShape iconAccentDeep = RoundedCornerShapeKt.RoundedCornerShape(16);
}
