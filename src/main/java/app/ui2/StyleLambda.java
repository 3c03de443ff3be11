/*
 * A composable lambda with two modes, chosen by which constructor ran and kept in kind. Mode 0
 * renders ColorPickerComposables.SettingRow, and mode 1 renders PickerComposables.InfoCard. Both
 * pass the same icon pack, name, source index, enabled flag and change callback. The two
 * constructors differ only in parameter order and in the kind they set.
 */
package app.ui2;

import app.core.base.Unit;
import app.dialog.PickerComposables;
import app.functions.Function1;
import app.functions.Function2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class StyleLambda implements Function2 {
    public final int kind;
    public final String iconPack;
    public final String name;
    public final int sourceIndex;
    public final boolean enabled;
    public final Function1 onChange;

    public StyleLambda(String iconPack, boolean enabled, Function1 onChange, String name, int flags, int sourceIndex) {
        this.kind = 0;
        this.iconPack = iconPack;
        this.enabled = enabled;
        this.onChange = onChange;
        this.name = name;
        this.sourceIndex = sourceIndex;
    }

    /**
     * The incoming changed argument is not passed on. Each branch derives its flags from
     * ComposeHelpers.updateChangedFlags(1) instead.
     */
    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                boolean enabled = this.enabled;
                // SettingRow takes the flags before the source index.
                ColorPickerComposables.SettingRow(updatedFlags, this.sourceIndex, composer, this.iconPack, this.name, this.onChange, enabled);
                break;
            default:
                Composer pickerComposer = (Composer) composerArg;
                int pickerFlags = ComposeHelpers.updateChangedFlags(1);
                boolean pickerEnabled = this.enabled;
                // InfoCard takes the source index before the flags, the reverse of SettingRow's
                // order.
                PickerComposables.InfoCard(this.sourceIndex, pickerFlags, pickerComposer, this.iconPack, this.name, this.onChange, pickerEnabled);
                break;
        }
        return Unit.INSTANCE;
    }

    public StyleLambda(String iconPack, String name, int sourceIndex, boolean enabled, Function1 onChange, int flags) {
        this.kind = 1;
        this.iconPack = iconPack;
        this.name = name;
        this.sourceIndex = sourceIndex;
        this.enabled = enabled;
        this.onChange = onChange;
    }
}
