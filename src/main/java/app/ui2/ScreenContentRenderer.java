package app.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are reused across both kinds, so names such as onSelect or modifier only describe kind 1;
 * kind 0 stores layout and preview state in them.
 */
public final class ScreenContentRenderer implements Function2 {
    public final e5.c_2 callback;
    public final Object items;
    public final Object modifier;
    public final Object onSelect;
    public final Object onToggle;
    public final Object selection;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl theme;
    public final int kind;

    /**
     * The trailing flags value is dropped; invoke passes fixed changed values to each composable.
     */
    public ScreenContentRenderer(HorizontalPaneLayout horizontalPaneLayout, OptionsPreviewState optionsPreviewState, OptionsPreviewActions optionsPreviewActions, PackBrowserChromeState packBrowserChromeState, CalendarSelection calendarSelection, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2, int flags) {
        this.kind = 0;
        this.items = horizontalPaneLayout;
        this.onSelect = optionsPreviewState;
        this.onToggle = optionsPreviewActions;
        this.modifier = packBrowserChromeState;
        this.selection = calendarSelection;
        this.theme = composableLambda;
        this.callback = composableLambda2;
    }

    public ScreenContentRenderer(List list, kotlin.jvm.functions.Function3 onSelect, kotlin.jvm.functions.Function3 onToggle, Function2 function2, Function1 function1, Function1 function12, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int flags) {
        this.kind = 1;
        this.items = list;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.modifier = function2;
        this.selection = function1;
        this.callback = function12;
        this.theme = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // For kind 0, callback is cast to androidx.compose.runtime.internal.ComposableLambdaImpl even though its declared type is e5.c_2,
                // so it has to hold a composable lambda.
                ShapePaths.ShowPaneLayout((HorizontalPaneLayout) this.items, (OptionsPreviewState) this.onSelect, (OptionsPreviewActions) this.onToggle, (PackBrowserChromeState) this.modifier, (CalendarSelection) this.selection, this.theme, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1769473));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                PresetComposables.presetDialog((List) this.items, (kotlin.jvm.functions.Function3) this.onSelect, (kotlin.jvm.functions.Function3) this.onToggle, (Function2) this.modifier, (Function1) this.selection, (Function1) this.callback, this.theme, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
        }
    }
}
