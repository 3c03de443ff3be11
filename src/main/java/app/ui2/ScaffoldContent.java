/*
 * Two-argument composable content with two modes that nest. Any non-zero mode wraps a mode-0 copy
 * of itself, built with the same twenty-five captured values, and hands it to c0.e5_2.a together
 * with a fill modifier. Mode 0 builds a top-bar lambda from ActionContent and a body lambda from
 * EditorContent, then passes both to c0.u3.a. Every captured value except mode goes to
 * EditorContent, and onDismiss also goes to ActionContent.
 */
package app.ui2;

import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import app.main.MainViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScaffoldContent implements Function2 {
    public final int mode;
    public final Function0 onDismiss;
    public final c2.d_2 colors;
    public final MainViewModel2 viewModel;
    public final h0.a0 expanded;
    public final boolean enabled;
    public final h0.a0 selectedItem;
    public final h0.a0 title;
    public final h0.a0 subtitle;
    public final e.k shape;
    public final h0.a0 tint;
    public final CoroutineScope scope;
    public final h0.a0 iconState;
    public final e.k leadingShape;
    public final e.k trailingShape;
    public final h0.a0 labelState;
    public final View anchorView;
    public final h0.a0 pressedState;
    public final h0.a0 focusedState;
    public final h0.a0 hoveredState;
    public final h0.a0 errorState;
    public final h0.a0 loadingState;
    public final h0.a0 checkedState;
    public final h0.a0 visibleState;
    public final h0.a0 hintState;
    public final h0.a0 supportState;

    /**
     * mode comes last, and any value other than 0 selects the outer, wrapping branch in invoke.
     */
    public ScaffoldContent(Function0 onDismiss, c2.d_2 colors, MainViewModel2 viewModel, h0.a0 expanded, boolean enabled,
            h0.a0 selectedItem, h0.a0 title, h0.a0 subtitle, e.k shape, h0.a0 tint,
            CoroutineScope scope, h0.a0 iconState, e.k leadingShape, e.k trailingShape, h0.a0 labelState,
            View anchorView, h0.a0 pressedState, h0.a0 focusedState, h0.a0 hoveredState, h0.a0 errorState,
            h0.a0 loadingState, h0.a0 checkedState, h0.a0 visibleState, h0.a0 hintState, h0.a0 supportState, int mode) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.viewModel = viewModel;
        this.expanded = expanded;
        this.enabled = enabled;
        this.selectedItem = selectedItem;
        this.title = title;
        this.subtitle = subtitle;
        this.shape = shape;
        this.tint = tint;
        this.scope = scope;
        this.iconState = iconState;
        this.leadingShape = leadingShape;
        this.trailingShape = trailingShape;
        this.labelState = labelState;
        this.anchorView = anchorView;
        this.pressedState = pressedState;
        this.focusedState = focusedState;
        this.hoveredState = hoveredState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.checkedState = checkedState;
        this.visibleState = visibleState;
        this.hintState = hintState;
        this.supportState = supportState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                {
                    h0.s_2 c2a = (h0.s_2) composer;
                    // Nothing changed and skipping is allowed
                    if ((((Number) changed).intValue() & 3) == 2 && c2a.E()) {
                        c2a.V();
                    } else {
                        // Field n of the value read through c2a.j is passed to c0.u3.a as its
                        // seventh argument.
                        long backgroundColor = ((c0.j0_2) c2a.j(c0.k0_2.a)).n;
                        // Both lambdas are created through p0.i_2.d, each with a fixed integer key
                        // and the composer, before c0.u3.a is called.
                        p0.d_2 topBar = p0.i_2.d(1606370357, new ActionContent(onDismiss, 19), c2a);
                        p0.d_2 composableLambdaC2 = p0.i_2.d(1131372160, new EditorContent(colors, viewModel, expanded, enabled, selectedItem, title, subtitle, shape, tint, scope, iconState, leadingShape, trailingShape, labelState, anchorView, onDismiss, pressedState, focusedState, hoveredState, errorState, loadingState, checkedState, visibleState, hintState, supportState), c2a);
                        // topBar goes in as the second argument and the body lambda as the tenth,
                        // followed by c2a and two integer masks.
                        c0.u3.a(
                                null, topBar, null, null, null, 0, backgroundColor, 0L, null,
                                composableLambdaC2,
                                c2a, 805306416, 445
                        );
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    h0.s_2 c2a = (h0.s_2) composer;
                    // Same skip test as in mode 0.
                    if ((((Number) changed).intValue() & 3) == 2 && c2a.E()) {
                        c2a.V();
                    } else {
                        FillElement fillModifier = androidx.compose.foundation.layout.d_2.c;
                        long backgroundColor = ((c0.j0_2) c2a.j(c0.k0_2.a)).n;
                        // The arguments follow the constructor order exactly. The final 0 makes
                        // the copy take the mode-0 branch instead of wrapping itself again.
                        p0.d_2 toolbarContent = p0.i_2.d(-726792847, new ScaffoldContent(onDismiss, colors, viewModel, expanded, enabled, selectedItem, title, subtitle, shape, tint, scope, iconState, leadingShape, trailingShape, labelState, anchorView, pressedState, focusedState, hoveredState, errorState, loadingState, checkedState, visibleState, hintState, supportState, 0), c2a);
                        // fillModifier goes first, field n third and the wrapped copy eighth,
                        // followed by c2a and two integer masks.
                        c0.e5_2.a(fillModifier, null, backgroundColor, 0L, 0.0F, 0.0F, null, toolbarContent, c2a, 12582918, 122);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
