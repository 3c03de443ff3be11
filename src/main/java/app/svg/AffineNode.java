/*
 * Rotates, scales or translates a path segment stored as three control points, each time returning
 * a new PathNode and leaving the stored points unchanged. Every operation computes six new
 * coordinates and passes them to create, so subclasses decide which points the node keeps. When
 * ignorePivot is set, rotation turns about the origin and translation returns an unchanged copy.
 */
package app.svg;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Path segment given by up to three control points; subclasses turn the new points into a concrete
 * PathNode through create.
 */
public abstract class AffineNode extends TransformNode {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final float x3;
   public final float y3;

   public AffineNode(float x1, float y1, float x2, float y2, float x3, float y3, boolean ignorePivot) {
      super(ignorePivot);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.x3 = x3;
      this.y3 = y3;
   }

   @Override
   public PathNode transform(float angleDeg, float px, float py) {
      // Degrees to radians in double; at 90 degrees cos is about 6e-17, not exactly 0, so results
      // may carry tiny float error.
      double rad = (double)angleDeg * (double)Math.PI / (double)180.0F;
      double cos = Math.cos(rad);
      double sin = Math.sin(rad);

      float pivotX = this.ignorePivot ? 0.0F : px;
      float pivotY = this.ignorePivot ? 0.0F : py;
      float newX1 = lerpX(this.x1, this.y1, pivotX, pivotY, cos, sin);
      float newY1 = lerpY(this.x1, this.y1, pivotX, pivotY, cos, sin);
      float newX2 = lerpX(this.x2, this.y2, pivotX, pivotY, cos, sin);
      float newY2 = lerpY(this.x2, this.y2, pivotX, pivotY, cos, sin);
      float newX3 = lerpX(this.x3, this.y3, pivotX, pivotY, cos, sin);
      float newY3 = lerpY(this.x3, this.y3, pivotX, pivotY, cos, sin);

      PathNode node = this.create(newX1, newY1, newX2, newY2, newX3, newY3);

      return node;
   }

   /**
    * Rotated x of (x, y) about (px, py); together with lerpY this is the standard 2D rotation,
    * e.g. (1, 0) about the origin at 90 degrees maps to about (0, 1).
    */
   public static float lerpX(float x, float y, float px, float py, double cos, double sin) {
      return (float)((double)px + (double)(x - px) * cos - (double)(y - py) * sin);
   }

   public static float lerpY(float x, float y, float px, float py, double cos, double sin) {
      return (float)((double)py + (double)(x - px) * sin + (double)(y - py) * cos);
   }

   /**
    * Scales every point about the origin whatever ignorePivot is, e.g. (2, 3) by (2, 0.5) gives
    * (4, 1.5).
    */
   @Override
   public final PathNode scale(float sx, float sy) {
      return this.create(this.x1 * sx, this.y1 * sy, this.x2 * sx, this.y2 * sy, this.x3 * sx, this.y3 * sy);
   }

   @Override
   public final PathNode translate(float dx, float dy) {
      if (this.ignorePivot) {
         return this.create(this.x1, this.y1, this.x2, this.y2, this.x3, this.y3);
      } else {
         return this.create(this.x1 + dx, this.y1 + dy, this.x2 + dx, this.y2 + dy, this.x3 + dx, this.y3 + dy);
      }
   }

   public abstract PathNode create(float x1, float y1, float x2, float y2, float x3, float y3);
}
