/*
 * Draws a button as composable content, with $r8$classId choosing one of three variants. The
 * variants differ in the ClickActionLambda variant they remember (9, 10 or 11) and in the style
 * lambda passed to the button. In the default variant they also differ in whether the button is
 * enabled. Every variant joins the captured MutableState and Function1 callback into one click
 * action, caches it in the composition and hands it to ButtonComposables.Button. The composer and
 * the changed value arrive untyped and are cast on entry.
 */
package app.ui2;

import app.core.base.Unit;
import material.ButtonComposables;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import text.StringChecks;

public final class ButtonContentLambda implements Function2 {
    public final int $r8$classId;
    public final MutableState label;
    public final Function1 onClick;

    /**
     * The first argument becomes the variant selector and the second is kept as label. Any value
     * other than 0 or 1 takes the default branch.
     */
    public ButtonContentLambda(int buttonLabels, MutableState brightness, Function1 onClickAction) {
        this.$r8$classId = buttonLabels;
        this.onClick = onClickAction;
        this.label = brightness;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // When the low two bits of the changed value equal 2 and the composer is skipping,
                // nothing is drawn. For example, a changed value of 6 gives 6 & 3 = 2, so a
                // skipping composer jumps to the group end.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1633490746);
                    Function1 contrast = this.onClick;
                    boolean value = composer.changed(contrast);
                    MutableState entry = this.label;
                    // The bitwise or evaluates both changed calls rather than stopping after the
                    // first true result.
                    boolean areEqual = value | composer.changed(entry);
                    Object rememberedValue = composer.rememberedValue();
                    // The click action is rebuilt when either captured value changed, or when the
                    // slot still holds ComposerEmpty.INSTANCE, meaning nothing was stored yet.
                    // Otherwise the cached instance is reused, so the button receives the same
                    // callback object across recompositions.
                    if (areEqual || rememberedValue == ComposerEmpty.INSTANCE) {
                        rememberedValue = new ClickActionLambda(9, entry, contrast);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onButtonClick = (Function0) rememberedValue;
                    composer.end(false);
                    ButtonComposables.Button(onButtonClick, null, false, null, null, null, TypographyTokens3.titleStyle, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1633490746);
                    Function1 entry2 = this.onClick;
                    boolean value2 = composer.changed(entry2);
                    MutableState offset = this.label;
                    boolean areEqual2 = value2 | composer.changed(offset);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (areEqual2 || rememberedValue2 == ComposerEmpty.INSTANCE) {
                        rememberedValue2 = new ClickActionLambda(10, offset, entry2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onButtonClick = (Function0) rememberedValue2;
                    composer.end(false);
                    ButtonComposables.Button(onButtonClick, null, false, null, null, null, TypographyTokens3.headlineStyle, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1633490746);
                    Function1 color = this.onClick;
                    boolean value3 = composer.changed(color);
                    MutableState enabled = this.label;
                    boolean areEqual3 = value3 | composer.changed(enabled);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (areEqual3 || rememberedValue3 == ComposerEmpty.INSTANCE) {
                        rememberedValue3 = new ClickActionLambda(11, enabled, color);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The enabled check that follows casts the state's value to String, so this
                    // variant needs a String-valued state.
                    Function0 onButtonClick = (Function0) rememberedValue3;
                    composer.end(false);
                    // The button is enabled only while the text state is not blank.
                    ButtonComposables.Button(onButtonClick, null, !StringChecks.isBlank((String) enabled.getValue()), null, null, null, ShapeTokens.sliderStyle, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
