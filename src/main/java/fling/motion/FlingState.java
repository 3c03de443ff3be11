/*
 * Holds a fling's start and end anchors, an offset Density starting at 0, and a replaceable
 * ApplicationDao created with true.
 */
package fling.motion;

import runtime.Density;

public final class FlingState {
   public final PackEntity startAnchor;
   public final BannerState endAnchor;
   public final Density offset;
   public ApplicationDao spring;

   public FlingState(PackEntity startAnchor, BannerState endAnchor) {
      ApplicationDao spring = new ApplicationDao(true);
      this.startAnchor = startAnchor;
      this.endAnchor = endAnchor;
      this.offset = new Density(0.0F);
      this.spring = spring;
   }
}
