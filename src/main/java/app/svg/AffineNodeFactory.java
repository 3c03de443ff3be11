package app.svg;

import G0.C_2;
import G0.l_2;
import G0.n_2;
import G0.o_2;
import G0.p_2;
import G0.q_2;
import G0.r_2;
import G0.t_2;
import G0.v_2;
import G0.w_2;
import G0.x_2;
import G0.y_2;
import G0.z_2;

/**
 * Picks the concrete segment by kind; kinds 1, 2, 5, 7, 8 and 11 and above use only the first
 * point, and 3, 4, 9 and 10 use two.
 */
public final class AffineNodeFactory extends AffineNode {
   public final int kind;

   public AffineNodeFactory(float x1, float y1, float x2, float y2, float x3, float y3, boolean ignorePivot, int kind) {
      super(x1, y1, x2, y2, x3, y3, ignorePivot);
      this.kind = kind;
   }

   @Override
   public final C_2 create(float x1, float y1, float x2, float y2, float x3, float y3) {
      switch (this.kind) {
         case 0:
            return new l_2(x1, y1, x2, y2, x3, y3);
         case 1:
            return new n_2(x1, y1);
         case 2:
            return new o_2(x1, y1);
         case 3:
            return new p_2(x1, y1, x2, y2);
         case 4:
            return new q_2(x1, y1, x2, y2);
         case 5:
            return new r_2(x1, y1);
         case 6:
            return new t_2(x1, y1, x2, y2, x3, y3);
         case 7:
            return new v_2(x1, y1);
         case 8:
            return new w_2(x1, y1);
         case 9:
            return new x_2(x1, y1, x2, y2);
         case 10:
            return new y_2(x1, y1, x2, y2);
         // Any kind above 10 falls through to z_2.
         default:
            return new z_2(x1, y1);
      }
   }
}
