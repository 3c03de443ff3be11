package app.ui2;

import app.theme.ColorTokens;

/**
 * Panel content that fades the ruler in on first composition and then hosts the ruler controls
 * inside a surface.
 */
public final class RulerEntranceContent implements kotlin.jvm.functions.Function2 {
    public final RulerModel model;
    public final String label;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final h0.e0_2 valueState;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final int steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final float startValue;
    public final float endValue;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public RulerEntranceContent(RulerModel rulerModel, String str, kotlin.jvm.functions.Function0 function0, h0.e0_2 valueState, kotlin.ranges.ClosedFloatingPointRange range, int i, kotlinx.coroutines.CoroutineScope coroutineScope, float f, float f2, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object composerNoOpKey = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The entrance flag is created once, starts false, and survives recompositions.
            if (remembered == composerNoOpKey) {
                remembered = h0.b_2.x(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) remembered;
            // Helper that opens group 5004770 and reads the next slot; the effect is stored only
            // the first time.
            Object effect = T6.n_2.o(5004770, composer, false);
            if (effect == composerNoOpKey) {
                effect = new RulerEntranceEffect(mutableState, null);
                composer.updateRememberedValue(effect);
            }
            kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) effect;
            composer.endReplaceGroup();
            // Effect keyed on the unit value, so it is launched once and not restarted on
            // recomposition.
            h0.b_2.f(composer, kotlin.Unit.INSTANCE, function2);
            // Fades the ruler in once the entrance flag has been switched on.
            androidx.compose.runtime.State entranceProgress = v.h_2.b(((Boolean) mutableState.getValue()).booleanValue() ? 1.0f : 0.0f, v.e_2.s(220, 0, null, 6), "rulerEntrance", composer, 3120, 20);
            L.e_2 shape = ColorTokens.panelShape;
            long color = ((c0.j0_2) composer.consume(c0.k0_2.a)).G;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0f);
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changed(entranceProgress);
            Object remembered2 = composer.rememberedValue();
            // The graphics-layer block captures the progress holder, so it is rebuilt when that
            // instance changes.
            if (changedInstance || remembered2 == composerNoOpKey) {
                remembered2 = new GraphicsLayerBlock(entranceProgress, 4);
                composer.updateRememberedValue(remembered2);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) remembered2;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier layered = androidx.compose.ui.graphics.a_2.a(modifier, function1);
            RulerModel model = this.model;
            kotlin.ranges.ClosedFloatingPointRange range = this.range;
            androidx.compose.runtime.MutableState mutableState2 = this.firstState;
            androidx.compose.runtime.MutableState mutableState3 = this.secondState;
            RulerPanelContent panelContent = new RulerPanelContent(model, entranceProgress, this.label, this.onDismiss, this.valueState, range, this.steps, this.scope, this.startValue, this.endValue, mutableState2, mutableState3);
            // The panel content is wrapped under key -918653556 so it can be recomposed on its
            // own.
            c0.e5_2.a(layered, shape, color, 0L, 0.0f, 0.0f, null, p0.i_2.d(-918653556, panelContent, composer), composer, 12582960, 120);
        }
        return kotlin.Unit.INSTANCE;
    }
}
