package app.ui2;

import app.ui2.BlueprintLayouts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * TextComposable - Text composable wrapper
 * Re-invokes BlueprintLayouts.LabeledSlider with the captured arguments
 */
public final class TextComposable implements Function2 {
    public final String text;
    public final float size;
    public final Function1 content;
    public final ClosedFloatingPointRange style;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int flags;
    /**
     * Second flags word, passed through unchanged; only the first word gets the force bit.
     */
    public final int changed;

    public TextComposable(String text, float size, Function1 content, 
                 ClosedFloatingPointRange style, Modifier modifier, 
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
        
        // Restart lambda: OR-ing 1 into flags forces recomposition while keeping the caller's
        // other changed bits.
        BlueprintLayouts.LabeledSlider(
            text, size, content, style, 
            modifier, enabled, selected, 
            composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed
        );
        
        return Unit.INSTANCE;
    }
}
