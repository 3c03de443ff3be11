package app.ui2;

import app.effect2.GradientType;

/**
 * One class serves two call sites, and kind picks which one. Fields hold different types per kind,
 * so each cast in invoke must match what that constructor stored.
 */
public final class ContentLambda3 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final float elevation;
    public final kotlin.Function onStart;
    public final Object onEnd;

    public ContentLambda3(GradientType effectType, float density, kotlin.jvm.functions.Function1 onStartAngle, kotlin.jvm.functions.Function1 onEndAngle, int changed) {
        this.kind = 0;
        this.target = effectType;
        this.elevation = density;
        this.onStart = onStartAngle;
        this.onEnd = onEndAngle;
    }

    /**
     * Here onStart holds surfaceFn and onEnd holds drawerState, unlike the gradient constructor.
     */
    public ContentLambda3(androidx.compose.runtime.internal.ComposableLambdaImpl surface, androidx.compose.runtime.internal.ComposableLambdaImpl surfaceFn, androidx.compose.ui.Modifier drawerState, float modifier, int changed) {
        this.kind = 1;
        this.target = surface;
        this.onStart = surfaceFn;
        this.onEnd = drawerState;
        this.elevation = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        switch (kind) {
            case 0:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 onStartAngle = (kotlin.jvm.functions.Function1) onStart;
                kotlin.jvm.functions.Function1 onEndAngle = (kotlin.jvm.functions.Function1) onEnd;
                GradientEditor.ModeSelector((GradientType) target, elevation, onStartAngle, onEndAngle, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                // This branch passes J(55) instead of J(1), so its changed bits differ from the
                // gradient branch.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) target;
                androidx.compose.runtime.internal.ComposableLambdaImpl surfaceFn = (androidx.compose.runtime.internal.ComposableLambdaImpl) onStart;
                androidx.compose.ui.Modifier drawerState = (androidx.compose.ui.Modifier) onEnd;
                c0.l0_2.s(composableLambda, surfaceFn, drawerState, elevation, composer, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
