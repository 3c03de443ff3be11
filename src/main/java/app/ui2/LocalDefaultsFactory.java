/*
 * A no-argument factory whose id selects a default value from thirty cases. Many ids return
 * h0.b_2.x(false). Others return h0.b_2.x applied to null or to a string, fixed objects from the
 * c0 and app.ui3 packages, boxed constants, or freshly built instances. Ids 6 and 7 throw
 * IllegalStateException instead of returning anything.
 */
package app.ui2;

import r5.Function0;

public final class LocalDefaultsFactory implements Function0 {

    public final int id;

    public LocalDefaultsFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Boolean bool = Boolean.FALSE;
        switch (i) {
            case 0:
                return h0.b_2.x(bool);
            case 1:
                return h0.b_2.x(bool);
            case 2:
                return h0.b_2.x(bool);
            case 3:
                return h0.b_2.x(bool);
            case 4:
                return h0.b_2.x(bool);
            case 5:
                return h0.b_2.x(null);
            case 6:
                // Ids 6 and 7 fail loudly with a message naming the missing local rather than
                // returning a default.
                throw new IllegalStateException("LocalMainActivity not provided");
            case 7:
                throw new IllegalStateException("LocalToaster not provided");
            case 8:
                return h0.b_2.x(bool);
            case 9:
                // A new h0.e0_2 with 1.0f is built on every call instead of being shared.
                return new h0.e0_2(1.0f);
            case 10:
                return h0.b_2.x(bool);
            case 11:
                return h0.b_2.x(bool);
            case 12:
                return h0.b_2.x("");
            case 13:
                float f = c0.i_2.a;
                return c0.o0_2.a;
            case 14:
                h0.C_2 providedLocal = c0.v_2.a;
                return c0.x0_2.a;
            case 15:
                h0.C_2 providedLocal2 = c0.v_2.a;
                return c0.z0_2.a;
            case 16:
                // The first value is -Float.MAX_VALUE, and the other two are zero.
                return new app.ui3.T5_2(-3.4028235E38F, 0.0F, 0.0F);
            case 17:
                // Every long argument is 0, followed by the two int arguments.
                return c0.k0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, -1, 65535);
            case 18:
                h0.Z0_2 composeSlot = c0.k0_2.a;
                return Boolean.TRUE;
            case 19:
                return h0.b_2.x(bool);
            case 20:
                return Float.valueOf(1.0f);
            case 21:
                return Boolean.TRUE;
            case 22:
                h0.C_2 providedLocal3 = c0.r1_2.a;
                return c0.r0_2.b;
            case 23:
                h0.C_2 providedLocal4 = c0.r1_2.a;
                return c0.r0_2.c;
            case 24:
                h0.C_2 providedLocal5 = c0.r1_2.a;
                return c0.q0_2.a;
            case 25:
                h0.C_2 providedLocal6 = c0.r1_2.a;
                return c0.r0_2.a;
            case 26:
                R0.m_2 flagsKey = app.ui3.J1_2.a;
                return Boolean.TRUE;
            case 27:
                // A new r1.f_2 built from 48 is returned on each call.
                return new r1.f_2(48);
            case 28:
                h0.Z0_2 composeSlot2 = app.ui3.V1_2.a;
                return bool;
            // Any id outside 0 to 28, negative ids included, falls through to app.ui3.B2_2.a.
            default:
                return app.ui3.B2_2.a;
        }
    }
}
