/*
 * Captures the arguments of one PickerComposables.CategoryLayout call and replays them on each
 * invoke.
 */
package app.ui2;

import app.dialog.PickerComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the category layout composable with the captured arguments.
 */
public final class LayoutLambda implements Function2 {
    public final PackSelection layoutNode;
    public final IconCategories modifier;
    public final int width;
    public final int height;
    public final Function0 layoutContent;
    public final int layoutFlags;

    public LayoutLambda(PackSelection layoutNode, IconCategories modifier, int width, int height,
            Function0 layoutContent, int layoutFlags) {
        this.layoutNode = layoutNode;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.layoutContent = layoutContent;
        this.layoutFlags = layoutFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        h0.s_2 composer = (h0.s_2) first;
        ((Integer) second).getClass();
        // layoutFlags gets bit 0 set before h0.b_2.J, so 2 becomes 3 while 3 stays 3.
        int j = h0.b_2.J(layoutFlags | 1);
        PickerComposables.CategoryLayout(layoutNode, modifier, width, height,
                layoutContent, composer, j);
        return Unit.INSTANCE;
    }
}
