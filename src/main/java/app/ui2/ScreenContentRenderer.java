/*
 * Stores the arguments for one of two screen-level composables and makes the call when invoked.
 * Kind 0 calls ShapePaths.ShowPaneLayout with a layout, preview state and actions, chrome state, a
 * calendar selection and two p0.d_2 lambdas. Kind 1 calls PresetComposables.presetDialog with a
 * list, two r5.f_2 callbacks, three function callbacks and a p0.d_2. Fields are shared across
 * kinds, so each holds a different type per kind and is cast back in invoke.
 */
package app.ui2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    /**
     * Holds the second p0.d_2 in kind 0 and the last Function1 in kind 1; invoke casts it back to
     * match.
     */
    public final e5.c_2 callback;
    public final Object items;
    public final Object modifier;
    public final Object onSelect;
    public final Object onToggle;
    public final Object selection;
    public final p0.d_2 theme;
    public final int kind;

    public ScreenContentRenderer(HorizontalPaneLayout horizontalPaneLayout, OptionsPreviewState optionsPreviewState, OptionsPreviewActions optionsPreviewActions, PackBrowserChromeState packBrowserChromeState, CalendarSelection calendarSelection, p0.d_2 composableLambda, p0.d_2 composableLambda2, int flags) {
        this.kind = 0;
        this.items = horizontalPaneLayout;
        this.onSelect = optionsPreviewState;
        this.onToggle = optionsPreviewActions;
        this.modifier = packBrowserChromeState;
        this.selection = calendarSelection;
        this.theme = composableLambda;
        this.callback = composableLambda2;
    }

    public ScreenContentRenderer(List list, r5.f_2 onSelect, r5.f_2 onToggle, Function2 function2, Function1 function1, Function1 function12, p0.d_2 composableLambda, int flags) {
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
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // Each kind passes its own fixed value through J rather than anything stored at
                // construction.
                ShapePaths.ShowPaneLayout((HorizontalPaneLayout) this.items, (OptionsPreviewState) this.onSelect, (OptionsPreviewActions) this.onToggle, (PackBrowserChromeState) this.modifier, (CalendarSelection) this.selection, this.theme, (p0.d_2) this.callback, composer, h0.b_2.J(1769473));
                return Unit.INSTANCE;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                PresetComposables.presetDialog((List) this.items, (r5.f_2) this.onSelect, (r5.f_2) this.onToggle, (Function2) this.modifier, (Function1) this.selection, (Function1) this.callback, this.theme, composer2, h0.b_2.J(1572865));
                return Unit.INSTANCE;
        }
    }
}
