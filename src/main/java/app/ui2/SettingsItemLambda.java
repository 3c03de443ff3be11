/*
 * Captures twelve values plus a flags word for one IconPickerUi.IconPackItem call and replays them
 * each time the function is invoked. The captured values keep their constructor order in the call,
 * followed by the h0.s_2 argument and the adjusted flags.
 */
package app.ui2;

import app.iconpack2.IconPack;
import app.iconpack2.InstalledApplication;
import app.effect2.IconSet;
import app.effect2.InstallOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the icon pack item composable with the captured arguments.
 */
public final class SettingsItemLambda implements Function2 {
    public final D.k0_2 scope;
    public final IconPack itemModel;
    public final IconSet itemStyle;
    public final InstallOptions itemType;
    public final String title;
    /**
     * A boxed Integer that is passed to IconPackItem unchanged.
     */
    public final Integer subtitle;
    public final String summary;
    public final Function0 action;
    public final G.C_2 colors;
    public final InstalledApplication shape;
    public final Function1 onClick;
    public final r5.f_2 onLongClick;
    public final int flags;

    public SettingsItemLambda(D.k0_2 scope, IconPack itemModel, IconSet itemStyle, InstallOptions itemType,
            String title, Integer subtitle, String summary, Function0 action, G.C_2 colors,
            InstalledApplication shape, Function1 onClick, r5.f_2 onLongClick, int flags) {
        this.scope = scope;
        this.itemModel = itemModel;
        this.itemStyle = itemStyle;
        this.itemType = itemType;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.action = action;
        this.colors = colors;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object callerObj, Object resultObj) {
        // The first argument is cast to h0.s_2 and passed just before the flag value. The second
        // must be an Integer or the cast throws.
        h0.s_2 composer = (h0.s_2) callerObj;
        ((Integer) resultObj).getClass();

        // flags with bit 0 set go through h0.b_2.J and become IconPackItem's last argument; 0
        // becomes 1, for example.
        int compFlags = h0.b_2.J(flags | 1);
        Function1 click = onClick;
        r5.f_2 longClick = onLongClick;

        IconPickerUi.IconPackItem(scope, itemModel, itemStyle, itemType,
                title, subtitle, summary, action, colors,
                shape, click, longClick, composer, compFlags);

        return Unit.INSTANCE;
    }
}
