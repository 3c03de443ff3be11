/*
 * Content function for a Compose lazy grid item that renders one OnlineIcon from the captured list
 * as a PickerComposables.PickerItem. The grid supplies the item scope, an index, the composer and
 * change flags, and the index picks the icon. A remembered ClickDispatch, built from the onClick
 * callback and that icon, becomes the item's click action. The view model and enabled flag pass
 * through unchanged.
 */
package app.ui2;

import app.dialog.PickerComposables;
import kotlin.Unit;
import app.iconify.OnlineIcon;
import java.util.List;
import app.main.SvgImportViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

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
        androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the scope bits are unset, they become 4 if the scope changed and 2 if not. The
        // index bits below follow the same pattern with 32 and 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // false goes to shouldExecute only when the masked flags equal 146, meaning the scope is
        // reported unchanged (2), the index is reported unchanged (16), bit 128 is set and bit 1
        // is clear. Any other combination passes true.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // The index must lie within items, or List.get throws IndexOutOfBoundsException.
            OnlineIcon onlineIcon = (OnlineIcon) this.items.get(intValue);
            composer.startReplaceGroup(1051482056);
            composer.startReplaceGroup(-1633490746);
            Function1 function1 = this.onClick;
            // The ClickDispatch is rebuilt only when the callback or the icon changed, or when
            // nothing is remembered yet, so a recomposition of the same icon reuses the same click
            // action.
            boolean changedInstance = composer.changed(function1) | composer.changed(onlineIcon);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ClickDispatch(function1, onlineIcon, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 clickAction = (Function0) rememberedValue;
            composer.endReplaceGroup();
            PickerComposables.PickerItem(onlineIcon, this.viewModel, this.enabled, null, clickAction, composer, 0, 8);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
