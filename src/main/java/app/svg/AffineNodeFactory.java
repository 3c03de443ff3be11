/*
 * Concrete AffineNode whose kind, fixed at construction, selects which Compose PathNode create
 * builds from the transformed points.
 */
package app.svg;

import androidx.compose.ui.graphics.vector.PathNode;

public final class AffineNodeFactory extends AffineNode {
   public final int kind;

   public AffineNodeFactory(float x1, float y1, float x2, float y2, float x3, float y3, boolean ignorePivot, int kind) {
      super(x1, y1, x2, y2, x3, y3, ignorePivot);
      this.kind = kind;
   }

   /**
    * Each branch keeps only the coordinates its node needs and drops the rest, e.g. kind 1 builds
    * LineTo from (x1, y1) alone and kind 3 builds QuadTo from the first two points. Kinds 0 to 5
    * build absolute nodes and 6 onward their relative counterparts in the same order; negative
    * kinds also reach the default branch.
    */
   @Override
   public final PathNode create(float x1, float y1, float x2, float y2, float x3, float y3) {
      switch (this.kind) {
         case 0:
            return new PathNode.CurveTo(x1, y1, x2, y2, x3, y3);
         case 1:
            return new PathNode.LineTo(x1, y1);
         case 2:
            return new PathNode.MoveTo(x1, y1);
         case 3:
            return new PathNode.QuadTo(x1, y1, x2, y2);
         case 4:
            return new PathNode.ReflectiveCurveTo(x1, y1, x2, y2);
         case 5:
            return new PathNode.ReflectiveQuadTo(x1, y1);
         case 6:
            return new PathNode.RelativeCurveTo(x1, y1, x2, y2, x3, y3);
         case 7:
            return new PathNode.RelativeLineTo(x1, y1);
         case 8:
            return new PathNode.RelativeMoveTo(x1, y1);
         case 9:
            return new PathNode.RelativeQuadTo(x1, y1, x2, y2);
         case 10:
            return new PathNode.RelativeReflectiveCurveTo(x1, y1, x2, y2);
         // Any kind above 10 falls through to PathNode.RelativeReflectiveQuadTo.
         default:
            return new PathNode.RelativeReflectiveQuadTo(x1, y1);
      }
   }
}
