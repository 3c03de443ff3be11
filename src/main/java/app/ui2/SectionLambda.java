/*
 * Captures the arguments of one of two composable calls and replays the call with a composer. Kind
 * 0 calls WhatsNewTabs.sectionCard with an int, an IntroStep, two booleans and three r5.a_2
 * handlers. Kind 1 calls androidx.compose.material3.c_2.b with a t0.r_2, two booleans, a c0.f5_2,
 * a B.l_2 and an A0.a0.
 */
package app.ui2;

public final class SectionLambda implements r5.e_2 {
    public final int kind;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final Object state;
    public final Object onClick;
    public final Object onLongClick;
    public final Object onDismiss;

    /**
     * Kind 0: the first int goes to changed and is sent unaltered as sectionCard's first argument,
     * while the mask comes from h0.b_2.J(1). The three handlers keep their order in onClick,
     * onLongClick and onDismiss.
     */
    public SectionLambda(int changed, IntroStep step, boolean selected, boolean expanded, r5.a_2 onExpandChange, r5.a_2 onStepComplete, r5.a_2 onDismiss, int unused) {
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
     * Kind 1: the last int goes to changed, is OR-ed with 1 and passed through h0.b_2.J, so 0
     * becomes 1.
     */
    public SectionLambda(t0.r_2 text, boolean strong, boolean selected, c0.f5_2 colors, B.l_2 modifier, A0.a0 shape, int style) {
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
        h0.s_2 composer = (h0.s_2) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        int i = kind;
        switch (i) {
            case 0:
                int changed = h0.b_2.J(1);
                IntroStep sectionState = (IntroStep) state;
                r5.a_2 onExpandChange = (r5.a_2) onLongClick;
                r5.a_2 onStepComplete = (r5.a_2) onDismiss;
                WhatsNewTabs.sectionCard(this.changed, sectionState, enabled, selected, (r5.a_2) onClick, onExpandChange, onStepComplete, composer, changed);
                return e5.s_2.a;
            default:
                int changed2 = h0.b_2.J(this.changed | 1);
                B.l_2 style = (B.l_2) this.onLongClick;
                A0.a0 colors = (A0.a0) this.onDismiss;
                androidx.compose.material3.c_2.b((t0.r_2) this.state, this.enabled, this.selected, (c0.f5_2) this.onClick, style, colors, composer, changed2);
                return e5.s_2.a;
        }
    }
}
