package app.ui2;

import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import app.main.MainViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable body with two shapes picked by mode: 0 builds the scaffold with top bar and editor,
 * any other value wraps a mode-0 copy of itself in a full-size surface.
 */
public final class ScaffoldContent implements Function2 {
    public final int mode;
    public final Function0 onDismiss;
    public final c2.d_2 colors;
    public final MainViewModel2 viewModel;
    public final androidx.compose.runtime.MutableState expanded;
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState selectedItem;
    public final androidx.compose.runtime.MutableState title;
    public final androidx.compose.runtime.MutableState subtitle;
    public final e.k shape;
    public final androidx.compose.runtime.MutableState tint;
    public final CoroutineScope scope;
    public final androidx.compose.runtime.MutableState iconState;
    public final e.k leadingShape;
    public final e.k trailingShape;
    public final androidx.compose.runtime.MutableState labelState;
    public final View anchorView;
    public final androidx.compose.runtime.MutableState pressedState;
    public final androidx.compose.runtime.MutableState focusedState;
    public final androidx.compose.runtime.MutableState hoveredState;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState checkedState;
    public final androidx.compose.runtime.MutableState visibleState;
    public final androidx.compose.runtime.MutableState hintState;
    public final androidx.compose.runtime.MutableState supportState;

    public ScaffoldContent(Function0 onDismiss, c2.d_2 colors, MainViewModel2 viewModel, androidx.compose.runtime.MutableState expanded, boolean enabled,
            androidx.compose.runtime.MutableState selectedItem, androidx.compose.runtime.MutableState title, androidx.compose.runtime.MutableState subtitle, e.k shape, androidx.compose.runtime.MutableState tint,
            CoroutineScope scope, androidx.compose.runtime.MutableState iconState, e.k leadingShape, e.k trailingShape, androidx.compose.runtime.MutableState labelState,
            View anchorView, androidx.compose.runtime.MutableState pressedState, androidx.compose.runtime.MutableState focusedState, androidx.compose.runtime.MutableState hoveredState, androidx.compose.runtime.MutableState errorState,
            androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState checkedState, androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState hintState, androidx.compose.runtime.MutableState supportState, int mode) {
        // Mode is read on every invoke, so one instance always renders the same shape.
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
                    androidx.compose.runtime.Composer c2a = (androidx.compose.runtime.Composer) composer;
                    // Nothing changed and skipping is allowed
                    if ((((Number) changed).intValue() & 3) == 2 && c2a.getSkipping()) {
                        c2a.skipToGroupEnd();
                    } else {
                        // Background comes from the theme colors read through the composer, so it
                        // follows theme changes on recomposition.
                        long backgroundColor = ((c0.j0_2) c2a.consume(c0.k0_2.a)).n;
                        androidx.compose.runtime.internal.ComposableLambdaImpl topBar = p0.i_2.d(1606370357, new ActionContent(onDismiss, 19), c2a);
                        // The editor content takes every captured state holder plus onDismiss;
                        // argument order must match the EditorContent constructor exactly since
                        // many share one type.
                        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaC2 = p0.i_2.d(1131372160, new EditorContent(colors, viewModel, expanded, enabled, selectedItem, title, subtitle, shape, tint, scope, iconState, leadingShape, trailingShape, labelState, anchorView, onDismiss, pressedState, focusedState, hoveredState, errorState, loadingState, checkedState, visibleState, hintState, supportState), c2a);
                        // The trailing integers are changed and default masks for the call; they
                        // must change together with the argument list.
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
                    androidx.compose.runtime.Composer c2a = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && c2a.getSkipping()) {
                        c2a.skipToGroupEnd();
                    } else {
                        FillElement fillModifier = androidx.compose.foundation.layout.d_2.c;
                        long backgroundColor = ((c0.j0_2) c2a.consume(c0.k0_2.a)).n;
                        // Passing mode 0 here makes the inner copy take the scaffold branch, so
                        // the nesting is only one level deep.
                        androidx.compose.runtime.internal.ComposableLambdaImpl toolbarContent = p0.i_2.d(-726792847, new ScaffoldContent(onDismiss, colors, viewModel, expanded, enabled, selectedItem, title, subtitle, shape, tint, scope, iconState, leadingShape, trailingShape, labelState, anchorView, pressedState, focusedState, hoveredState, errorState, loadingState, checkedState, visibleState, hintState, supportState, 0), c2a);
                        c0.e5_2.a(fillModifier, null, backgroundColor, 0L, 0.0F, 0.0F, null, toolbarContent, c2a, 12582918, 122);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
