/*
 * Repeats WorkerLauncher.launchWork with the text, two booleans, modifier chain, label,
 * three-argument compose function and callback captured at construction. Invoke builds the flags
 * from the stored flags ORed with 1, and passes maxLines as the trailing argument after them. The
 * changed argument given to invoke is not read.
 */
package app.ui2;

import work.WorkerLauncher;
import runtime.Composer;
import runtime.ComposeHelpers;
import functions.ComposeFunction3;
import functions.Function0;
import functions.Function2;
import app.core.base.Unit;
import modifier.ModifierChain;

public final class TextFieldLambda implements Function2 {
    public final String value;
    public final boolean enabled;
    public final ModifierChain style;
    public final boolean readOnly;
    public final String label;
    public final ComposeFunction3 keyboardOptions;
    /**
     * Reaches launchWork as its seventh argument, just before the composer.
     */
    public final Function0 onValueChange;
    public final int flags;
    /**
     * Sent after the computed flags as launchWork's last argument.
     */
    public final int maxLines;

    public TextFieldLambda(
            String value,
            boolean enabled,
            ModifierChain style,
            boolean readOnly,
            String label,
            ComposeFunction3 keyboardOptions,
            Function0 onValueChange,
            int flags,
            int maxLines) {
        this.value = value;
        this.enabled = enabled;
        this.style = style;
        this.readOnly = readOnly;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Stored flags of 0 become an input of 1.
        int $changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
        Function0 imageAlignment = this.onValueChange;
        int bitmapPadding = this.maxLines;
        WorkerLauncher.launchWork(this.value, this.enabled, this.style, this.readOnly, this.label, this.keyboardOptions, imageAlignment, composer, $changed, bitmapPadding);
        return Unit.INSTANCE;
    }
}
