/*
 * Captures the arguments of one of two composable calls and replays the call when invoked with a
 * composer. Kind 0 calls GradientEditor.ModeSelector with a GradientType, a float and two r5.c_2
 * callbacks. Kind 1 calls c0.l0_2.s with two p0.d_2 values, a t0.r_2 and a float.
 */
package app.ui2;

import app.effect2.GradientType;

public final class ContentLambda3 implements r5.e_2 {
    public final int kind;
    public final Object target;
    public final float elevation;
    /**
     * Declared as e5.c_2 yet given an r5.c_2 or a p0.d_2, so both of those types must be e5.c_2;
     * invoke casts the field back according to kind.
     */
    public final e5.c_2 onStart;
    public final Object onEnd;

    public ContentLambda3(GradientType effectType, float density, r5.c_2 onStartAngle, r5.c_2 onEndAngle, int changed) {
        this.kind = 0;
        this.target = effectType;
        this.elevation = density;
        this.onStart = onStartAngle;
        this.onEnd = onEndAngle;
    }

    public ContentLambda3(p0.d_2 surface, p0.d_2 surfaceFn, t0.r_2 drawerState, float modifier, int changed) {
        this.kind = 1;
        this.target = surface;
        this.onStart = surfaceFn;
        this.onEnd = drawerState;
        this.elevation = modifier;
    }

    /**
     * The changed mask comes from h0.b_2.J with a fixed argument, 1 for kind 0 and 55 for kind 1,
     * not from any stored value.
     */
    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        h0.s_2 composer = (h0.s_2) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        switch (kind) {
            case 0:
                int changed = h0.b_2.J(1);
                r5.c_2 onStartAngle = (r5.c_2) onStart;
                r5.c_2 onEndAngle = (r5.c_2) onEnd;
                GradientEditor.ModeSelector((GradientType) target, elevation, onStartAngle, onEndAngle, composer, changed);
                return e5.s_2.a;
            default:
                int changed2 = h0.b_2.J(55);
                p0.d_2 composableLambda = (p0.d_2) target;
                p0.d_2 surfaceFn = (p0.d_2) onStart;
                t0.r_2 drawerState = (t0.r_2) onEnd;
                c0.l0_2.s(composableLambda, surfaceFn, drawerState, elevation, composer, changed2);
                return e5.s_2.a;
        }
    }
}
