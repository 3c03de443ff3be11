package app.svg;

import G0.C_2;

/**
 * Base for segments that can be rotated, scaled and translated, each returning a new node.
 */
public abstract class TransformNode {
   /**
    * When set, rotation is about the origin and translation has no effect.
    */
   public final boolean ignorePivot;

   public TransformNode(boolean ignorePivot) {
      this.ignorePivot = ignorePivot;
   }

   public abstract C_2 transform(float angleDeg, float px, float py);

   public abstract C_2 scale(float sx, float sy);

   public abstract C_2 translate(float dx, float dy);
}
