/*
 * Lays out one screen through c0.u3.a, passing a modifier built from scrollBehavior.e and four
 * p0.i_2.d blocks, each under its own fixed key. scrollBehavior also feeds the
 * ComposeContentLambda in the second argument, hostState feeds the one in the fourth, actionScope
 * is shared by the IconPackContent block in the fifth and AppSortScreen in the tenth, and every
 * other field goes only to AppSortScreen.
 */
package app.ui2;

import app.iconpack2.Mode;
import app.main.ComposeContentLambda;
import app.main.IconPackContent;
import app.main.MainViewModel2;
import java.util.List;

public final class SectionContent implements r5.e_2 {

    public final app.ui3.L0_2 scrollBehavior;

    public final app.ui3.L4_2 hostState;

    public final boolean enabled;

    public final G.C_2 actionScope;

    public final MainViewModel2 viewModel;

    public final Mode mode;

    public final r5.e_2 itemContent;

    public final List items;

    public final r5.a_2 onClose;

    public final g5.h_2 handler;

    public final r5.c_2 onSelect;

    public final h0.Y0_2 pickerState;

    public final h0.a0 selectionState;

    public final h0.a0 queryState;

    public final h0.a0 sortState;

    public final h0.a0 filterState;

    public SectionContent(app.ui3.L0_2 scrollBehavior, app.ui3.L4_2 hostState, boolean enabled, G.C_2 actionScope, MainViewModel2 viewModel, Mode mode, r5.e_2 itemContent, List items, r5.a_2 onClose, g5.h_2 handler, r5.c_2 onSelect, h0.Y0_2 pickerState, h0.a0 selectionState, h0.a0 queryState, h0.a0 sortState, h0.a0 filterState) {
        this.scrollBehavior = scrollBehavior;
        this.hostState = hostState;
        this.enabled = enabled;
        this.actionScope = actionScope;
        this.viewModel = viewModel;
        this.mode = mode;
        this.itemContent = itemContent;
        this.items = items;
        this.onClose = onClose;
        this.handler = handler;
        this.onSelect = onSelect;
        this.pickerState = pickerState;
        this.selectionState = selectionState;
        this.queryState = queryState;
        this.sortState = sortState;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        // Skips only when the low two bits of the second argument equal 2 and composer.E() is
        // true; any other combination rebuilds the whole layout.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            app.ui3.L0_2 scrollBehavior = this.scrollBehavior;
            // Built from t0.o_2.a and scrollBehavior.e through a_2.a of the nestedscroll package,
            // then given as the first argument of c0.u3.a.
            t0.r_2 scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(t0.o_2.a, scrollBehavior.e);
            p0.d_2 topBar = p0.i_2.d(468229750, new ComposeContentLambda(11, scrollBehavior), composer);
            app.ui3.L4_2 hostState = this.hostState;
            // ComposeContentLambda is reused with 11 for scrollBehavior and 12 for hostState,
            // IconPackContent with 4; the constants 805334064 and 484 are passed last, after the
            // composer.
            c0.u3.a(scrollModifier, topBar, null, p0.i_2.d(854092152, new ComposeContentLambda(12, hostState), composer), p0.i_2.d(1047023353, new IconPackContent(this.enabled, this.actionScope, 4), composer), 0, 0L, 0L, null, p0.i_2.d(251731905, new AppSortScreen(this.viewModel, this.mode, this.itemContent, this.items, this.actionScope, this.onClose, this.handler, this.onSelect, this.pickerState, this.selectionState, this.queryState, this.sortState, this.filterState), composer), composer, 805334064, 484);
        }
        return e5.s_2.a;
    }
}
