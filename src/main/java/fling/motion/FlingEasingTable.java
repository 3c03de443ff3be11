/*
 * Precomputes 101 samples of a fling spline at class load, then answers distance and slope for a
 * time fraction by reading between neighbouring samples.
 */
package fling.motion;

import app.vector.MathUtils;
import velnonor.ComposeNodeSetter;

public abstract class FlingEasingTable {
   public static final float[] splineTable = new float[101];

   static {
      float[] velocityTable = new float[101];
      float distanceStart = 0.0F;
      float velocityStart = 0.0F;

      for(int i = 0; i < 100; i++) {
         float alpha = (float)i / 100;
         float high = 1.0F;
         float x;
         float oneMinusX;
         float coefficient;
         float cube;

         // bisection for the spline parameter that reaches alpha
         while(true) {
            // The lower bound carries over from the previous i. The cubic with coefficients 0,
            // 0.175, 0.35, 1 rises with x, so a larger alpha never needs a smaller x.
            x = (high - distanceStart) / 2.0F + distanceStart;
            oneMinusX = 1.0F - x;
            coefficient = x * 3.0F * oneMinusX;
            cube = x * x * x;
            float value = (x * 0.35000002F + oneMinusX * 0.175F) * coefficient + cube;
            if (Math.abs(value - alpha) < 1.0E-5D) {
               break;
            }

            if (value > alpha) {
               high = x;
               continue;
            }

            distanceStart = x;
         }

         // Stores the cubic with coefficients 0, 0.5, 1, 1 at the found x, so splineTable[i] is
         // that curve read where the first curve equals i/100.
         splineTable[i] = (oneMinusX * 0.5F + x) * coefficient + cube;
         float yHigh = 1.0F;
         float y;
         float oneMinusY;
         float yCoefficient;
         float yCube;

         while(true) {
            y = (yHigh - velocityStart) / 2.0F + velocityStart;
            oneMinusY = 1.0F - y;
            yCoefficient = y * 3.0F * oneMinusY;
            yCube = y * y * y;
            float value = (oneMinusY * 0.5F + y) * yCoefficient + yCube;
            if (Math.abs(value - alpha) < 1.0E-5D) {
               break;
            }

            if (value > alpha) {
               yHigh = y;
               continue;
            }

            velocityStart = y;
         }

         velocityTable[i] = (y * 0.35000002F + oneMinusY * 0.175F) * yCoefficient + yCube;
      }

      velocityTable[100] = 1.0F;
      splineTable[100] = 1.0F;
   }

   /**
    * Clamps time to [0,1]. Below index 100 the slope is the difference between neighbouring
    * samples over 0.01, and distance comes from interpolate with that slope. For example, time
    * 0.255 gives index 25, start 0.25 and slope (t[26] - t[25]) / 0.01, while time 1 or more
    * returns distance 1 and velocity 0.
    */
   public static FlingResult computeFlingResult(float time) {
      float velocity = 0.0F;
      float distance = 1.0F;
      float clamped = MathUtils.clamp(time, 0.0F, 1.0F);
      float steps = 100;
      int index = (int)(steps * clamped);
      if (index < 100) {
         float start = index / steps;
         int next = index + 1;
         float[] table = splineTable;
         float startValue = table[index];
         velocity = (table[next] - startValue) / (next / steps - start);
         distance = ComposeNodeSetter.interpolate(clamped, start, velocity, startValue);
      }

      return new FlingResult(distance, velocity);
   }
}
