/*
 * Builds a grid from four item lists and shared state. When the skip condition holds it builds
 * nothing. Otherwise it sets fixed padding and spacing and reuses or creates a SelectionLambda
 * that fills the grid. It then passes all of these, with gridState, to P2.B_2.m.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

import app.main.GlobalOptionsViewModel;

public final class PaneContentSection implements r5.e_2 {
    /**
     * Passed straight to P2.B_2.m and not part of the change checks.
     */
    public final G.C_2 gridState;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final ArrayList tertiaryItems;
    public final ArrayList extraItems;
    public final PackSelection packSelection;
    public final h0.a0 state;
    public final h0.Y0_2 stateHolder;
    public final GlobalOptionsViewModel globalOptionsViewModel;
    public final h0.Y0_2 otherStateHolder;
    /**
     * Given to SelectionLambda but not checked for changes, so a new otherState on its own reuses
     * the earlier lambda.
     */
    public final h0.a0 otherState;

    public PaneContentSection(G.C_2 gridState, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, PackSelection packSelection, h0.a0 mutableState, h0.Y0_2 stateHolder, GlobalOptionsViewModel globalOptionsViewModel, h0.Y0_2 stateHolder2, h0.a0 mutableState2) {
        this.gridState = gridState;
        this.primaryItems = arrayList;
        this.secondaryItems = arrayList2;
        this.tertiaryItems = arrayList3;
        this.extraItems = arrayList4;
        this.packSelection = packSelection;
        this.state = mutableState;
        this.stateHolder = stateHolder;
        this.globalOptionsViewModel = globalOptionsViewModel;
        this.otherStateHolder = stateHolder2;
        this.otherState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        // Builds nothing when the low two bits of the second argument are 2 and composer.E() is
        // true (for example 6 & 3 = 2). In that case only composer.V() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // Grid settings are constants: 84 for G.a_2, padding floats 12, 8, 12, 24 in
            // constructor order, and 10 for both spacings.
            G.a_2 columns = new G.a_2(84);
            float f = (float) 12;
            float f2 = (float) 8;
            float f3 = (float) 24;
            D.l0_2 paddingValues = new D.l0_2(f, f2, f, f3);
            float f4 = (float) 10;
            D.f_2 spacing = D.h_2.g(f4);
            D.f_2 spacing2 = D.h_2.g(f4);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            // The cached lookup runs between b0(-1224400529) and p(false). Keep P() and m0 between
            // those two calls.
            composer.b0(-1224400529);
            ArrayList arrayList = this.primaryItems;
            // The lists and the view model are checked with composer.h, and the selection and
            // state holders with composer.f. The results are combined with the non-short-circuit
            // |, so every check runs on each pass.
            boolean changed = composer.h(arrayList);
            ArrayList arrayList2 = this.secondaryItems;
            boolean changed2 = changed | composer.h(arrayList2);
            ArrayList arrayList3 = this.tertiaryItems;
            boolean changed3 = changed2 | composer.h(arrayList3);
            ArrayList arrayList4 = this.extraItems;
            boolean changed4 = changed3 | composer.h(arrayList4) | composer.f(this.packSelection);
            h0.a0 mutableState = this.state;
            boolean changedInstance = changed4 | composer.f(mutableState);
            h0.Y0_2 stateHolder = this.stateHolder;
            boolean changedInstance2 = changedInstance | composer.f(stateHolder);
            GlobalOptionsViewModel globalOptionsViewModel = this.globalOptionsViewModel;
            boolean changed5 = changedInstance2 | composer.h(globalOptionsViewModel);
            h0.Y0_2 stateHolder2 = this.otherStateHolder;
            boolean changedInstance3 = changed5 | composer.f(stateHolder2);
            Object remembered = composer.P();
            // The grid content lambda is rebuilt only when one of its inputs changed.
            if (changedInstance3 || remembered == h0.m_2.a) {
                SelectionLambda selectionLambda = new SelectionLambda(arrayList, arrayList2, arrayList3, arrayList4, this.packSelection, globalOptionsViewModel, mutableState, stateHolder, this.otherState, stateHolder2);
                composer.m0(selectionLambda);
                remembered = selectionLambda;
            }
            r5.c_2 function1 = (r5.c_2) remembered;
            composer.p(false);
            P2.B_2.m(columns, fillElement, this.gridState, paddingValues, spacing, spacing2, null, false, null, function1, composer, 1769520, 912);
        }
        return e5.s_2.a;
    }
}
