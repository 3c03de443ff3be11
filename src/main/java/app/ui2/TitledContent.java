package app.ui2;

import java.util.Map;

/**
 * Restart lambda for choiceItem that keeps its six arguments.
 */
public final class TitledContent implements kotlin.jvm.functions.Function2 {
    public final int titleRes;
    public final Object selected;
    public final Map options;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changed;

    public TitledContent(int i, Object obj, Map map, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 function1, int i2) {
        this.titleRes = i;
        this.selected = obj;
        this.options = map;
        this.modifier = modifier;
        this.onSelect = function1;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set to force recomposition on restart.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListItems.choiceItem(this.titleRes, this.selected, this.options, this.modifier, this.onSelect, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
