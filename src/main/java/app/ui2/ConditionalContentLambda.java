/*
 * Supplies button content whose behavior depends on the captured boolean, and the order of the
 * constructor's arguments chooses the variant. Variant 0 draws a button only while the flag is
 * false. Variant 1 always draws one and disables it while the flag is true. Both use the stored
 * Function0 as the click action.
 */
package app.ui2;

import app.core.base.Unit;
import material.ButtonComposables;
import runtime.Composer;
import lambdas.ComposableLambda;
import functions.Function0;
import functions.Function2;

public final class ConditionalContentLambda implements Function2 {
    public final int $r8$classId;
    public final Function0 content;
    public final boolean state;

    /**
     * Content first and flag second selects variant 1.
     */
    public ConditionalContentLambda(Function0 content, boolean state) {
        this.$r8$classId = 1;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (!this.state) {
                    ComposableLambda theme = ThemeTokens.primaryColors;
                    Function0 onClick = this.content;
                    ButtonComposables.Button(onClick, null, false, null, null, null, theme, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Here the flag only sets enabled, so the button is emitted either way.
                    boolean enabled = !this.state;
                    ComposableLambda textStyle = TypographyTokens4.labelStyle;
                    Function0 onClick = this.content;
                    ButtonComposables.Button(onClick, null, enabled, null, null, null, textStyle, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Flag first and content second selects variant 0.
     */
    public ConditionalContentLambda(boolean state, Function0 content) {
        this.$r8$classId = 0;
        this.state = state;
        this.content = content;
    }
}
