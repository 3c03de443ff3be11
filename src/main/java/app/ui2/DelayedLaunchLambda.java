/*
 * Restarts one of two composable calls with captured arguments, chosen by $r8$classId. Variant 0
 * forwards a text, the long value, a modifier companion, a font family and a callback to
 * WorkerLauncher.launch. Variant 1 reads the default content color from the current theme
 * typography and remembers a content lambda built from the captured state, layout node, selection
 * state and inner content. It then renders that lambda with the long value and the color. The
 * generic fields hold different types in each variant, and invoke casts them back.
 */
package app.ui2;

import app.core.base.ComposeBlock;
import app.core.base.Unit;
import app.ui.PickerDialogCallbackHolder;
import fonts.PickerFontFamily;
import functions.Function0;
import functions.Function2;
import graphics.ContentColor;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.LayoutNode;
import app.ui3.LocalThemeTypography;
import app.ui3.ThemeTypography;
import modifier.ModifierCompanion;
import rendering.RenderHelper;
import runtime.ComposeHelpers;
import runtime.Composer;
import selection.SelectionState;
import state.ValueState;
import work.WorkerLauncher;

public final class DelayedLaunchLambda implements Function2 {
    public final int $r8$classId;
    public final long delayMs;
    public final Object modifier;
    public final Object enabled;
    public final Object bringIntoViewRequester;
    public final ComposeBlock interactionSource;

    /**
     * Stores the launch state in modifier, the layout node in enabled and the selection state in
     * bringIntoViewRequester. Variant 1 casts them back using this same mapping.
     */
    public DelayedLaunchLambda(
            long delayMs,
            ValueState launchEvent,
            LayoutNode onPick,
            SelectionState uiState,
            ComposableLambda content) {
        this.$r8$classId = 1;
        this.delayMs = delayMs;
        this.modifier = launchEvent;
        this.enabled = onPick;
        this.bringIntoViewRequester = uiState;
        this.interactionSource = content;
    }

    /**
     * The changed argument is not stored. Variant 0 derives its flags from a fixed value instead.
     */
    public DelayedLaunchLambda(String text, long delayMs, ModifierCompanion modifierCompanion, PickerFontFamily pickerFontFamily, Function0 callback, int changed) {
        this.$r8$classId = 0;
        this.modifier = text;
        this.delayMs = delayMs;
        this.enabled = modifierCompanion;
        this.bringIntoViewRequester = pickerFontFamily;
        this.interactionSource = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(24577);
                PickerFontFamily pickerFontFamily = (PickerFontFamily) this.bringIntoViewRequester;
                Function0 callback = (Function0) this.interactionSource;
                WorkerLauncher.launch((String) this.modifier, this.delayMs, (ModifierCompanion) this.enabled, pickerFontFamily, callback, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The first argument is bit 0 of the changed value, and the second is whether its
                // low two bits differ from 2. For a changed value of 2 this gives 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ContentColor contentColor = ((ThemeTypography) composer.consume(LocalThemeTypography.INSTANCE)).defaultColor;
                    ComposableLambda innerContent = (ComposableLambda) this.interactionSource;
                    ValueState launchEvent = (ValueState) this.modifier;
                    LayoutNode onPick = (LayoutNode) this.enabled;
                    SelectionState uiState = (SelectionState) this.bringIntoViewRequester;
                    // The content lambda is remembered through the composer under a fixed key
                    // together with the captured picker arguments.
                    ComposableLambda content = ComposableLambdas.remember(802238160, new PickerDialogCallbackHolder(launchEvent, onPick, uiState, innerContent, 7), composer);
                    RenderHelper.render(this.delayMs, contentColor, content, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
