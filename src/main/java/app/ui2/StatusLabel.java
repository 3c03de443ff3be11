package app.ui2;

/**
 * One class for four status texts; variant picks which editor value is shown, and any value past 2
 * falls to the last branch.
 */
public final class StatusLabel implements r5.e_2 {

    public final int variant;

    public final EditorStateHolder editor;

    public StatusLabel(EditorStateHolder editor, int variant) {
        this.variant = variant;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text;
        f1.O_2 textStyle;
        switch (this.variant) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // Exact float comparison: both adjustments must be exactly 0.0 for the first
                    // text, any tiny offset shows the second.
                    if (this.editor.adjustmentX.g() == 0.0f && this.editor.adjustmentY.g() == 0.0f) {
                        // Each branch opens its own group key so the runtime can tell which text
                        // was composed last.
                        composer.b0(1645542535);
                        text = Z.g_2.K(2131755719, composer);
                        composer.p(false);
                    } else {
                        composer.b0(1645458184);
                        text = Z.g_2.K(2131755718, composer);
                        composer.p(false);
                    }
                    textStyle = ((app.ui3.V5_2) composer.j(app.ui3.W5_2.a)).m;
                    // Text colour comes from the local colour scheme and style from field m of the
                    // local typography; 131066 marks the defaulted parameters.
                    c0.v5_2.b(text, null, ((c0.j0_2) composer.j(c0.k0_2.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    break;
                } else {
                    composer.V();
                    break;
                }
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    // An empty history shows the same text as the zero-adjustment case; otherwise
                    // the count is formatted into resource 2131755232.
                    if (this.editor.getHistory().isEmpty()) {
                        composer2.b0(604687121);
                        text = Z.g_2.K(2131755719, composer2);
                        composer2.p(false);
                    } else {
                        composer2.b0(604842183);
                        text = Z.g_2.L(2131755232, new Object[]{Integer.valueOf(this.editor.getHistory().size())}, composer2);
                        composer2.p(false);
                    }
                    textStyle = ((app.ui3.V5_2) composer2.j(app.ui3.W5_2.a)).m;
                    c0.v5_2.b(text, null, ((c0.j0_2) composer2.j(c0.k0_2.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131066);
                    break;
                } else {
                    composer2.V();
                    break;
                }
            case 2:
                h0.s_2 composer3 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.E()) {
                    // Same pattern as history, counting layers; zero layers shows the shared empty
                    // text.
                    if (this.editor.getLayers().isEmpty()) {
                        composer3.b0(-592709130);
                        text = Z.g_2.K(2131755719, composer3);
                        composer3.p(false);
                    } else {
                        composer3.b0(-592599204);
                        text = Z.g_2.L(2131755232, new Object[]{Integer.valueOf(this.editor.getLayers().size())}, composer3);
                        composer3.p(false);
                    }
                    textStyle = ((app.ui3.V5_2) composer3.j(app.ui3.W5_2.a)).m;
                    c0.v5_2.b(text, null, ((c0.j0_2) composer3.j(c0.k0_2.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 131066);
                    break;
                } else {
                    composer3.V();
                    break;
                }
            default:
                h0.s_2 composer4 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.E()) {
                    if (this.editor.getLockAspect()) {
                        composer4.b0(-1938729181);
                        // vibrance is scaled by 100 before W, so 0.25 becomes 25; fontSize goes
                        // through W unscaled.
                        text = Z.g_2.L(2131755822, new Object[]{t5.a_2.W(this.editor.fontSize.g()), t5.a_2.W(this.editor.vibrance.g() * 100)}, composer4);
                        composer4.p(false);
                    } else {
                        composer4.b0(-1938446771);
                        text = Z.g_2.K(2131755829, composer4);
                        composer4.p(false);
                    }
                    textStyle = ((app.ui3.V5_2) composer4.j(app.ui3.W5_2.a)).m;
                    c0.v5_2.b(text, null, ((c0.j0_2) composer4.j(c0.k0_2.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer4, 0, 0, 131066);
                    break;
                } else {
                    // Bits 0 and 1 equal to 2 with a skippable composer mean no change, so the
                    // group is skipped.
                    composer4.V();
                    break;
                }
        }
        return e5.s_2.a;
    }
}
