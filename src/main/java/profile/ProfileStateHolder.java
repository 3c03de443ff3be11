/*
 * Creates one shared A_2(2) and sets its p_3 to A() only when d2.i_2.d() holds, otherwise to null.
 */
package profile;

import k1.A_2;

public final class ProfileStateHolder {
    public static final A_2 profileState;

    static {
        A_2 holder = new A_2(2);
        holder.p_3 = d2.i_2.d() ? holder.A() : null;
        profileState = holder;
    }
}
