/*
 * Holds one horizontal or vertical coordinate and builds the matching Compose line node, reusing
 * AffineNode's scale and translate by storing scaleX and scaleY as the first point.
 */
package app.svg;

import androidx.compose.ui.graphics.vector.PathNode;

public final class ScaleNodeFactory extends AffineNode {
   public final int kind;
   public final float scaleX;
   public final float scaleY;

   public ScaleNodeFactory(float scaleX, float scaleY, boolean ignorePivot, int kind) {
      super(scaleX, scaleY, 0.0F, 0.0F, 0.0F, 0.0F, ignorePivot);
      this.kind = kind;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   @Override
   public final PathNode transform(float angleDeg, float px, float py) {
      // Only an angle of exactly 180 negates both values; other angles, px and py leave them
      // unchanged.
      float newScaleX = angleDeg == 180.0F ? -this.scaleX : this.scaleX;
      float newScaleY = angleDeg == 180.0F ? -this.scaleY : this.scaleY;

      PathNode node = this.create(newScaleX, newScaleY, 0.0F, 0.0F, 0.0F, 0.0F);

      return node;
   }

   @Override
   public final PathNode create(float x1, float y1, float x2, float y2, float x3, float y3) {
      // Kinds 0 and 1 read x1; kind 2 and every other kind read y1, the default building
      // VerticalTo.
      switch (this.kind) {
         case 0:
            return new PathNode.HorizontalTo(x1);
         case 1:
            return new PathNode.RelativeHorizontalTo(x1);
         case 2:
            return new PathNode.RelativeVerticalTo(y1);
         default:
            return new PathNode.VerticalTo(y1);
      }
   }
}
