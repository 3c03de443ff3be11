/*
 * Value holder for a fling's initial velocity, distance and duration, with field-wise equality,
 * hashing and a readable toString.
 */
package fling.motion;

import velnonor.ComposeNodeSetter;

public final class FlingInfo {
   public final float distance;
   public final float initialVelocity;
   public final long duration;

   /**
    * Arguments come velocity first, then distance, which differs from the order the fields are
    * declared in.
    */
   public FlingInfo(float initialVelocity, float distance, long duration) {
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingInfo)) {
         return false;
      } else {
         FlingInfo info = (FlingInfo)other;
         float velocity = info.initialVelocity;
         // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching the
         // floatToIntBits hash of the velocity.
         if (Float.compare(this.initialVelocity, velocity) != 0) {
            return false;
         } else if (Float.compare(this.distance, info.distance) != 0) {
            return false;
         } else {
            return this.duration == info.duration;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Float.floatToIntBits(this.initialVelocity);
      long duration = this.duration;
      // The long duration is folded into an int by xoring its high and low 32-bit halves.
      return ComposeNodeSetter.hashCombine(this.distance, hash * 31, 31) + (int)(duration ^ duration >>> 32);
   }

   @Override
   public final String toString() {
      return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
   }
}
