/*
 * Immutable pair of a distance coefficient and a velocity coefficient, as returned by
 * FlingEasingTable.computeFlingResult, compared by value.
 */
package fling.motion;

import velnonor.ComposeNodeSetter;

public final class FlingResult {
   public final float distanceCoefficient;
   public final float velocityCoefficient;

   public FlingResult(float distanceCoefficient, float velocityCoefficient) {
      this.distanceCoefficient = distanceCoefficient;
      this.velocityCoefficient = velocityCoefficient;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingResult)) {
         return false;
      } else {
         FlingResult result = (FlingResult)other;
         float distance = result.distanceCoefficient;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, consistent
         // with the floatToIntBits hash.
         if (Float.compare(this.distanceCoefficient, distance) != 0) {
            return false;
         } else {
            return Float.compare(this.velocityCoefficient, result.velocityCoefficient) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is bits(velocity) + 31 × bits(distance); for example, both at 0.0 give 0, since
      // floatToIntBits(0.0F) is 0.
      return Float.floatToIntBits(this.velocityCoefficient) + Float.floatToIntBits(this.distanceCoefficient) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient=");
      return ComposeNodeSetter.appendFloatAndChar(builder, this.velocityCoefficient, ')');
   }
}
