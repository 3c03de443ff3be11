package app.ui2;

import app.dialog.PickerComposables;
import app.core.base.Unit;
import app.iconify.OnlineIcon;
import java.util.List;
import app.main.SvgImportViewModel;
import r5.Function0;
import r5.Function1;
import r5.Function4;

/**
 * Draws one item of a lazy list of online icons. The arguments are the item scope, the index, the
 * composer and the change bits.
 */
public final class ItemContentFunction implements Function4 {

    public final List items;
    public final SvgImportViewModel viewModel;
    public final boolean enabled;
    public final Function1 onClick;

    public ItemContentFunction(List list, SvgImportViewModel svgImportViewModel, boolean z, Function1 function1) {
        this.items = list;
        this.viewModel = svgImportViewModel;
        this.enabled = z;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        G.n_2 itemScope = (G.n_2) obj;
        int intValue = ((Number) obj2).intValue();
        h0.s_2 composer = (h0.s_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Records whether the scope or the index changed. An argument whose bits are already set
        // by the caller is not checked again.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // Skips the body only when the flags say nothing changed and the composer permits
        // skipping.
        if (composer.S(intValue2 & 1, (intValue2 & 147) != 146)) {
            // The index comes from the list itself, so it is assumed to lie within items.
            OnlineIcon onlineIcon = (OnlineIcon) this.items.get(intValue);
            composer.b0(1051482056);
            composer.b0(-1633490746);
            Function1 function1 = this.onClick;
            boolean changedInstance = composer.f(function1) | composer.f(onlineIcon);
            Object rememberedValue = composer.P();
            // The click action is rebuilt only when the callback or the icon changes. Otherwise
            // the remembered instance is reused, which keeps PickerItem from recomposing
            // needlessly.
            if (changedInstance || rememberedValue == h0.m_2.a) {
                rememberedValue = new ClickDispatch(function1, onlineIcon, 0);
                composer.m0(rememberedValue);
            }
            Function0 clickAction = (Function0) rememberedValue;
            composer.p(false);
            PickerComposables.PickerItem(onlineIcon, this.viewModel, this.enabled, null, clickAction, composer, 0, 8);
            composer.p(false);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
