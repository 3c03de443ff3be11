/*
 * Draws the ruler panel with an entrance animation. It keeps a flag that starts false across
 * recompositions and hands a RulerEntranceEffect on that flag to h0.b_2.f. It animates a progress
 * value toward 1 or 0 from the flag. It then draws RulerPanelContent inside a c0.e5_2.a surface
 * whose layer block reads that progress.
 */
package app.ui2;

import app.theme.ColorTokens;

public final class RulerEntranceContent implements r5.e_2 {
    public final RulerModel model;
    public final String label;
    public final r5.a_2 onDismiss;
    public final h0.e0_2 valueState;
    public final w5.a_2 range;
    public final int steps;
    public final B5.C_2 scope;
    public final float startValue;
    public final float endValue;
    public final h0.a0 firstState;
    public final h0.a0 secondState;

    public RulerEntranceContent(RulerModel rulerModel, String str, r5.a_2 function0, h0.e0_2 valueState, w5.a_2 range, int i, B5.C_2 coroutineScope, float f, float f2, h0.a0 mutableState, h0.a0 mutableState2) {
        this.model = rulerModel;
        this.label = str;
        this.onDismiss = function0;
        this.valueState = valueState;
        this.range = range;
        this.steps = i;
        this.scope = coroutineScope;
        this.startValue = f;
        this.endValue = f2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        // Same skip rule as the other content lambdas: when the low two bits are 2 and
        // composer.E() is true, only V() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.b0(1849434622);
            Object remembered = composer.P();
            h0.V_2 composerNoOpKey = h0.m_2.a;
            if (remembered == composerNoOpKey) {
                // Created only when the slot holds the h0.m_2.a marker, so later recompositions
                // keep the same flag state and its current value.
                remembered = h0.b_2.x(Boolean.FALSE);
                composer.m0(remembered);
            }
            h0.a0 mutableState = (h0.a0) remembered;
            // The effect object comes back from T6.n_2.o with key 5004770 and is stored only once.
            // It is then passed to h0.b_2.f with key e5.s_2.a, which is the same on every call.
            Object effect = T6.n_2.o(5004770, composer, false);
            if (effect == composerNoOpKey) {
                effect = new RulerEntranceEffect(mutableState, null);
                composer.m0(effect);
            }
            r5.e_2 function2 = (r5.e_2) effect;
            composer.p(false);
            h0.b_2.f(composer, e5.s_2.a, function2);
            // Fades the ruler in once the entrance flag has been switched on.
            h0.Y0_2 entranceProgress = v.h_2.b(((Boolean) mutableState.getValue()).booleanValue() ? 1.0f : 0.0f, v.e_2.s(220, 0, null, 6), "rulerEntrance", composer, 3120, 20);
            L.e_2 shape = ColorTokens.panelShape;
            long color = ((c0.j0_2) composer.j(c0.k0_2.a)).G;
            t0.r_2 modifier = androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0f);
            composer.b0(5004770);
            // The GraphicsLayerBlock is recreated only when composer.f reports a different
            // progress object or nothing is cached yet.
            boolean changedInstance = composer.f(entranceProgress);
            Object remembered2 = composer.P();
            if (changedInstance || remembered2 == composerNoOpKey) {
                remembered2 = new GraphicsLayerBlock(entranceProgress, 4);
                composer.m0(remembered2);
            }
            r5.c_2 function1 = (r5.c_2) remembered2;
            composer.p(false);
            t0.r_2 layered = androidx.compose.ui.graphics.a_2.a(modifier, function1);
            RulerModel model = this.model;
            w5.a_2 range = this.range;
            h0.a0 mutableState2 = this.firstState;
            h0.a0 mutableState3 = this.secondState;
            // The panel receives the same progress object as the layer block, plus every field of
            // this class in constructor order.
            RulerPanelContent panelContent = new RulerPanelContent(model, entranceProgress, this.label, this.onDismiss, this.valueState, range, this.steps, this.scope, this.startValue, this.endValue, mutableState2, mutableState3);
            c0.e5_2.a(layered, shape, color, 0L, 0.0f, 0.0f, null, p0.i_2.d(-918653556, panelContent, composer), composer, 12582960, 120);
        }
        return e5.s_2.a;
    }
}
