package app.ui2;

/**
 * Replays either the intro section card or the material composable, chosen by kind. Fields are
 * reused with different meanings per kind.
 */
public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final Object state;
    public final Object onClick;
    public final Object onLongClick;
    public final Object onDismiss;

    /**
     * The selected argument is stored in enabled and expanded in selected. The unused argument is
     * dropped.
     */
    public SectionLambda(int changed, IntroStep step, boolean selected, boolean expanded, kotlin.jvm.functions.Function0 onExpandChange, kotlin.jvm.functions.Function0 onStepComplete, kotlin.jvm.functions.Function0 onDismiss, int unused) {
        this.kind = 0;
        this.changed = changed;
        this.state = step;
        this.enabled = selected;
        this.selected = expanded;
        this.onClick = onExpandChange;
        this.onLongClick = onStepComplete;
        this.onDismiss = onDismiss;
    }

    /**
     * The style argument is kept in changed. Invoke uses it as changed | 1 for the composer bits.
     */
    public SectionLambda(androidx.compose.ui.Modifier text, boolean strong, boolean selected, c0.f5_2 colors, B.l_2 modifier, androidx.compose.ui.graphics.Shape shape, int style) {
        this.kind = 1;
        this.state = text;
        this.enabled = strong;
        this.selected = selected;
        this.onClick = colors;
        this.onLongClick = modifier;
        this.onDismiss = shape;
        this.changed = style;
    }

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        int i = kind;
        switch (i) {
            case 0:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                IntroStep sectionState = (IntroStep) state;
                kotlin.jvm.functions.Function0 onExpandChange = (kotlin.jvm.functions.Function0) onLongClick;
                kotlin.jvm.functions.Function0 onStepComplete = (kotlin.jvm.functions.Function0) onDismiss;
                // The three stored actions go in as onClick, onLongClick, onDismiss, which keeps
                // the constructor's argument order.
                WhatsNewTabs.sectionCard(this.changed, sectionState, enabled, selected, (kotlin.jvm.functions.Function0) onClick, onExpandChange, onStepComplete, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                B.l_2 style = (B.l_2) this.onLongClick;
                androidx.compose.ui.graphics.Shape colors = (androidx.compose.ui.graphics.Shape) this.onDismiss;
                androidx.compose.material3.c_2.b((androidx.compose.ui.Modifier) this.state, this.enabled, this.selected, (c0.f5_2) this.onClick, style, colors, composer, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
