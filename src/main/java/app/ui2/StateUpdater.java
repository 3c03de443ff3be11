/*
 * Runs one of five small state changes, chosen by kind, when invoked with no arguments. Kinds 0, 2
 * and 3 compute a value from value and holder and pass it to callback. Kind 1 installs handlers
 * into a CacheHolder's entries map. Any other kind returns the result of PackageInstallerProxy.a.
 */
package app.ui2;

import app.editor.actions.ActionContext;
import ru.welsatia.ackpine.privileged.PackageInstallerProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StateUpdater implements r5.a_2 {
    public final int kind;
    public final Object callback;
    public final int value;
    public final Object holder;

    /**
     * Always sets kind 3, so holder must be an h0.a0 and callback an r5.c_2.
     */
    public StateUpdater(int value, h0.a0 holder, r5.c_2 callback) {
        this.kind = 3;
        this.callback = callback;
        this.value = value;
        this.holder = holder;
    }

    public StateUpdater(Object callback, Object holder, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Toggles a selection: with value 3, a holder that is null or 2 sends 3, while a
                // holder of 3 sends null.
                Integer num = (Integer) holder;
                int current = this.value;
                Object obj = (num == null || num.intValue() != current) ? Integer.valueOf(current) : null;
                ((r5.c_2) callback).invoke(obj);
                return e5.s_2.a;
            case 1:
                e5.s_2 unit = e5.s_2.a;
                CacheHolder entry = (CacheHolder) callback;
                Map map;
                // Nothing is installed when callback or its entries map is null, and e5.s_2.a is
                // returned either way.
                if (entry != null && (map = entry.entries) != null) {
                    // The source and advanced-options sections share one handler; the app row gets its own.
                    ActionContext context = (ActionContext) holder;
                    ResetScrollSuspend resetScroll = new ResetScrollSuspend(context, null);
                    map.put(ActionCategory.SOURCE, resetScroll);
                    map.put(ActionCategory.ADVANCED_OPTIONS, resetScroll);
                    map.put(ActionCategory.APP_ROW, new ItemVisibilityCheck(context, this.value, null));
                    return unit;
                }
                return unit;
            case 2:
                Integer boxed = Integer.valueOf(this.value);
                ArrayList list = f5.o_2.y0((List) holder, boxed);
                ((r5.c_2) callback).invoke(list);
                return e5.s_2.a;
            case 3:
                ((h0.a0) holder).setValue(Boolean.FALSE);
                Integer boxed2 = Integer.valueOf(this.value);
                ((r5.c_2) callback).invoke(boxed2);
                return e5.s_2.a;
            default:
                return PackageInstallerProxy.a((PackageInstallerProxy) callback, (String) holder, this.value);
        }
    }
}
