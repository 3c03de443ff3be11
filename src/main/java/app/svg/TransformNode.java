/*
 * Base for path segments that return rotated, scaled or translated copies as new PathNodes;
 * subclasses read ignorePivot.
 */
package app.svg;

import androidx.compose.ui.graphics.vector.PathNode;

public abstract class TransformNode {
   public final boolean ignorePivot;

   public TransformNode(boolean ignorePivot) {
      this.ignorePivot = ignorePivot;
   }

   public abstract PathNode transform(float angleDeg, float px, float py);

   public abstract PathNode scale(float sx, float sy);

   public abstract PathNode translate(float dx, float dy);
}
