/*
 * Composable lambda that replays one Attributes.drawStack call with its stored colors, alpha and
 * theme.
 */
package app.ui.content;

import app.core.base.Unit;
import runtime.ComposeHelpers;
import runtime.Composer;
import functions.Function2;
import modifier.ModifierChain;

public final class StackContent implements Function2 {
    public final Attributes owner;
    public final ThemeHolder content;
    public final boolean clip;
    public final ModifierChain textStyle;
    public final long fromColor;
    public final long toColor;
    public final float alpha;

    public StackContent(Attributes owner, ThemeHolder content, boolean clip, ModifierChain textStyle, long fromColor, long toColor, float alpha, int i) {
        this.owner = owner;
        this.content = content;
        this.clip = clip;
        this.textStyle = textStyle;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.alpha = alpha;
    }

    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();
        // A fixed constant feeds updateChangedFlags here, and the constructor's int argument is
        // not stored.
        int i = ComposeHelpers.updateChangedFlags(1572865);
        long j = toColor;
        this.owner.drawStack(content, clip, textStyle, fromColor, j, alpha, composer, i);
        return Unit.INSTANCE;
    }
}
