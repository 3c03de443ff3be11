/*
 * Captures the arguments of BlueprintLayouts.LabeledSlider and calls that composable again with
 * them when invoked with a composer.
 */
package app.ui2;

import app.ui2.BlueprintLayouts;
import r5.Function1;
import r5.Function2;
import t0.r_2;
import w5.a_2;
import app.core.base.Unit;
import h0.Composer;
import h0.b_2;

/**
 * TextComposable - Text composable wrapper
 * Re-invokes BlueprintLayouts.LabeledSlider with the captured arguments
 */
public final class TextComposable implements Function2 {
    public final String text;
    public final float size;
    public final Function1 content;
    public final a_2 style;
    public final r_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    /**
     * flags is the mask sent through b_2.J with its lowest bit set, so 8 becomes 9, while changed
     * is forwarded as stored as the last argument.
     */
    public final int flags;
    public final int changed;

    public TextComposable(String text, float size, Function1 content, 
                 a_2 style, r_2 modifier, 
                 boolean enabled, boolean selected, 
                 int flags, int changed) {
        this.text = text;
        this.size = size;
        this.content = content;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        
        // this.changed refers to the field, since the invoke parameter of the same name shadows
        // it.
        BlueprintLayouts.LabeledSlider(
            text, size, content, style, 
            modifier, enabled, selected, 
            composer2, b_2.J(flags | 1), this.changed
        );
        
        return Unit.INSTANCE;
    }
}
