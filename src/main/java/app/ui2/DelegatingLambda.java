/*
 * Re-invokes ImageEditorUi.ShowCard with the app info, visibility flag, weight, modifier chain,
 * click callback and content lambda captured at construction, so the call can be repeated with a
 * new composer. The stored flags are ORed with 1 before going through
 * ComposeHelpers.updateChangedFlags. The changed argument passed to invoke is not read.
 */
package app.ui2;

import app.gradient.ImageEditorUi;
import app.launcher.AppInfo;
import app.core.base.Unit;
import runtime.Composer;
import runtime.ComposeHelpers;
import lambdas.ComposableLambda;
import functions.Function0;
import functions.Function2;
import modifier.ModifierChain;

public final class DelegatingLambda implements Function2 {
    public final AppInfo source;
    public final boolean visible;
    public final float weight;
    public final ModifierChain shape;
    public final Function0 onClick;
    public final ComposableLambda style;
    public final int flags;

    public DelegatingLambda(
            AppInfo source,
            boolean visible,
            float weight,
            ModifierChain shape,
            Function0 onClick,
            ComposableLambda style,
            int flags) {
        this.source = source;
        this.visible = visible;
        this.weight = weight;
        this.shape = shape;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // For stored flags of 4, the value handed to updateChangedFlags is 5.
        int $changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
        ComposableLambda height = this.style;
        ImageEditorUi.ShowCard(this.source, this.visible, this.weight, this.shape, this.onClick, height, composer, $changed);
        return Unit.INSTANCE;
    }
}
