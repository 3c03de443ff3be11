/*
 * Builds Compose arc nodes from stored arc values and returns rotated, scaled or translated copies
 * as new PathNodes, leaving the stored values unchanged. The pivotX and pivotY values, rotation,
 * both flags and the end point (translateX, translateY) travel together; each operation adjusts
 * some of them and passes all seven to createTransformed.
 */
package app.svg;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Path segment whose geometry is a pivot point, rotation, two flip flags and an end point; kind
 * chooses the concrete PathNode built by createTransformed.
 */
public final class PivotTransform extends TransformNode {
   public final int kind;
   public final float pivotX;
   public final float pivotY;
   public final float rotation;
   public final boolean flipX;
   public final boolean flipY;
   public final float translateX;
   public final float translateY;

   public PivotTransform(float pivotX, float pivotY, float rotation, boolean flipHorizontal, boolean flipVertical, float translateX, float translateY, boolean ignorePivot, int kind) {
      super(ignorePivot);
      this.kind = kind;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.rotation = rotation;
      this.flipX = flipHorizontal;
      this.flipY = flipVertical;
      this.translateX = translateX;
      this.translateY = translateY;
   }

   @Override
   public final PathNode transform(float angleDeg, float px, float py) {
      // Java % keeps the sign, so 350 + 20 gives 10 but -30 stays -30; the result lies strictly
      // between -360 and 360.
      float newRotation = (this.rotation + angleDeg) % 360;
      double rad = (double)angleDeg * (double)Math.PI / (double)180.0F;
      double cos = Math.cos(rad);
      double sin = Math.sin(rad);
      // These locals shadow the fields: only the end point rotates about (px, py), or about the
      // origin under ignorePivot, while this.pivotX and this.pivotY pass through unchanged.
      float pivotX = this.ignorePivot ? 0.0F : px;
      float pivotY = this.ignorePivot ? 0.0F : py;
      float newTrX = (float)((double)pivotX + (double)(this.translateX - pivotX) * cos - (double)(this.translateY - pivotY) * sin);
      float newTrY = (float)((double)pivotY + (double)(this.translateX - pivotX) * sin + (double)(this.translateY - pivotY) * cos);

      PathNode node = this.createTransformed(this.pivotX, this.pivotY, newRotation, this.flipX, this.flipY, newTrX, newTrY);

      return node;
   }

   @Override
   public final PathNode scale(float sx, float sy) {
      // The identity scale returns an unchanged copy and skips the arithmetic below.
      if (sx == 1.0F && sy == 1.0F) {
         return this.createTransformed(this.pivotX, this.pivotY, this.rotation, this.flipX, this.flipY, this.translateX, this.translateY);
      }
      // Writes the rotated pivotX and pivotY pair as coefficients of x2·x² + xy·xy + y2·y² + const
      // = 0 scaled by sx and sy, then takes a new rotation from an atan of the coefficients and
      // new pivot values from the discriminant. Example: rotation 0, pivot (2, 1), scale (2, 1)
      // gives x2 16, y2 1, xy 0, const -16, discriminant -64 and diff 15, so the rotation becomes
      // 0 and the pivot (4, 1).
      double rad = this.rotation * Math.PI / 180.0;
      double cosR = Math.cos(rad);
      double sinR = Math.sin(rad);
      float newPivotX = this.pivotX;
      float pivotXSq = newPivotX * newPivotX;
      float newPivotY = this.pivotY;
      float pivotYSq = newPivotY * newPivotY;
      double cosSq = cosR * cosR;
      double sinSq = sinR * sinR;
      float sxSq = sx * sx;
      float sySq = sy * sy;
      // Coefficients of the scaled quadratic form
      double xy_coeff = 2 * sx * sy * cosR * sinR * (pivotYSq - pivotXSq);
      double x2_coeff = pivotYSq * sxSq * sinSq + pivotXSq * sxSq * cosSq;
      float const_coeff = -(pivotXSq * pivotYSq * sxSq * sySq);
      double xy_coeff_sq = xy_coeff * xy_coeff;
      double y2_coeff = pivotXSq * sySq * sinSq + pivotYSq * sySq * cosSq;
      double discriminant = xy_coeff_sq - 4 * y2_coeff * x2_coeff;
      double coeffDiff = y2_coeff - x2_coeff;
      double diff = Math.sqrt(coeffDiff * coeffDiff + xy_coeff_sq);
      double newRotationDeg;
      // With no cross term the axes are aligned: rotation 0 when y2 < x2, otherwise 90.
      if (xy_coeff == 0.0) {
         newRotationDeg = y2_coeff < x2_coeff ? 0.0 : 90.0;
      } else {
         newRotationDeg = Math.atan((x2_coeff - y2_coeff - diff) / xy_coeff) * 180 / Math.PI;
      }
      // At an exactly zero discriminant the new values are not computed and the unscaled pivotX
      // and pivotY are kept.
      if (discriminant != 0.0) {
         double scaledConst = 2 * discriminant * const_coeff;
         double coeffSum = y2_coeff + x2_coeff;
         newPivotX = (float)(-Math.sqrt((coeffSum + diff) * scaledConst) / discriminant);
         newPivotY = (float)(-Math.sqrt((coeffSum - diff) * scaledConst) / discriminant);
      }

      float newTrX = this.translateX * sx;
      float newTrY = this.translateY * sy;
      boolean flipY = this.flipY;
      // A mirroring scale flips the sweep direction
      if (!(sx * sy >= 0.0F)) {
         flipY = !flipY;
      }
      return this.createTransformed(newPivotX, newPivotY, (float)newRotationDeg, this.flipX, flipY, newTrX, newTrY);
   }

   @Override
   public final PathNode translate(float dx, float dy) {
      // With ignorePivot the offset is dropped and an unchanged copy is returned.
      if (this.ignorePivot) {
         return this.createTransformed(this.pivotX, this.pivotY, this.rotation, this.flipX, this.flipY, this.translateX, this.translateY);
      } else {
         return this.createTransformed(
            this.pivotX, this.pivotY, this.rotation, this.flipX, this.flipY, this.translateX + dx, this.translateY + dy
         );
      }
   }

   /**
    * Kind 0 builds PathNode.ArcTo and every other value builds PathNode.RelativeArcTo, so unknown kinds never throw.
    */
   public final PathNode createTransformed(float pivotX, float pivotY, float rotation, boolean flipX, boolean flipY, float translateX, float translateY) {
      switch (this.kind) {
         case 0:
            return new PathNode.ArcTo(pivotX, pivotY, rotation, flipX, flipY, translateX, translateY);
         default:
            return new PathNode.RelativeArcTo(pivotX, pivotY, rotation, flipX, flipY, translateX, translateY);
      }
   }
}
