/*
 * Lazy grid item content that draws the OnlineIcon at the given index of items through
 * PickerComposables.PickerItem. The label is the override mapped from the icon's prefix, or the
 * prefix itself. The click action is a remembered SelectItemAction that is rebuilt only when
 * onSelect or the icon changes.
 */
package app.ui2;

import app.dialog.PickerComposables;
import app.iconify.OnlineIcon;
import app.main.SvgImportViewModel;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ItemListRenderer2 implements Function4 {
    public final List items;

    public final SvgImportViewModel callbacks;

    public final boolean enabled;

    public final Map labelOverrides;

    public final Function1 onSelect;

    public ItemListRenderer2(List items, SvgImportViewModel callbacks, boolean enabled, Map labelOverrides, Function1 onSelect) {
        this.items = items;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.labelOverrides = labelOverrides;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object screen, Object scaffoldState, Object widget) {
        // The arguments arrive as the grid item scope, the item index, the Composer and the
        // caller's changed bits, in that order.
        androidx.compose.foundation.lazy.grid.LazyGridItemScope rememberScaffoldState = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) composer;
        int set = ((Number) screen).intValue();
        androidx.compose.runtime.Composer intValue = (androidx.compose.runtime.Composer) scaffoldState;
        int intValue2 = ((Number) widget).intValue();
        int i;
        // Fills in missing change bits: 4 or 2 for the scope when the bits in 0x6 are empty, and
        // 32 or 16 for the index when the bits in 0x30 are empty. With an incoming 0 and nothing
        // changed, i becomes 18, and (18 & 0x93) is not 146, so the item is drawn. An incoming 146
        // leaves i at 146, which makes the first argument of shouldExecute false.
        if ((intValue2 & 6) == 0) {
            i = (intValue.changed(rememberScaffoldState) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 0x30) == 0) {
            i |= intValue.changed(set) ? 32 : 16;
        }
        if (intValue.shouldExecute((i & 0x93) != 146, i & 1)) {
            // The index must lie inside items, or List.get throws. The cast requires every element
            // to be an OnlineIcon.
            OnlineIcon it = (OnlineIcon) items.get(set);
            intValue.startReplaceGroup(-1188113591);
            String it2 = (String) labelOverrides.get(it.getPrefix());
            // A prefix that is missing from labelOverrides, or mapped to null, falls back to the
            // raw prefix.
            if (it2 == null) {
                it2 = it.getPrefix();
            }
            intValue.startReplaceGroup(-1633490746);
            Function1 function1 = onSelect;
            boolean rememberedValue = intValue.changed(function1) | intValue.changed(it);
            Object intValue3 = intValue.rememberedValue();
            // Recreate the click action only when its inputs changed
            if (rememberedValue || intValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                intValue3 = new SelectItemAction(function1, it, 1);
                intValue.updateRememberedValue(intValue3);
            }
            // The inner group is closed before PickerItem and the outer one after it, which keeps
            // starts and ends balanced.
            intValue.endReplaceGroup();
            PickerComposables.PickerItem(
                    it, callbacks, enabled, it2, (Function0) intValue3, intValue, 0, 0);
            intValue.endReplaceGroup();
        } else {
            intValue.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
