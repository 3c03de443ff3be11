/*
 * Composable lambda that holds every argument of one Attributes.drawChip call and replays that
 * call when the composer invokes it. The composer and change flags come in as plain Objects and
 * are cast, and the caller always gets Unit back.
 */
package app.ui.content;

import app.core.base.Unit;
import runtime.ComposeHelpers;
import runtime.Composer;
import shapes.PickerFontFamily;
import internal.ComposableLambda;
import functions.Function2;
import modifier.ModifierChain;

public final class ChipContent implements Function2 {
    public final Attributes owner;
    public final ThemeHolder content;
    public final boolean clip;
    public final ModifierChain textStyle;
    public final float size;
    public final PickerFontFamily padding;
    public final long color;
    public final float alpha;
    public final ComposableLambda shape;
    public final int flags;

    public ChipContent(Attributes owner, ThemeHolder content, boolean clip, ModifierChain textStyle, float size, PickerFontFamily padding, long color, float alpha, ComposableLambda shape, int flags) {
        this.owner = owner;
        this.content = content;
        this.clip = clip;
        this.textStyle = textStyle;
        this.size = size;
        this.padding = padding;
        this.color = color;
        this.alpha = alpha;
        this.shape = shape;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj1;
        // The getClass call throws NullPointerException at once when the flags argument is null.
        num.getClass();
        // The stored flags have their lowest bit forced on before updateChangedFlags runs, so
        // flags 6 become 7.
        int i = ComposeHelpers.updateChangedFlags(this.flags | 1);
        ComposableLambda composableLambda = this.shape;
        this.owner.drawChip(this.content, this.clip, this.textStyle, this.size, this.padding, this.color, this.alpha, composableLambda, composer, i);
        return Unit.INSTANCE;
    }
}
