/*
 * Captures the arguments of one of three composables and replays them when invoked: kind 0 draws
 * IconPickerUtilsKt.SettingRow, kind 1 draws PickerComposables.PickerItem, and kind 2 draws
 * ItemDialogs.ShowItemDialog. Each constructor fixes its own kind. option and source take
 * different types per kind (a subtitle string, an OnlineIcon or an Icon; an A0.h_2 or an
 * SvgImportViewModel), so invoke casts them back according to kind.
 */
package app.ui2;

import app.dialog.PickerComposables;
import app.drawable.Icon;
import app.effect.IconPickerUtilsKt;
import app.iconify.OnlineIcon;
import app.item.ItemDialogs;
import app.main.SvgImportViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogActionHandler implements Function2 {
    /**
     * A subtitle String in kind 0, an OnlineIcon in kind 1 and an Icon in kind 2.
     */
    public final Object option;
    public final Object source;
    public final String label;
    public final int kind;
    public final boolean enabled;
    public final int slot;
    public final Function0 onClick;

    public DialogActionHandler(OnlineIcon onlineIcon, SvgImportViewModel svgImportViewModel, boolean enabled, String label, Function0 onClick, int flags, int slot) {
        this.kind = 1;
        this.option = onlineIcon;
        this.source = svgImportViewModel;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.slot = slot;
    }

    public DialogActionHandler(A0.h_2 sourceRef, String label, boolean enabled, Icon icon, Function0 onClick, int flags, int slot) {
        this.kind = 2;
        this.source = sourceRef;
        this.label = label;
        this.enabled = enabled;
        this.option = icon;
        this.onClick = onClick;
        this.slot = slot;
    }

    public DialogActionHandler(String label, String subtitle, A0.h_2 sourceRef, boolean enabled, Function0 onClick, int slot) {
        this.kind = 0;
        this.label = label;
        this.option = subtitle;
        this.source = sourceRef;
        this.enabled = enabled;
        this.onClick = onClick;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // Only kind 0 folds slot into the value given to J, with its lowest bit set; e.g.
                // slot 4 becomes 5.
                IconPickerUtilsKt.SettingRow(this.label, (String) this.option, (A0.h_2) this.source, this.enabled, this.onClick, composer, h0.b_2.J(this.slot | 1));
                return Unit.INSTANCE;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 and 2 pass J(1), then pass slot unchanged as a separate final argument.
                PickerComposables.PickerItem((OnlineIcon) this.option, (SvgImportViewModel) this.source, this.enabled, this.label, this.onClick, composer2, h0.b_2.J(1), this.slot);
                return Unit.INSTANCE;
            default:
                h0.s_2 composer3 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                ItemDialogs.ShowItemDialog((A0.h_2) this.source, this.label, this.enabled, (Icon) this.option, this.onClick, composer3, h0.b_2.J(1), this.slot);
                return Unit.INSTANCE;
        }
    }
}
