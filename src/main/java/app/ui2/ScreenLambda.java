package app.ui2;

import app.ui3.J0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper around OptionsPreview; the constructor's last int is ignored.
 */
public final class ScreenLambda implements Function2 {
    public final OptionsPreviewState first;
    public final OptionsPreviewActions second;
    public final PackBrowserChromeState third;
    public final CalendarSelection fourth;
    public final ComposableLambdaImpl left;
    public final J0_2 fifth;
    public final ComposableLambdaImpl right;
    public final float scale;
    public final int kind;

    public ScreenLambda(int i, OptionsPreviewState state, OptionsPreviewActions actions, PackBrowserChromeState packBrowserChromeState, CalendarSelection selection, J0_2 style, float f, ComposableLambdaImpl left, ComposableLambdaImpl right, int i2) {
        this.kind = i;
        this.first = state;
        this.second = actions;
        this.third = packBrowserChromeState;
        this.fourth = selection;
        this.fifth = style;
        this.scale = f;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Uses a fixed changed mask, not one from the caller.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(113246209);
        ShapePaths.OptionsPreview(this.kind, this.first, this.second, this.third, this.fourth, this.fifth, this.scale, this.left, this.right, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
